/*
 * Turns form events into state changes, per-field error checks and launched requests for creating
 * a competition. onEvent dispatches each event; typed edits and time picks build an updated copy
 * of the state and pass that same copy to validateField, so the check sees the new value.
 * FormSubmitted re-runs the checks on one snapshot, stops at the first failure and stores it as
 * the form error. Only a fully passing snapshot is handed to the submit request.
 */
package app.competition2

import app.article.ApiRequestCoroutine
import app.base.BaseViewModel
import app.galdelin.UiActionHandler
import app.galdelin.ViewModelSuspendTask
import java.time.format.DateTimeFormatter

/**
 * 比赛表单视图模型
 */
class CompetitionFormViewModel : BaseViewModel<CreateCompetitionUiState, UiEvent, UpgradeStatus>() {

    /**
     * 'HH' gives hours 0 to 23 and the pattern includes seconds.
     */
    val timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override fun createInitialState(): CreateCompetitionUiState = CreateCompetitionUiState()
    fun onEvent(event: UiEvent) {
        when (event) {
            is SubmitClicked -> launchRequest(
                block = ApiRequestCoroutine(8, this)::invoke,
                updateState = UiStateUpdater(3),
                onError = EventDispatcher(this, 1)::invoke)

            is DismissErrorRequested -> updateState(UiStateUpdater(2))
            is ClearSuccessMessage -> updateState(UiStateUpdater(4))
            is NameChanged -> {
                updateState(CompetitionFieldUpdater(event, 2))

                // The check runs on a copy carrying the new name, so it does not depend on when
                // the update above is applied.
                validateField("name", state.value.copy(name = event.name))
            }
            is MaxChallengesChanged -> {
                // Non-digits are dropped, so "1a2-" becomes "12"; a minus sign can never reach the
                // later integer check.
                val filteredValue = event.value.filter { it.isDigit() }
                // emit casts the reducer's argument to CreateCompetitionUiState before copying it.
                emit { (it as CreateCompetitionUiState).copy(maxChallenges = filteredValue) }

                // 立即触发验证
                validateField(
                    "maxChallenges",
                    state.value.copy(maxChallenges = filteredValue)
                )
            }
            is BackClicked -> sendEffect(UpgradeStatus.NavigateBack)
            is CancelClicked -> {
                sendEffect(UpgradeStatus.NavigateBack)
            }
            is FormSubmitted -> {
                // The state is read once, so every check below and the request see the same
                // values.
                val currentState = state.value

                // 验证所有必要字段
                var errorMessage: String? = when {
                    currentState.name.isBlank() -> "请输入竞赛名称"
                    // length counts UTF-16 chars, so a 25-char name fails here.
                    currentState.name.length > 24 -> "竞赛名称不能超过12个汉字"
                    else -> null
                }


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

                // An invitation code is required only when automatic generation is off.
                if (errorMessage == null && !currentState.autoGenerateInvitationCode && currentState.invitationCode.isBlank()) {
                    errorMessage = "请输入邀请码"
                }

                // 如果有验证错误，显示错误并返回
                if (errorMessage != null) {
                    // The error is stored and onEvent returns early, so no request is launched.
                    emit { (it as CreateCompetitionUiState).copy(error = errorMessage) }
                    return
                }

                // 构建请求
                launchRequest(
                    ViewModelSuspendTask(this, currentState),
                    updateState = UiStateUpdater(6),
                    onError = EventDispatcher(this, 3)::invoke
                )
            }
            is CategorySelected -> {
                // The request takes event.category directly, so it does not depend on the state
                // update that follows it.
                launchRequest(
                    ViewModelSuspendTask(event.category, this),
                    updateState = UiStateUpdater(5),
                    onError = EventDispatcher(this, 2)::invoke
                )
                // 更新分类并清除比赛项目选择
                updateState(CompetitionFieldUpdater(event, 0))


            }
            is ItemSelected -> {
                updateState(CompetitionFieldUpdater(event, 1))
            }
            // 开始时间选择
            is StartTimeSelected -> {
                // The same updated copy is stored and validated, so both steps see the new start
                // time.
                val updatedState = state.value.copy(startTime = event.timestamp)
                updateState(StatePassThrough(updatedState, 0))
                // 验证开始时间字段
                validateField("startTime", updatedState)

                // 如果结束时间已经存在，则同时验证结束时间（用于跨字段验证）
                if (updatedState.endTime != null) {
                    // endTime is checked again so its stored message follows the new start time.
                    // For example, with start 100 and end 50 both fields fail; moving start to 40
                    // stores null for both.
                    validateField("endTime", updatedState)

                }
            }

            // 结束时间选择
            is EndTimeSelected -> {
                val updatedState = state.value.copy(endTime = event.timestamp)
                updateState(StatePassThrough(updatedState, 1))
                // 验证结束时间字段
                validateField("endTime", updatedState)

                // 如果开始时间已经存在，则同时验证开始时间（用于跨字段验证）
                if (updatedState.startTime != null) {
                    // startTime is checked again for the same reason, using the new end time.
                    validateField("startTime", updatedState)

                }
            }
            is AutoGenerateInvitationCodeToggled -> {
                updateState(CompetitionFieldUpdater(event, 3))
            }
            is RewardsChanged -> updateState(CompetitionFieldUpdater(event, 4))
            // 邀请码输入
            is InvitationCodeChanged -> {
                val updatedState = state.value.copy(invitationCode = event.code)
                // Only this field is checked; toggling automatic generation does not re-run it
                // here.
                updateState(StatePassThrough(updatedState, 2))
                // 只验证邀请码字段
                validateField("invitationCode", updatedState)
            }
        }
    }


    private fun emit(reducer: (CreateCompetitionUiState) -> Any?) = updateState(reducer)

    // 验证单个字段
    fun validateField(fieldName: String, currentState: CreateCompetitionUiState) {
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
                // Equal timestamps count as an error, the same as on submit.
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
        // A null message is stored too: the field is marked as passing.
        updateState(UiActionHandler(8, fieldName, errorMessage))
    }

}
