package app.competition2

import app.article.ApiRequestCoroutine
import app.debug.BaseViewModel
import app.debug.UiState
import app.galdelin.ViewModelSuspendTask
import java.time.format.DateTimeFormatter

/**
 * 比赛表单视图模型
 */
class CompetitionFormViewModel : BaseViewModel() {

    val timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override fun createInitialState(): UiState = CreateCompetitionUiState()
    fun onEvent(event: UiEvent) {
        when (event) {
            is SubmitClicked -> runRequest(
                request = ApiRequestCoroutine {

                },
                onSuccess = ::FormCallback,
                onError = ::DoneCallback)

            is DismissErrorRequested -> emit { (it as CreateCompetitionUiState).copy(errorMessage = null) }
            is NameChanged -> {
                emit { (it as CreateCompetitionUiState).copy(name = event.name) }

                // Validate a copy that carries the new name, so the check does not depend on
                // whether the emit above has already been applied.
                validateField("name", (state.flow.value as CreateCompetitionUiState).copy( name = event.name))
            }
            is MaxChallengesChanged -> {
                // Non-digits are dropped, for example "1a2" becomes "12". toIntOrNull can then
                // fail only on values past Int.MAX_VALUE, such as "99999999999", and "0" is
                // rejected by the range check.
                val filteredValue = event.value.filter { it.isDigit() }
                emit { (it as CreateCompetitionUiState).copy(maxChallenges = filteredValue) }

                // 立即触发验证
                validateField(
                    "maxChallenges",
                    (state.flow.value as CreateCompetitionUiState).copy(maxChallenges = filteredValue)
                )
            }
            is BackClicked -> emit { (it as CreateCompetitionUiState).copy(showExitConfirmDialog = true) }
            is CancelClicked -> {
                emit { (it as CreateCompetitionUiState).copy(navigateBack = true) }
            }
            is FormSubmitted -> {
                val currentState = state.flow.value as CreateCompetitionUiState

                // 验证所有必要字段
                var errorMessage: String? = when {
                    currentState.name.isBlank() -> "请输入竞赛名称"
                    // Counts String length in UTF-16 chars, so names of 25 or more chars are
                    // rejected.
                    currentState.name.length > 24 -> "竞赛名称不能超过12个汉字"
                    else -> null
                }


                // Each later check runs only while errorMessage is still null, so only the first
                // failure is shown. The order is name, category, item, times, challenge limit,
                // then invitation code.
                if (errorMessage == null && currentState.selectedCategory == null) {
                    errorMessage = "请选择比赛分类"
                }

                if (errorMessage == null && currentState.selectedCompetitionItem == null) {
                    errorMessage = "请选择比赛项目"
                }

                // 时间验证
                if (errorMessage == null && currentState.startTime != null &&
                    currentState.endTime != null && currentState.startTime >= currentState.endTime
                ) {
                    errorMessage = "开始时间必须早于结束时间"
                }

                if (errorMessage == null && currentState.endTime != null &&
                    currentState.startTime != null && currentState.startTime >= currentState.endTime
                ) {
                    errorMessage = "结束时间必须晚于开始时间"
                }

                // 次数限制验证
                if (errorMessage == null && !currentState.maxChallenges.isBlank()) {
                    val maxValue = currentState.maxChallenges.toIntOrNull()
                    if (maxValue == null || maxValue <= 0) {
                        errorMessage = "次数限制必须是大于0的整数"
                    }
                }

                // A code is required only when auto-generation is off.
                if (errorMessage == null && !currentState.autoGenerateInvitationCode && currentState.invitationCode.isBlank()) {
                    errorMessage = "请输入邀请码"
                }

                // 如果有验证错误，显示错误并返回
                if (errorMessage != null) {
                    emit { (it as CreateCompetitionUiState).copy(errorMessage = errorMessage) }
                    // Returning here leaves onEvent, so no request is started while any error is
                    // pending.
                    return
                }

                // 构建请求
                runRequest(
                    ViewModelSuspendTask(this, currentState),
                    ::FormCallback,
                    ::DoneCallback
                )
            }
            is CategorySelected -> {
                runRequest(
                    ViewModelSuspendTask(event.category, this),
                    ::FormCallback,
                    ::DoneCallback
                )
                // 更新分类并清除比赛项目选择
                emit {
                    (it as CreateCompetitionUiState).copy(
                        selectedCategory = event.category,
                        selectedCompetitionItem = null
                    )
                }


            }
            is ItemSelected -> {
                emit { (it as CreateCompetitionUiState).copy(selectedCompetitionItem = event.item) }
            }
            // 开始时间选择
            is StartTimeSelected -> {
                // The same updated state is emitted and validated, so both see identical start and
                // end values.
                val updatedState = (state.flow.value as CreateCompetitionUiState).copy( startTime = event.timestamp)
                emit { updatedState }
                // 验证开始时间字段
                validateField("startTime", updatedState)

                // 如果结束时间已经存在，则同时验证结束时间（用于跨字段验证）
                if (updatedState.endTime != null) {
                    // Revalidate the other bound so that its stale error clears as well. For
                    // example, with start 10:00 and end 09:00 both fields show errors; moving end
                    // to 11:00 clears both.
                    validateField("endTime", updatedState)

                }
            }

            // 结束时间选择
            is EndTimeSelected -> {
                val updatedState = (state.flow.value as CreateCompetitionUiState).copy(  endTime = event.timestamp)
                emit { updatedState }
                // 验证结束时间字段
                validateField("endTime", updatedState)

                // 如果开始时间已经存在，则同时验证开始时间（用于跨字段验证）
                if (updatedState.startTime != null) {
                    // Same reasoning as for start time: the cross-field error on start time is
                    // recomputed from the new end time.
                    validateField("startTime", updatedState)

                }
            }
            is AutoGenerateInvitationCodeToggled -> {
                emit { (it as CreateCompetitionUiState).copy(autoGenerateInvitationCode = event.enabled) }
            }
            // 邀请码输入
            is InvitationCodeChanged -> {
                val updatedState = (state.flow.value as CreateCompetitionUiState).copy(  invitationCode = event.code)
                emit { updatedState }
                // 只验证邀请码字段
                validateField("invitationCode", updatedState)
            }
        }
    }


    // 验证单个字段
    fun validateField(fieldName: String, currentState: CreateCompetitionUiState) {
        // Stays null when the field passes, or when fieldName matches no branch.
        var errorMessage: String? = null

        // 为跨字段验证获取相关值
        val startTime = currentState.startTime
        val endTime = currentState.endTime

        when (fieldName) {
            "name" -> {
                if (currentState.name.isBlank()) {
                    errorMessage = "请输入竞赛名称"
                } else if (currentState.name.length > 24) {
                    errorMessage = "竞赛名称不能超过12个汉字"
                }
            }
            "maxChallenges" -> {
                if (!currentState.maxChallenges.isBlank()) {
                    val maxValue = currentState.maxChallenges.toIntOrNull()
                    if (maxValue == null || maxValue <= 0) {
                        errorMessage = "次数限制必须是大于0的整数"
                    }
                }
            }
            "startTime" -> {
                // Equal start and end times also fail, because the comparison is >=.
                if (startTime != null && endTime != null && startTime >= endTime) {
                    errorMessage = "开始时间必须早于结束时间"
                }
            }
            "endTime" -> {
                if (endTime != null && startTime != null && startTime >= endTime) {
                    errorMessage = "结束时间必须晚于开始时间"
                }
            }
            "invitationCode" -> {
                if (!currentState.autoGenerateInvitationCode && currentState.invitationCode.isBlank()) {
                    errorMessage = "请输入邀请码"
                }
            }
            "category" -> {
                if (currentState.selectedCategory == null) {
                    errorMessage = "请选择比赛分类"
                }
            }
            "competitionItem" -> {
                if (currentState.selectedCompetitionItem == null) {
                    errorMessage = "请选择比赛项目"
                }
            }
        }

        // 发送字段验证消息
        emit { state ->
            val current = state as CreateCompetitionUiState
            // Map plus replaces any earlier entry for this field, and a null message is stored
            // too, which marks the field as currently passing rather than removing the key.
            current.copy(fieldErrors = current.fieldErrors + (fieldName to errorMessage))
        }
    }

}
