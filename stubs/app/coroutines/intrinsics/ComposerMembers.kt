// Bridges: R8 names of the Composer members that UiHelpers' decompiled composables call on the real
// Composer (ComposerImpl) and on the scope endRestartGroup returns, each handing on to the real member.
@file:OptIn(InternalComposeApi::class)

package app.coroutines.intrinsics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

internal fun Composer.X(key: Int): Composer = startRestartGroup(key)
internal fun Composer.v(): ScopeUpdateScope? = endRestartGroup()
internal fun Composer.W(key: Int) = startReplaceableGroup(key)
internal fun Composer.u() = endReplaceableGroup()

/** ComposerImpl.end(isNode): closes the node when [isNode], else the replaceable group. */
internal fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
internal fun Composer.t() = endNode()
internal fun Composer.M(): Any? = rememberedValue()
internal fun Composer.i0(value: Any?) = updateRememberedValue(value)
internal fun Composer.f(value: Any?): Boolean = changed(value)
internal fun Composer.d(value: Int): Boolean = changed(value)
internal fun Composer.g(value: Boolean): Boolean = changed(value)
internal fun Composer.h(value: Any?): Boolean = changedInstance(value)
internal fun Composer.E(): Boolean = skipping
internal fun Composer.R() = skipToGroupEnd()
internal fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.Z() = startReusableNode()
internal fun <T> Composer.m(factory: () -> T) = createNode(factory)
internal fun Composer.l0() = useNode()
internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.C(): Boolean = defaultsInvalid
internal fun Composer.T() = startDefaults()
internal fun Composer.s() = endDefaults()
internal val Composer.O: Boolean get() = inserting
internal val Composer.P: Int get() = compoundKeyHash

/** ScopeUpdateScope.updateScope, which R8 writes as setting the scope's block field d. */
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is only set")
    set(block) = updateScope(block)

internal fun ScopeUpdateScope.d(block: (Composer, Int) -> Unit) = updateScope(block)
