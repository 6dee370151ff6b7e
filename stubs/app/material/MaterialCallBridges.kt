// Bridges: Material 3 composables that the decompiled code imports under app.material names and calls
// with the Composer, the changed flags and the `$default` mask passed by hand. The names are R8's
// merges; each function says which real composable it is and runs it with the real Composer.
@file:Suppress("UNCHECKED_CAST")

package app.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import bridge.Lambdas
import bridge.call
import bridge.colorOf
import bridge.isDefault

/** Text: the same call as [m8_2.b]. */
fun Text(text: String, modifier: Modifier?, color: Any, fontSize: Any, fontWeight: FontWeight?, letterSpacing: Any,
         textAlign: Any?, lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
         composer: Composer, changed: Int, changed1: Int, default: Int) =
    m8_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, default)

/** Card(modifier, shape, colors, elevation, border, content). */
fun Button(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
           content: Any, composer: Composer, changed: Int, default: Int) = composer.call {
    Card(
        modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
        shape = if (default.isDefault(1) || shape == null) CardDefaults.shape else shape,
        colors = if (default.isDefault(2) || colors == null) CardDefaults.cardColors() else colors,
        elevation = if (default.isDefault(3) || elevation == null) CardDefaults.cardElevation() else elevation,
        border = if (default.isDefault(4)) null else border,
        content = Lambdas.`as`<@Composable ColumnScope.() -> Unit>(content),
    )
}

/** CardDefaults.cardColors(containerColor). */
fun color(containerColor: Any, composer: Composer, changed: Int): CardColors =
    composer.call { CardDefaults.cardColors(containerColor = colorOf(containerColor)) }

/** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
               interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int) =
    composer.call {
        IconButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = default.isDefault(2) || enabled,
            colors = if (default.isDefault(3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            interactionSource = if (default.isDefault(4)) null else interactionSource,
            content = content as @Composable () -> Unit,
        )
    }

/** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, content). */
fun Surface(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
            elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int) =
    composer.call {
        // contentPadding and interactionSource are not parameters here, so this button always uses
        // TextButton's own defaults for them.
        TextButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = default.isDefault(2) || enabled,
            shape = if (default.isDefault(3) || shape == null) ButtonDefaults.textShape else shape,
            colors = if (default.isDefault(4) || colors == null) ButtonDefaults.textButtonColors() else colors,
            elevation = if (default.isDefault(5)) null else elevation,
            border = if (default.isDefault(6)) null else border,
            content = Lambdas.`as`<@Composable RowScope.() -> Unit>(content),
        )
    }

/** Tab(selected, onClick, text), the tab's other arguments at their defaults. */
fun Switch(selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, text: Any?,
           selectedContentColor: Any, unselectedContentColor: Any, interactionSource: MutableInteractionSource?,
           composer: Composer, changed: Int) = composer.call {
    // modifier, enabled, selectedContentColor, unselectedContentColor and interactionSource are
    // taken but not passed on, so the tab always gets Tab's defaults for them; for example, a call
    // with enabled = false still gives an enabled tab.
    Tab(selected = selected, onClick = onClick, text = text as (@Composable () -> Unit)?)
}

/**
 * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
 * leadingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
 * singleLine, maxLines, minLines, interactionSource, shape, colors); the bits of [default] keep the
 * field's own parameter positions.
 */
fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
              textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, supportingText: Any?,
              isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
              keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
              interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
              composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int) = composer.call {
    val oneLine = !default.isDefault(17) && singleLine
    // trailingIcon, prefix and suffix (the field's bits 9 to 11) are not parameters here, so they
    // always stay null, which is OutlinedTextField's default, and the field never shows them.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = if (default.isDefault(2)) Modifier else modifier ?: Modifier,
        enabled = default.isDefault(3) || enabled,
        readOnly = !default.isDefault(4) && readOnly,
        textStyle = if (default.isDefault(5) || textStyle == null) LocalTextStyle.current else textStyle,
        label = if (default.isDefault(6)) null else label as (@Composable () -> Unit)?,
        placeholder = if (default.isDefault(7)) null else placeholder as (@Composable () -> Unit)?,
        leadingIcon = if (default.isDefault(8)) null else leadingIcon as (@Composable () -> Unit)?,
        supportingText = if (default.isDefault(12)) null else supportingText as (@Composable () -> Unit)?,
        isError = !default.isDefault(13) && isError,
        visualTransformation = if (default.isDefault(14) || visualTransformation == null) VisualTransformation.None else visualTransformation,
        keyboardOptions = if (default.isDefault(15) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
        keyboardActions = if (default.isDefault(16) || keyboardActions == null) KeyboardActions.Default else keyboardActions,
        singleLine = oneLine,
        maxLines = if (default.isDefault(18)) (if (oneLine) 1 else Int.MAX_VALUE) else maxLines,
        minLines = if (default.isDefault(19)) 1 else minLines,
        interactionSource = if (default.isDefault(20)) null else interactionSource,
        shape = if (default.isDefault(21) || shape == null) OutlinedTextFieldDefaults.shape else shape,
        colors = if (default.isDefault(22) || colors == null) OutlinedTextFieldDefaults.colors() else colors,
    )
}

/** TopAppBar(title, modifier, navigationIcon, actions, windowInsets, colors); colors is a TopAppBarColors. */
@OptIn(ExperimentalMaterial3Api::class)
fun ScaffoldContent(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, windowInsets: WindowInsets?,
                    colors: Any?, composer: Composer, changed: Int, default: Int) = composer.call {
    // scrollBehavior is not passed, so this bar always gets TopAppBar's default of null for it.
    TopAppBar(
        title = title as @Composable () -> Unit,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        navigationIcon = if (default.isDefault(2) || navigationIcon == null) ({}) else navigationIcon as @Composable () -> Unit,
        actions = if (default.isDefault(3) || actions == null) ({}) else Lambdas.`as`<@Composable RowScope.() -> Unit>(actions),
        windowInsets = if (default.isDefault(4) || windowInsets == null) TopAppBarDefaults.windowInsets else windowInsets,
        colors = if (default.isDefault(5) || colors == null) TopAppBarDefaults.topAppBarColors() else colors as TopAppBarColors,
    )
}

/** TopAppBarDefaults.topAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor,
 *  titleContentColor, actionIconContentColor), typed Any so that callers need no opt-in. */
@OptIn(ExperimentalMaterial3Api::class)
fun topAppBarColors(containerColor: Any, scrolledContainerColor: Any, navigationIconContentColor: Any,
                    titleContentColor: Any, actionIconContentColor: Any, composer: Composer, default: Int): Any =
    composer.call {
        TopAppBarDefaults.topAppBarColors(
            containerColor = colorOf(if (default.isDefault(0)) null else containerColor),
            scrolledContainerColor = colorOf(if (default.isDefault(1)) null else scrolledContainerColor),
            navigationIconContentColor = colorOf(if (default.isDefault(2)) null else navigationIconContentColor),
            titleContentColor = colorOf(if (default.isDefault(3)) null else titleContentColor),
            actionIconContentColor = colorOf(if (default.isDefault(4)) null else actionIconContentColor),
        )
    }
