package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of an "add" button. */
fun addIcon(): ImageVector = Icons.Filled.Add

/** The icon standing for a jump rope in empty lists. */
fun ropeIcon(): ImageVector = Icons.Filled.FitnessCenter
