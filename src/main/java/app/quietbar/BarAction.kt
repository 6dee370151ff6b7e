package app.quietbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The top bar's open-in-browser action icon. */
val barActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.OpenInBrowser, contentDescription = "在浏览器中打开") }
