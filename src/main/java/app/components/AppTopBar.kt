package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui3.ScreenComponents

/** A screen's top bar (the shared ScreenComponents.TopAppBar): the back button, the title and the screen's [actions]. */
@Composable
fun AppTopBar(onBack: () -> Unit, title: String, actions: @Composable RowScope.() -> Unit = {}) =
    ScreenComponents.TopAppBar(onBack, title, actions = actions)
