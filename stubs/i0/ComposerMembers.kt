// Bridges: R8 names of the Composer (ComposerImpl) members that decompiled Kotlin calls on the real
// Composer, each handing on to the real member. A file that calls them imports i0.*.
@file:OptIn(InternalComposeApi::class)

package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.X(key: Int): Composer = startRestartGroup(key)
fun Composer.v(): ScopeUpdateScope? = endRestartGroup()
fun Composer.W(key: Int) = startReplaceableGroup(key)
fun Composer.u() = endReplaceableGroup()

/** ComposerImpl.end(isNode): closes the node when [isNode], else the replaceable group. */
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.t() = endNode()
fun Composer.M(): Any? = rememberedValue()
fun Composer.i0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.E(): Boolean = skipping
fun Composer.R() = skipToGroupEnd()
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.Z() = startReusableNode()
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.l0() = useNode()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.C(): Boolean = defaultsInvalid
fun Composer.T() = startDefaults()
fun Composer.s() = endDefaults()
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash

/** ComposerImpl.apply(value, block): runs [block] on the current node with [value]. */
fun <T> Composer.b(value: Int, block: T.(Int) -> Unit) = apply(value, block)
/** ScopeUpdateScope.updateScope, which R8 writes as setting the scope's block field d. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is only set")
    set(block) = updateScope(block)
