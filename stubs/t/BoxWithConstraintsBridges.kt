// Bridges: R8 names of androidx.compose.foundation.layout's BoxWithConstraints scope, as the
// decompiled loading placeholder (app.ui3.BoxWithConstraintsContent) reads it.
package t

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/** BoxWithConstraintsScopeImpl.density, the scope's own (private) density. */
val BoxWithConstraintsScope.a: Density
    get() = javaClass.getDeclaredField("density").apply { isAccessible = true }.get(this) as Density

/** BoxWithConstraintsScopeImpl.constraints. */
val BoxWithConstraintsScope.b: Constraints get() = constraints
