// Bridge: an R8-merged static holder (members from several libraries and the app, despite its
// package name), each member handing on to the real API it stands for.
package io.ktor.utils.io

import bridge.colorOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.EmptyState
import app.ui.components.PhoneField
import bridge.call
import bridge.isDefault

object b0_2 {
    /** BoxWithConstraints(modifier, contentAlignment, content); no alignment is the top start. */
    @JvmStatic
    fun c(modifier: Modifier, contentAlignment: androidx.compose.ui.Alignment?, content: Any, composer: Composer, changed: Int) =
        composer.call {
            // Unlike compiled Compose code, which reads the changed mask to decide whether to skip
            // work, this stub never uses changed. A null contentAlignment becomes TopStart, which
            // is also BoxWithConstraints' own default.
            androidx.compose.foundation.layout.BoxWithConstraints(
                modifier,
                contentAlignment ?: androidx.compose.ui.Alignment.TopStart,
                content = bridge.Lambdas.`as`(content),
            )
        }

    /** painterResource(id). */
    @JvmStatic fun C(id: Int, composer: Composer): androidx.compose.ui.graphics.painter.Painter =
        composer.call { androidx.compose.ui.res.painterResource(id) }

    /** rememberScrollState(). */
    @Composable @JvmStatic fun E(): ScrollState = rememberScrollState()

    @JvmStatic fun E(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /** Modifier.verticalScroll(state). */
    @JvmStatic fun J(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** The app's EmptyState. */
    @Composable
    @JvmStatic
    fun a(title: String, modifier: Modifier = Modifier, icon: ImageVector? = null, description: String? = null,
          action: (@Composable () -> Unit)? = null, compact: Boolean = false) =
        EmptyState(title, modifier, icon, description, action, compact)

    /** EmptyState called with the Composer and its `$default` mask. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(title: String, modifier: Modifier?, icon: ImageVector?, description: String?, action: Any?, compact: Boolean,
          composer: Composer, changed: Int, default: Int) = composer.call {
        // Only the default mask decides which arguments fall back to EmptyState's defaults. The
        // changed argument is ignored here.
        EmptyState(
            title,
            if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            if (default.isDefault(2)) null else icon,
            if (default.isDefault(3)) null else description,
            if (default.isDefault(4)) null else action as (@Composable () -> Unit)?,
            !default.isDefault(5) && compact,
        )
    }

    /** The app's PhoneField. */
    @Composable
    @JvmStatic
    fun j(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier = Modifier, enabled: Boolean = true) =
        PhoneField(value, onValueChange, label, modifier, enabled)
    /** BorderStroke(width.dp, color). */
    @JvmStatic fun b(width: Float, color: Any): BorderStroke = BorderStroke(width.dp, colorOf(color))

    /**
     * LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalArrangement, flingBehavior, content) with no `$default` mask: a null state or fling
     * behaviour takes the grid's own.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun g(columns: GridCells, modifier: Modifier, state: LazyGridState?, contentPadding: PaddingValues,
          verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal, flingBehavior: FlingBehavior?,
          reverseLayout: Boolean, content: Function1<*, *>, composer: Composer, changed: Int) = composer.call {
        // A null state or fling behaviour becomes rememberLazyGridState() or
        // ScrollableDefaults.flingBehavior(), the same values LazyVerticalGrid uses by default.
        // The changed mask is ignored and userScrollEnabled stays at its default.
        LazyVerticalGrid(
            columns, modifier, state ?: rememberLazyGridState(), contentPadding, reverseLayout, verticalArrangement,
            horizontalArrangement, flingBehavior ?: ScrollableDefaults.flingBehavior(), content = content as LazyGridScope.() -> Unit,
        )
    }
}
