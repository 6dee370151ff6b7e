/*
 * Draws the invitation-code dialog entirely from CompetitionUiState and sends every edit,
 * confirmation and dismissal back through onAction. It holds no state of its own, so the field
 * shows only the code the ViewModel stores. The title, field and button texts come from
 * KeyedLambdas.
 */
package app.competition

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import app.register.InputCallback
import bridge.Lambdas

/** The invitation-code dialog: the code field, "加入" and "取消". */
@Composable
fun JoinCompetitionDialog(state: CompetitionUiState, onAction: (Any?) -> Any?) {
    // Read here and handed, with onAction, to DispatchAction kind 0, which the keyboard's Done key
    // runs.
    val focusManager = LocalFocusManager.current
    // Tapping outside, the back key and 取消 all send CoverImageSelected, so every way of closing
    // goes through one action; 加入 sends InvitationCodeChanged, and typing goes through
    // InputCallback kind 6.
    AlertDialog(
        onDismissRequest = { onAction(CoverImageSelected) },
        title = Lambdas.`as`<@Composable () -> Unit>(KeyedLambdas.codeEntryTitleLambda as Any),
        text = {
            OutlinedTextField(
                value = state.invitationCode,
                onValueChange = Lambdas.`as`<(String) -> Unit>(InputCallback(6, onAction)),
                modifier = Modifier.fillMaxWidth(),
                label = Lambdas.`as`<@Composable () -> Unit>(KeyedLambdas.inviteCodeTitleLambda as Any),
                placeholder = Lambdas.`as`<@Composable () -> Unit>(KeyedLambdas.inviteCodeHintLambda as Any),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { DispatchAction(focusManager, onAction, 0).invoke() }),
            )
        },
        confirmButton = {
            TextButton(
                onClick = { onAction(InvitationCodeChanged) },
                content = Lambdas.`as`<@Composable RowScope.() -> Unit>(KeyedLambdas.joinButtonLambda as Any),
            )
        },
        dismissButton = {
            TextButton(
                onClick = { onAction(CoverImageSelected) },
                content = Lambdas.`as`<@Composable RowScope.() -> Unit>(KeyedLambdas.cancelButtonLambda as Any),
            )
        },
    )
}
