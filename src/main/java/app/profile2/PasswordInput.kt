/*
 * Wraps an OutlinedTextField for passwords. The caller owns the text through value and
 * onValueChange, while the field itself keeps only whether the text is revealed. The trailing icon
 * content reads and flips that flag, and the visual transformation is chosen from it on every
 * recomposition.
 */
package app.profile2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.profile.AppCheckResult
import app.theme.AppStyle

/**
 * A password field with its [label] and [placeholder]; the text shows as dots until the eye button
 * (AppCheckResult kind 3) shows it.
 */
@Composable
fun PasswordInput(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, enabled: Boolean) {
    // The flag is typed Any? because the trailing icon content takes it in that form. It is
    // compared with true below, so any other value keeps the dots.
    val visible = remember { mutableStateOf<Any?>(false) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        trailingIcon = { AppCheckResult(3, visible)(currentComposer, 0) },
        visualTransformation = if (visible.value == true) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
        shape = AppStyle.FieldShape,
        colors = AppStyle.textFieldColors(),
    )
}
