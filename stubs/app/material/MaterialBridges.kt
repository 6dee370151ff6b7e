// Bridges: R8 names of androidx.compose.material3 composables as the decompiled code calls them,
// with the Composer and the `$default` mask passed by hand; each runs the real composable.
package app.material

import bridge.Lambdas
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.FabPosition
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import bridge.call
import bridge.colorOf
import bridge.isDefault
import bridge.textAlignOf
import bridge.textOverflowOf
import bridge.textUnitOf

/** IconKt. */
object z2_2 {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
          composer: Composer, changed: Int, default: Int) = composer.call {
        Icon(
            imageVector,
            contentDescription,
            if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            if (default.isDefault(3)) LocalContentColor.current else colorOf(tint),
        )
    }
}

/** TextKt. */
object m8_2 {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
     * overflow, softWrap, maxLines, minLines, style); the bits of [default] keep Text's own
     * parameter positions.
     */
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Any, fontSize: Any, fontWeight: FontWeight?,
          letterSpacing: Any, textAlign: Any?, lineHeight: Any, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, style: TextStyle?,
          composer: Composer, changed: Int, changed1: Int, default: Int) = composer.call {
        // fontStyle, fontFamily, textDecoration and onTextLayout (Text's bits 4, 6, 8 and 15) are
        // not parameters here, so they always stay at Text's own defaults, whatever those bits of
        // default hold.
        Text(
            text,
            if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            colorOf(if (default.isDefault(2)) null else color),
            textUnitOf(if (default.isDefault(3)) null else fontSize),
            fontWeight = if (default.isDefault(5)) null else fontWeight,
            letterSpacing = textUnitOf(if (default.isDefault(7)) null else letterSpacing),
            textAlign = if (default.isDefault(9)) null else textAlignOf(textAlign),
            lineHeight = textUnitOf(if (default.isDefault(10)) null else lineHeight),
            overflow = if (default.isDefault(11)) TextOverflow.Clip else textOverflowOf(overflow),
            softWrap = if (default.isDefault(12)) true else softWrap,
            maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.isDefault(14)) 1 else minLines,
            style = if (default.isDefault(16)) LocalTextStyle.current else style ?: LocalTextStyle.current,
        )
    }
}

/** A merged holder of Material 3 composables and defaults. */
object j3_2 {
    /** Card(modifier, shape, colors, elevation, border, content). */
    @JvmStatic
    fun b(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
          content: Any, composer: Composer, changed: Int, default: Int) =
        Button(modifier, shape, colors, elevation, border, content, composer, changed, default)

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun d(modifier: Modifier?, thickness: Number, color: Any, composer: Composer, changed: Int, default: Int) = composer.call {
        HorizontalDivider(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            thickness = if (default.isDefault(1)) DividerDefaults.Thickness else thickness.toFloat().dp,
            color = if (default.isDefault(2)) DividerDefaults.color else colorOf(color),
        )
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    fun e(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
          interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int) =
        IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, default)

    /**
     * OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding,
     * interactionSource, content); the bits of [default] keep OutlinedButton's own positions
     * (elevation, bit 5, is not passed and stays at its default).
     */
    @JvmStatic
    fun i(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
          border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
          content: Any, composer: Composer, changed: Int, default: Int) = composer.call {
        androidx.compose.material3.OutlinedButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = default.isDefault(2) || enabled,
            shape = if (default.isDefault(3) || shape == null) ButtonDefaults.outlinedShape else shape,
            colors = if (default.isDefault(4) || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
            border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(default.isDefault(2) || enabled) else border,
            contentPadding = if (default.isDefault(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = Lambdas.`as`<@Composable RowScope.() -> Unit>(content),
        )
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    @JvmStatic
    fun l(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
          elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int) =
        Surface(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)

    /** SnackbarHost(hostState, modifier, snackbar); bits 1 and 2 of [default] leave modifier and snackbar at theirs. */
    @JvmStatic
    fun k(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int, default: Int) =
        composer.call {
            val hostModifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier
            if (default.isDefault(2)) SnackbarHost(hostState, hostModifier)
            else SnackbarHost(hostState, hostModifier, Lambdas.`as`<@Composable (SnackbarData) -> Unit>(snackbar))
        }

    /** CardDefaults.cardColors(containerColor). */
    @JvmStatic
    fun p(containerColor: Any, composer: Composer, changed: Int): CardColors = color(containerColor, composer, changed)

    /** CardDefaults.cardElevation(defaultElevation). */
    @JvmStatic
    fun q(defaultElevation: Number, composer: Composer, default: Int): CardElevation = composer.call {
        if (default.isDefault(0)) CardDefaults.cardElevation() else CardDefaults.cardElevation(defaultElevation.toFloat().dp)
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
          elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
          interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int) =
        composer.call {
            Button(
                onClick = onClick,
                modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
                enabled = default.isDefault(2) || enabled,
                shape = if (default.isDefault(3) || shape == null) ButtonDefaults.shape else shape,
                colors = if (default.isDefault(4) || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
                border = if (default.isDefault(6)) null else border,
                contentPadding = if (default.isDefault(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                interactionSource = if (default.isDefault(8)) null else interactionSource,
                content = Lambdas.`as`(content),
            )
        }
}

/** ScaffoldKt. */
object r5_2 {
    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
     * containerColor, contentColor, contentWindowInsets, content); the bits of [default] keep those positions.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
          floatingActionButtonPosition: Int, containerColor: Any, contentColor: Any, contentWindowInsets: WindowInsets?,
          content: Any, composer: Composer, changed: Int, default: Int) = composer.call {
        val background = if (default.isDefault(6)) MaterialTheme.colorScheme.background else colorOf(containerColor)
        Scaffold(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            topBar = if (default.isDefault(1) || topBar == null) ({}) else topBar as @Composable () -> Unit,
            bottomBar = if (default.isDefault(2) || bottomBar == null) ({}) else bottomBar as @Composable () -> Unit,
            snackbarHost = if (default.isDefault(3) || snackbarHost == null) ({}) else snackbarHost as @Composable () -> Unit,
            floatingActionButton = if (default.isDefault(4) || floatingActionButton == null) ({})
            else floatingActionButton as @Composable () -> Unit,
            floatingActionButtonPosition = if (default.isDefault(5)) FabPosition.End else when (floatingActionButtonPosition) {
                0 -> FabPosition.Start
                1 -> FabPosition.Center
                2 -> FabPosition.End
                else -> FabPosition.EndOverlay
            },
            containerColor = background,
            contentColor = if (default.isDefault(7)) contentColorFor(background) else colorOf(contentColor),
            contentWindowInsets = if (default.isDefault(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets
            else contentWindowInsets,
            content = Lambdas.`as`(content),
        )
    }
}
