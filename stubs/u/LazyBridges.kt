// Bridges: R8 names of androidx.compose.foundation.lazy's list scope and list state, for the
// decompiled Kotlin that adds a list's items and scrolls a stepper's list.
package u

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import bridge.Lambdas

/** LazyListScope.items(count, key, contentType, itemContent). */
fun LazyListScope.o(count: Int, key: Any?, contentType: Any?, content: Any) =
    items(count, Lambdas.`as`(key), Lambdas.`as`(contentType), Lambdas.`as`(content))

/**
 * The static holder R8 made of LazyListScope's default methods, under the scope's own R8 name; a
 * list builder casts its scope to LazyListScope itself.
 */
object e_2 {
    /** LazyListScope.item(content) with no key or content type. */
    @JvmStatic
    fun n(scope: LazyListScope, content: Any) =
        scope.item(content = Lambdas.`as`<@Composable LazyItemScope.() -> Unit>(content))

    /** LazyListScope.items(count, itemContent) with no key or content type. */
    @JvmStatic
    fun p(scope: LazyListScope, count: Int, itemContent: Any) =
        scope.items(count, itemContent = Lambdas.`as`<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
}

/** The index of the first visible item. */
fun androidx.compose.foundation.lazy.LazyListState.h(): Int = firstVisibleItemIndex

/** Scrolls to item [index]. */
suspend fun androidx.compose.foundation.lazy.LazyListState.f(index: Int) = scrollToItem(index)
