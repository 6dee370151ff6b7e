// Bridge: R8 name of androidx.compose.foundation.lazy.grid's GridCells as the device grid builds it.
package v

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

/** GridCells.Adaptive(100.dp): as many 100 dp device cards as fit in a row. */
fun a_2(): GridCells = GridCells.Adaptive(100.dp)
