/*
 * Holds shared training-screen pieces: a full-screen countdown overlay and two numeric input
 * dialogs. The dialogs keep each field as remembered text, which the private NumberField limits to
 * digits. They parse that text to Int only when confirm is pressed. Neither dialog hides itself;
 * confirming or dismissing only calls back, so the caller decides when it disappears.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.task.SuspendActionLambda
import app.theme.AppColors

/** Covers the screen with a 3-2-1 countdown ([SuspendActionLambda] kind 3), then calls [onAction]. */
@Composable
fun blockingPrompt(onAction: () -> Unit) {
    // The count starts at 3 in an int state handed to SuspendActionLambda; the Text below reads it
    // through the delegate, so every change to it redraws the number.
    val countdown = remember { mutableIntStateOf(3) }
    val seconds by countdown
    // Keyed on Unit, the effect starts once when the prompt enters composition and is cancelled
    // when it leaves, so recompositions never restart the countdown.
    LaunchedEffect(Unit) { SuspendActionLambda(onAction, countdown, 3).invoke(this) }
    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        contentAlignment = Alignment.Center,
    ) {
        // A count of 0 or below shows an empty string, so a 0 is never drawn.
        Text(if (seconds > 0) seconds.toString() else "", color = AppColors.Primary, fontSize = 96.sp, fontWeight = FontWeight.Bold)
    }
}

/** Asks for a duration in hours, minutes and seconds; [onConfirm] gets the total in seconds. */
@Composable
fun durationPickerDialog(
    hours: Int,
    minutes: Int,
    seconds: Int,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
) {
    // remember has no keys, so the initial values are copied once; new arguments passed while the
    // dialog stays open do not overwrite what was typed.
    var hoursText by remember { mutableStateOf(hours.toString()) }
    var minutesText by remember { mutableStateOf(minutes.toString()) }
    var secondsText by remember { mutableStateOf(seconds.toString()) }
    // Confirm example: fields 1, 30 and 5 give 1*3600 + 30*60 + 5 = 5405 seconds. An empty field
    // fails toIntOrNull and counts as 0. Minutes and seconds are not capped at 59, so 90 minutes
    // adds 5400 seconds.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val total = (hoursText.toIntOrNull() ?: 0) * 3600 + (minutesText.toIntOrNull() ?: 0) * 60 +
                    (secondsText.toIntOrNull() ?: 0)
                onConfirm(total)
            }) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text("自定义时长") },
        text = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // weight(1f) on each of the three fields splits the row into equal thirds, and
                // each callback writes the filtered text back to its own state.
                NumberField(hoursText, "时", Modifier.weight(1f)) { hoursText = it }
                NumberField(minutesText, "分", Modifier.weight(1f)) { minutesText = it }
                NumberField(secondsText, "秒", Modifier.weight(1f)) { secondsText = it }
            }
        },
    )
}

/** Asks for a target count of jumps; [onConfirm] gets the number entered. */
@Composable
fun targetCountDialog(
    targetCount: Int,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
) {
    // A target of 0 or less starts the field empty instead of showing 0, and confirming an empty
    // field passes 0 to onConfirm.
    var countText by remember { mutableStateOf(if (targetCount > 0) targetCount.toString() else "") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(countText.toIntOrNull() ?: 0) }) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text("自定义目标次数") },
        text = { NumberField(countText, "圈", Modifier) { countText = it } },
    )
}

/**
 * Every edit is filtered before it reaches the caller. Non-digits are dropped, so a pasted "1a2"
 * becomes "12" and a minus sign can never appear. The text is then cut to six characters, so one
 * field's value is at most 999999 and toIntOrNull on it fails only when the field is empty.
 */
@Composable
private fun NumberField(value: String, label: String, modifier: Modifier, onValueChange: (String) -> Unit) {
    // The number keyboard is only a request to the input method; the filter in onValueChange is
    // what keeps the text numeric.
    OutlinedTextField(
        value = value,
        onValueChange = { text -> onValueChange(text.filter { it.isDigit() }.take(6)) },
        modifier = modifier,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}
