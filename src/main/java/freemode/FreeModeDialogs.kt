/*
 * Two small composables of the free mode: a confirm dialog for ending a session, and the large
 * count text.
 */
package freemode

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * 结束确认：确认后结束本次训练（不保存成绩）
 */
@Composable
fun StopConfirmDialog(onConfirm: () -> Unit) {
    // The dismiss request does nothing and there is no dismiss button, so tapping outside or
    // pressing back has no effect; onConfirm is the only exit the dialog offers.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        title = { Text("结束训练") },
        text = { Text("确定结束本次训练吗？本次成绩不会保存。") },
    )
}

/** The free mode's large jump count. */
@Composable
fun CountText(count: Int, fontSize: TextUnit, fontWeight: FontWeight?, color: Color) {
    Text(count.toString(), color = color, fontSize = fontSize, fontWeight = fontWeight)
}
