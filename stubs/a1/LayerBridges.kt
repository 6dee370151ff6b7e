// Bridges: R8 names of the scaleX and scaleY setters of androidx.compose.ui.graphics'
// GraphicsLayerScope, for the decompiled Kotlin that scales a layer (app.article.SwitchedFunction kind 1).
package a1

import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope.scaleX = [value]. */
fun GraphicsLayerScope.d(value: Float) {
    scaleX = value
}

/** GraphicsLayerScope.scaleY = [value]. */
fun GraphicsLayerScope.e(value: Float) {
    scaleY = value
}
