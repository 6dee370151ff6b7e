// Bridges: more R8 names of androidx.compose.material3 (progress indicator, outlined text field,
// theme locals), handing on to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import bridge.call
import bridge.colorOf
import bridge.isDefault

/** LocalTypography. */
object p8_2 {
    @JvmField val a = androidx.compose.material3.LocalTypography
}

/** LocalColorScheme. */
object s1_2 {
    @JvmField val a = androidx.compose.material3.LocalColorScheme
}

/** ProgressIndicatorKt. */
object f5_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    @JvmStatic
    fun a(modifier: Modifier?, color: Any, strokeWidth: Float, trackColor: Any, strokeCap: Int,
          composer: Composer, changed: Int, default: Int) = composer.call {
        // The caller's changed flags are not passed on; composer.call hands the indicator 0
        // instead. Only the five default bits are read, and a set bit picks the
        // ProgressIndicatorDefaults value for the indeterminate indicator.
        CircularProgressIndicator(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            color = if (default.isDefault(1)) ProgressIndicatorDefaults.circularColor else colorOf(color),
            strokeWidth = if (default.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (default.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else colorOf(trackColor),
            strokeCap = if (default.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap(strokeCap),
        )
    }
}

/** OutlinedTextFieldKt. */
object u4_2 {
    @Composable
    @JvmStatic
    fun a(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
          label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
          supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false,
          keyboardOptions: KeyboardOptions = KeyboardOptions.Default, singleLine: Boolean = false,
          shape: Shape = OutlinedTextFieldDefaults.shape, colors: TextFieldColors = OutlinedTextFieldDefaults.colors()) =
        OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, label = label,
            placeholder = placeholder, supportingText = supportingText, isError = isError, keyboardOptions = keyboardOptions,
            singleLine = singleLine, shape = shape, colors = colors)

    /** OutlinedTextField called with the Composer: the same call as [TextField]. */
    @JvmStatic
    fun a(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
          textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, supportingText: Any?,
          isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
          keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
          interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
          composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int) =
        TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
            supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
            minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, default)

    /** The same call with the onValueChange a decompiled lambda class gives, typed (Any?) -> Any?. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("aWithUntypedChange")
    fun a(value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
          textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, supportingText: Any?,
          isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
          keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
          interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
          composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int) =
        a(value, { text: String -> onValueChange(text) }, modifier, enabled, readOnly, textStyle, label, placeholder,
            leadingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
            maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, default)
}

/** SnackbarData.visuals. */
fun androidx.compose.material3.SnackbarData.a(): androidx.compose.material3.SnackbarVisuals = visuals

/** SnackbarVisuals.message. */
fun androidx.compose.material3.SnackbarVisuals.a(): String = message

/** ColorScheme's inverseSurface, inverseOnSurface, errorContainer and onErrorContainer by their R8 names. */
val androidx.compose.material3.ColorScheme.u get() = inverseSurface
val androidx.compose.material3.ColorScheme.v get() = inverseOnSurface
val androidx.compose.material3.ColorScheme.y get() = errorContainer
val androidx.compose.material3.ColorScheme.z get() = onErrorContainer

/** SnackbarKt. */
object u6_2 {
    /**
     * Snackbar(snackbarData, modifier, shape, containerColor, contentColor, actionColor,
     * actionContentColor, dismissActionContentColor) called with the Composer; the colours come as
     * packed longs, and the action colours stay at their defaults.
     */
    @JvmStatic
    fun b(snackbarData: androidx.compose.material3.SnackbarData, modifier: Modifier?, shape: Any?, containerColor: Long,
          contentColor: Long, actionColor: Long, actionContentColor: Long, dismissActionContentColor: Long,
          composer: Composer, changed: Int, default: Int) = composer.call {
        // The shape argument is dropped here too, so the snackbar always gets Material 3's default
        // shape. The default mask is never read, so containerColor and contentColor always come
        // from the passed longs, even where a mask bit asks for the library default. The caller's
        // changed flags are not passed on either; composer.call gives 0.
        androidx.compose.material3.Snackbar(
            snackbarData,
            modifier = modifier ?: Modifier,
            containerColor = colorOf(containerColor),
            contentColor = colorOf(contentColor),
        )
    }
}

/** ButtonDefaults. */
object o0_2 {
    /** ButtonDefaults.outlinedButtonColors(contentColor). */
    @JvmStatic
    fun f(contentColor: Any, composer: Composer): androidx.compose.material3.ButtonColors =
        composer.call { androidx.compose.material3.ButtonDefaults.outlinedButtonColors(contentColor = colorOf(contentColor)) }
}
