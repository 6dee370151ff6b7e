package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A loading placeholder bar (the app's loadingIndicator, g0_2.b): [width] wide (the whole width
 * when none), [height] high, with [cornerRadius] corners.
 */
@Composable
fun loadingIndicator(modifier: Modifier = Modifier, width: Dp? = null, height: Dp = 16.dp, cornerRadius: Dp) =
    g0_2.b(modifier, width, height.value, cornerRadius.value, currentComposer, 0, 0)
