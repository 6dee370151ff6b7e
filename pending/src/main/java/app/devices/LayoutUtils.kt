package app.devices

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.visitChildren
import androidx.lifecycle.viewmodel.compose.viewModel
import app.material.AppPalette
import app.devices.ScreenDisplayHandler
import app.article.ScreenLambda

object LayoutUtils {

    /**
     * Stores the raw IEEE-754 bits of both floats in one Long. For example, width 1f (0x3F800000)
     * and height 2f (0x40000000) give 0x3F80000040000000.
     */
    fun packSize(
        width: Float,
        height: Float,
    ): Long {
        // width in the high 32 bits, height in the low 32 bits
        val w = width.toRawBits().toLong() shl 32
        // removes possible sign-extension from integer conversion
        val h = height.toRawBits().toLong() and 0xFFFFFFFFL

        return w or h
    }

    /**
     * Same layout as packSize, with x in the high half and y in the low half.
     */
    fun packOffset(x: Float, y: Float): Long {
        val l = x.toRawBits().toLong() shl 32
        // Masking stops a negative y's sign extension from overwriting x's bits.
        val h = y.toRawBits().toLong() and 0xFFFFFFFFL
        return l or h
    }

    /** 我的设备页：顶栏返回调用 [onBack]。 */
    @Composable
    fun BackScreen(
        onBack: () -> Unit,
        viewModel: MyDevicesViewModel = viewModel(),
    ) {
        val uiState = viewModel.uiState.collectAsState()
        val effect = remember(viewModel) { MyDevicesEffect(viewModel, null, 0) }
        // Keyed on Unit, so the coroutine starts once and does not restart if the effect instance
        // changes.
        LaunchedEffect(Unit, effect)
        // Rebuilt only when viewModel changes, so the launcher keeps a stable callback across
        // recompositions.
        val onResult = remember(viewModel) { LauncherResultHandler(viewModel, 0) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), onResult)
        val handle = remember(launcher) { ScreenDisplayHandler(11, viewModel, launcher) }

        Scaffold(
            containerColor = AppPalette.background,
            topBar = {
                ScreenLambda(onClick = onBack, kind = 19).invoke(currentComposer, 0)
            },
            content = { padding ->
                MyDevicesContent(uiState, viewModel, handle, 2).invoke(padding, currentComposer, 0)
            },
        )
    }

    /**
     * toIndex equal to size passes, because it is an exclusive end bound.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException(
                "toIndex ($toIndex) is greater than size ($size)."
            )
        }
    }

    fun FocusTargetNode.findFocusedNode(): FocusTargetNode? {
        // A detached node returns null before any traversal.
        if (!node.isAttached) return null

        // Checks only the nearest focus-target descendants and does not recurse below them.
        node.visitChildren(Nodes.FocusTarget) {
            if (it.node.isAttached &&
                (it.focusState == FocusStateImpl.Active ||
                        it.focusState == FocusStateImpl.ActiveParent ||
                        it.focusState == FocusStateImpl.Captured)
            ) {
                // more than one child may be focused; the first one wins.
                return it
            }
        }
        return null
    }

    fun FocusTargetNode.findFocusTarget(): FocusTargetNode? {
        // Follows the ActiveParent chain down until it reaches an Active or Captured node. A
        // Captured node stops the descent and is returned itself.
        when (focusState) {
            FocusStateImpl.Active -> {
                return this
            }

            FocusStateImpl.ActiveParent -> {
                node.visitChildren(Nodes.FocusTarget) {
                    val focusTarget = it.findFocusTarget()
                    if (focusTarget != null) return focusTarget
                }
                // An ActiveParent whose children yield no target returns null.
                return null
            }

            FocusStateImpl.Captured -> {
                return this
            }

            FocusStateImpl.Inactive -> {
                return null
            }
        }
    }

    /**
     * Maps a single-bit flag to its bit position, for example 1→0, 8→3 and 512→9. Combined flags
     * such as 3 throw.
     */
    fun typeToIndex(type: Int): Int =
        when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

    /**
     * A node without a coordinator yields Rect.Zero. Passing false gives bounds without clipping.
     */
    fun FocusTargetNode.boundsInRoot(): Rect =
        coordinator?.let { it.findRootCoordinates().localBoundingBoxOf(it, false) } ?: Rect.Zero

    /**
     * Requires the layout node to be both attached and placed, so an attached but unplaced node
     * returns false.
     */
    fun FocusTargetNode.hasAttachedLayout(): Boolean =
        coordinator?.layoutNode?.isAttached == true && coordinator?.layoutNode?.isPlaced == true
}
