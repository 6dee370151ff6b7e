// Bridges: R8 names of the restart lambdas of the merged SelectionHandleIcon and HandlePopup in
// UiHelpers (foundation's text selection handles), each restarting its composable.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.coroutines.intrinsics.UiHelpers

class w0_2(
    private val modifier: Modifier,
    private val visible: () -> Boolean,
    private val isLeft: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) =
        UiHelpers.SelectionHandleIcon(modifier, visible, isLeft, composer, i0.r.Q(changed or 1))
}

class c1_2(
    private val offsetProvider: OffsetProvider,
    private val referencePoint: b0.l_2,
    private val content: ComposableLambda,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) =
        UiHelpers.HandlePopup(offsetProvider, referencePoint, content, composer, i0.r.Q(changed or 1))
}
