package app.agreement

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.register.PolicyTermsChecker
import app.theme.AppPalette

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
