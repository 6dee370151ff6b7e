/*
 * Draws the create-competition form and its fields: values come from the caller's state and leave
 * through callbacks. The only state kept here is the dialog flags, the picker's working values and
 * the remembered date format. Both pickers share ChoiceField, a read-only text field under a
 * clickable overlay that opens an AlertDialog of choices, and a choice closes the dialog before it
 * reports upward. DateTimeField follows the same pattern but opens a Dialog with
 * DatePickerCardContent, seeded from the current value.
 */
package app.competition2

import androidx.compose.foundation.clickable
import java.util.Locale
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.theme.AppPalette
import app.ui3.DatePickerCardContent
import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem
import java.text.SimpleDateFormat
import java.util.Calendar

// The create-competition form: its content, fields and header.

/** The header: back and the title. */
@Composable
fun CreateCompetitionHeader(onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
        Text("创建竞赛", color = AppPalette.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/** A progress circle in the middle of [modifier]. */
@Composable
fun LoadingContent(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppPalette.primary) }
}

/** The category field: the chosen category, or a list of them to choose from. */
@Composable
fun CategoryPicker(selected: CompetitionCategory?, categories: List<CompetitionCategory>, onSelect: (CompetitionCategory) -> Unit, error: String?) {
    // With nothing selected the field has no value; the hint also titles the choice dialog.
    ChoiceField("比赛分类", selected?.name, "请选择比赛分类", error) { close ->
        val choose = { category: CompetitionCategory -> close(); onSelect(category) }
        // ListItemContent type 0 draws entry index of the whole list and also receives the current
        // selection; choose closes the dialog before onSelect runs.
        for (index in categories.indices) ListItemContent(0, categories, choose, selected, index)
    }
}

/** The item field: the chosen item of the category, or a list of them to choose from. */
@Composable
fun CompetitionItemPicker(selected: CompetitionItem?, items: List<CompetitionItem>, onSelect: (CompetitionItem) -> Unit, error: String?) {
    // Same field for items; with an empty list the note is shown and the loop draws nothing.
    ChoiceField("比赛项目", selected?.name, "请选择比赛项目", error) { close ->
        if (items.isEmpty()) Text("该分类暂无比赛项目", color = AppPalette.textSecondary)
        val choose = { item: CompetitionItem -> close(); onSelect(item) }
        for (index in items.indices) ListItemContent(1, items, choose, selected, index)
    }
}

/** A read-only field showing [value]; tapping it opens a dialog with [choices]. */
@Composable
private fun ChoiceField(label: String, value: String?, hint: String, error: String?, choices: @Composable (close: () -> Unit) -> Unit) {
    // Plain remember: the open flag resets to closed if the field leaves composition or the
    // activity is recreated.
    var open by remember { mutableStateOf(false) }
    Box {
        // Read-only with an empty change handler, so the keyboard cannot alter it; the value comes
        // only from the parameter.
        OutlinedTextField(
            value = value.orEmpty(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
            placeholder = { Text(hint) },
            trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
            supportingText = error?.let { { Text(it) } },
            isError = error != null,
            singleLine = true,
        )
        // Drawn after the text field and sized to it, this overlay sits on top and takes every
        // tap, so a tap opens the dialog instead of focusing the field.
        Box(Modifier.matchParentSize().clickable { open = true })
    }
    if (open) {
        // The dialog's dismissal, its 取消 button and any choice (through the close lambda) all
        // clear the flag; only a choice also reports a value.
        AlertDialog(
            onDismissRequest = { open = false },
            title = { Text(hint) },
            text = { Column { choices { open = false } } },
            confirmButton = { TextButton(onClick = { open = false }) { Text("取消") } },
        )
    }
}

/**
 * A date and time field labelled [inputString], showing [dateString] (epoch milliseconds) in
 * [dateFormat]; tapping it opens the picker, whose choice goes to [onDateTimeSelected].
 */
@Composable
fun DateTimeField(
    inputString: String,
    dateString: Long?,
    dateFormat: SimpleDateFormat,
    onDateTimeSelected: (Long) -> Unit,
    error: String?,
    modifier: Modifier?,
) {
    var open by remember { mutableStateOf(false) }
    Box(modifier ?: Modifier) {
        // Formats the epoch milliseconds with the given pattern in the format's time zone; null
        // leaves the field blank.
        OutlinedTextField(
            value = dateString?.let { dateFormat.format(it) }.orEmpty(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(inputString) },
            placeholder = { Text("请选择$inputString") },
            supportingText = error?.let { { Text(it) } },
            isError = error != null,
            singleLine = true,
        )
        Box(Modifier.matchParentSize().clickable { open = true })
    }
    // The picker's values are remembered only while the dialog is open, so each opening seeds them
    // again from the current dateString.
    if (open) {
        // Starts at the current time when no value is set, and at that value otherwise.
        val calendar = remember { Calendar.getInstance().apply { if (dateString != null) timeInMillis = dateString } }
        val year = remember { mutableIntStateOf(calendar.get(Calendar.YEAR)) }
        // Calendar months count from 0, so +1 gives 1 to 12: March is 2 in Calendar and 3 here.
        val month = remember { mutableIntStateOf(calendar.get(Calendar.MONTH) + 1) }
        val day = remember { mutableIntStateOf(calendar.get(Calendar.DAY_OF_MONTH)) }
        val hour = remember { mutableIntStateOf(calendar.get(Calendar.HOUR_OF_DAY)) }
        val minute = remember { mutableIntStateOf(calendar.get(Calendar.MINUTE)) }
        Dialog(onDismissRequest = { open = false }) {
            Column(Modifier.fillMaxWidth()) {
                // The picker gets the label, the five remembered values, a close lambda and a
                // confirm lambda that takes the chosen epoch milliseconds.
                DatePickerCardContent(inputString, year, month, day, hour, minute, { open = false }) {
                    // Closes before reporting, in the same order the choice fields use.
                    open = false
                    onDateTimeSelected(it)
                }
            }
        }
    }
}

/** The labels and placeholders of the form's text fields. */
object CompetitionFieldLabels {
    /**
     * Kept as vals on one object, so every use shares one lambda instance instead of building a
     * new one on each recomposition.
     */
    val nameLabel: @Composable () -> Unit = { Text("竞赛名称") }
    val namePlaceholder: @Composable () -> Unit = { Text("最多12个汉字") }
    val maxChallengesLabel: @Composable () -> Unit = { Text("挑战次数限制") }
    val maxChallengesPlaceholder: @Composable () -> Unit = { Text("不填则不限次数") }
    val invitationCodeLabel: @Composable () -> Unit = { Text("邀请码") }
    val invitationCodePlaceholder: @Composable () -> Unit = { Text("请输入邀请码") }
    val rewardsLabel: @Composable () -> Unit = { Text("奖励") }
    val rewardsPlaceholder: @Composable () -> Unit = { Text("请输入奖励说明（选填）") }
}

/** The error under field [kind] (0 name, 1 maximum challenges, 2 invitation code), if it has one. */
fun ContestLabelRenderer(uiState: CreateCompetitionUiState, kind: Int): (@Composable () -> Unit)? {
    // Kinds 0 and 1 pick their own errors; any other kind, not only 2, reads the invitation-code
    // error. A null error returns null, so no error lambda is built.
    val error = when (kind) {
        0 -> uiState.nameError
        1 -> uiState.maxChallengesError
        else -> uiState.invitationCodeError
    } ?: return null
    return { Text(error) }
}

/** The form's list builder under the name its content gives it. */
typealias CollectStatesSnapshot = ResultListBuilder

/** The header and the form. */
@Composable
fun CreateCompetitionContent(state: CreateCompetitionUiState, onEvent: (UiEvent) -> Unit, onBack: () -> Unit) {
    // Remembered once per composition with the device's default locale; the pattern stops at
    // minutes, so seconds never appear in a field.
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) }
    // ScreenContentLambda draws the header and form inside the padding and receives
    // !state.isLoading as its last argument.
    Scaffold(containerColor = AppPalette.background) { padding ->
        ScreenContentLambda(onBack, state, onEvent, dateFormat, !state.isLoading).invoke(padding)
    }
}

/** Field row [index] of the form (see [ItemContentLambda]). */
@Composable
fun LazyItemScope.CompetitionFormSection(index: Int, uiState: CreateCompetitionUiState, onEvent: (UiEvent) -> Unit) =
    ItemContentLambda(uiState, onEvent, index).invoke(this)

/** Time field [index] of the form (see [DateFieldLambda]). */
@Composable
fun LazyItemScope.CompetitionDateSection(index: Int, uiState: CreateCompetitionUiState, dateFormat: SimpleDateFormat, onEvent: (UiEvent) -> Unit) =
    DateFieldLambda(uiState, dateFormat, onEvent, index).invoke(this)
