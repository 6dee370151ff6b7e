// Bridge support: lets decompiled code, which passes the Composer by hand, run a real composable
// with that Composer. A composable lambda is a Function2(Composer, Int) once compiled.
package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
