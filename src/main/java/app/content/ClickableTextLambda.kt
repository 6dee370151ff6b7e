package app.content

import androidx.compose.ui.text.AnnotatedString

/**
 * Click on an agreement text: a tap inside the "policy" span runs [first], one inside the "terms"
 * span runs [second].
 */
class ClickableTextLambda(
    @JvmField val annotated: AnnotatedString,
    @JvmField val first: () -> Unit,
    @JvmField val second: () -> Unit,
    @JvmField val kind: Int
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        if (annotated.getStringAnnotations("policy", offset, offset).isNotEmpty()) first()
        if (annotated.getStringAnnotations("terms", offset, offset).isNotEmpty()) second()
    }
}
