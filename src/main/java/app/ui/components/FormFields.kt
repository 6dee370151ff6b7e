package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.register.PolicyTermsChecker
import app.theme.AppPalette
import app.theme.AppStyle

/** A form's mobile-number field. */
@Composable
fun PhoneField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.fillMaxWidth(),
    enabled = enabled,
    placeholder = { Text(placeholder) },
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    singleLine = true,
    shape = AppStyle.FieldShape,
    colors = AppStyle.textFieldColors(),
)

/** A form's password field; the text shows as dots. */
@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.fillMaxWidth(),
    enabled = enabled,
    placeholder = { Text(placeholder) },
    visualTransformation = PasswordVisualTransformation(),
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    singleLine = true,
    shape = AppStyle.FieldShape,
    colors = AppStyle.textFieldColors(),
)

/**
 * "I have read and agree to the privacy policy and the terms": a tap on either document gives
 * [onLinkClick] its article route (article/2 the privacy policy, article/3 the terms).
 */
@Composable
fun AgreementText(onLinkClick: (String) -> Unit) {
    val text = remember {
        buildAnnotatedString {
            append("我已阅读并同意")
            pushStringAnnotation("policy", "policy")
            withStyle(SpanStyle(color = AppPalette.primary)) { append("《隐私政策》") }
            pop()
            append("和")
            pushStringAnnotation("terms", "terms")
            withStyle(SpanStyle(color = AppPalette.primary)) { append("《服务条款》") }
            pop()
        }
    }
    val onClick = remember(onLinkClick) {
        PolicyTermsChecker(text, { articleId: Any? -> onLinkClick("article/$articleId") }, 0)
    }
    ClickableText(
        text = text,
        style = TextStyle(color = AppPalette.textSecondary, fontSize = 13.sp),
        onClick = { offset -> onClick.invoke(offset) },
    )
}
