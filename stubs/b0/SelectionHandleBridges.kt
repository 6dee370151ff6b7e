// Bridges: R8 names of androidx.compose.foundation.text.selection's handle internals, which the
// merged SelectionHandle, SelectionHandleIcon and HandlePopup in UiHelpers call; each hands on to
// the real library or to the merged composable it restarts.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package b0

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.DefaultTextSelectionColors
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.coroutines.intrinsics.UiHelpers
import bridge.call

/** Where the handle's popup is anchored: its top-left or its top-right corner. */
enum class l_2(val alignment: Alignment) {
    TopLeft(Alignment.TopStart),
    TopRight(Alignment.TopEnd),
}

/** HandlePositionProvider(handleReferencePoint, positionProvider). */
fun k_2(referencePoint: l_2, offsetProvider: OffsetProvider): HandlePositionProvider =
    HandlePositionProvider(referencePoint.alignment, offsetProvider)

/** The handle's size. */
object f0_2 {
    @JvmField val a: Float = HandleWidth.value
    @JvmField val b: Float = HandleHeight.value
}

/** The handle popup's content: the icon, within at least the platform's touch target. */
class c_2(
    private val viewConfiguration: ViewConfiguration,
    private val modifier: Modifier,
    private val isLeft: Boolean,
    private val offsetProvider: OffsetProvider,
    @Suppress("unused") private val isStartHandle: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val touchTarget = viewConfiguration.minimumTouchTargetSize
        composer.call {
            Box(
                Modifier.requiredSizeIn(minWidth = touchTarget.width, minHeight = touchTarget.height),
                contentAlignment = if (isLeft) Alignment.TopEnd else Alignment.TopStart,
            ) {
                val visible = { offsetProvider.provide().isSpecified }
                UiHelpers.SelectionHandleIcon(modifier, visible, isLeft, currentComposer, 0)
            }
        }
    }
}

/** Restarts SelectionHandle with the same arguments. */
class d_2(
    private val offsetProvider: OffsetProvider,
    private val isStartHandle: Boolean,
    private val direction: ResolvedTextDirection,
    private val handlesCrossed: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) =
        UiHelpers.SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, modifier, composer,
            i0.r.Q(changed or 1))
}

/** The handle's drawWithCache block: the cached handle image, mirrored for a left handle, drawn while visible. */
class g_2(private val visible: () -> Boolean, private val isLeft: Boolean) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val image = UiHelpers.createHandleImage(scope, scope.size.width / 2f)
        val colorFilter = ColorFilter.tint(DefaultTextSelectionColors.handleColor)
        return scope.onDrawWithContent {
            drawContent()
            if (visible()) {
                if (isLeft) {
                    scale(scaleX = -1f, scaleY = 1f) { drawImage(image = image, colorFilter = colorFilter) }
                } else {
                    drawImage(image = image, colorFilter = colorFilter)
                }
            }
        }
    }
}
