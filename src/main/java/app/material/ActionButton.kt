package app.material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The progress circle a loading list shows, in [color]. */
@Composable
fun ActionButton(color: Color) = CircularProgressIndicator(color = color)
