package app.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.coroutines.intrinsics.UiHelpers

/** The speed curve of [points] up to [bpm] (UiHelpers.BpmChart). */
@Composable
fun BpmChart(points: List<*>, bpm: Int, modifier: Modifier) = UiHelpers.BpmChart(points, bpm, modifier, currentComposer, 0)

/** The icon a rope without a brand icon shows. */
fun defaultDeviceIcon(): ImageVector = Icons.Filled.Bluetooth
