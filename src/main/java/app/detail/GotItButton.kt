/*
 * Row-scoped composable that draws a fixed label in the palette's accent color. It has no click
 * handling of its own.
 */
package app.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppPalette
import c2.q_2

// ==================== Action detail: got it button ====================

@Composable
fun RowScope.GotItButton() {
    Text(
        text = "知道了",
        color = AppPalette.accent,
        fontWeight = q_2.j,
    )
}
