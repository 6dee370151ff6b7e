/*
 * Packs many unrelated two-argument callbacks into one Function2: the Int kind fixed at
 * construction picks a branch in invoke, and receiver holds the one captured value that branch
 * casts to its expected type. Branches include composable bodies that skip when their change flags
 * allow, snapshot listeners that queue or forward changed sets, a list saver, alignment callbacks
 * over packed sizes, a modifier fold step and name/value adders. The class keeps no state beyond
 * its two fields; shared state, such as the recompose loop's lock and pending changes, lives in
 * the receiver.
 */
package media.headers

import channels.SignalChannel
import collection.IdentitySet
import components.Ripples
import components.ValuesBuilder
import coroutines.PendingContinuation
import effects.TaskLambda
import foundation.Arrangements
import foundation.Boxes
import foundation.RowLayouts
import foundation.RowScopeImpl
import geometry.PackedPoint
import helpers.ComposeSteps
import java.net.HttpURLConnection
import layout.LayoutMaterializer
import material.InteractionHolder
import material.ShapeLookup
import material.StyleProvider
import material.StyleSet
import material.SurfaceContent
import navigation.ScreenModel
import node.NodeSetters
import overlay.OverlayContent
import platform.ContentHost
import platform.ContentWrapper
import runtime.ComposeHelpers
import runtime.GroupComposer
import runtime.GroupComposerImpl
import runtime.RecomposeLoop
import runtime.RunState
import runtime.UpdaterScope
import saveable.SaveScope
import snapshots.ChangeObserver
import snapshots.TrackedState
import text.SelectionObserver
import text.TextContent
import transition.VisibilityPhase
import transition.VisibilityScopeImpl
import ui.Alignments
import ui.ComposedElement
import ui.ModifierChain
import ui.ModifierElement
import ui.PlacementAlignment
import ui.VerticalAlignment
import unit.Direction
import unit.PackedOffset
import unit.PackedSize
import widgets.FieldState
import widgets.IndicationLambda
import windows.DialogLayout
import windows.PopupLayout
import androidx.compose.ui.draw.clip

// Two-argument lambda whose body is picked by [kind]; [receiver] is the captured value.
class DispatchLambda(@JvmField val receiver: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * Accepts and discards the middle Int, so the instance equals the two-argument form with the
     * last Int as kind.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: Any?, unusedKind: Int, kind: Int) : this(receiver, kind)

    /**
     * Binds a StyleSet to kind 2, which provides its style to the shared label content.
     */
    constructor(styles: StyleSet) : this(styles, 2)

    /**
     * Binds a list-producing saver to kind 15.
     */
    constructor(save: (Any?, Any?) -> Any?) : this(save, 15)

    /**
     * Each branch casts p1, p2 and receiver to the types it expects, so a mismatched kind throws
     * ClassCastException; most branches return Unit, while kind 9 returns a Boolean, 15 a list or
     * null, 17 and 18 a PackedOffset and 19 a ModifierChain.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> { // key/values pair appended to the holder's values
            (receiver as AppTextHolder).values.appendAll(p1 as String, p2 as List<*>)
            Unit
        }
        1 -> { // row laid out around the captured content
            val composer = p1 as GroupComposer
            // Skips only when the low two bits of the flags equal 2 and the composer reports it
            // can skip: flags 6 give 6 and 3 = 2 and may skip, while flags 7 give 3 and always
            // render.
            if (((p2 as Number).toInt() and 3) == 2 && (composer as GroupComposerImpl).canSkip()) {
                composer.skipRest()
            } else {
                val arrangement = Arrangements.start
                val alignment = Alignments.top
                val content = receiver as (Any?, Any?, Any?) -> Any?
                val impl = composer as GroupComposerImpl
                impl.startGroup(693286680)
                val modifier = ModifierChain
                val measureRule = RowLayouts.measureRule(arrangement, alignment, impl)
                impl.startGroup(-1323940314)
                val compoundKey = impl.compoundKey
                val locals = impl.currentLocals()
                val factory = NodeSetters.factory
                val materialized = LayoutMaterializer.skippableMaterializer(modifier)
                impl.startNode()
                // An inserting composer builds a fresh node from the factory; otherwise the node
                // already in the slot is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.reuseNode()
                }
                ComposeHelpers.applyUpdate(impl, measureRule, NodeSetters.setMeasureRule)
                ComposeHelpers.applyUpdate(impl, locals, NodeSetters.setLocals)
                val setKey = NodeSetters.setCompoundKey
                // The compound key is written only on insertion or when the remembered value
                // differs, so an unchanged key causes no update on recomposition.
                if (impl.inserting || impl.rememberedValue() != compoundKey) {
                    ComposeSteps.updateCompoundKey(compoundKey, impl, compoundKey, setKey)
                }
                ComposeSteps.invokeContent(0, materialized, UpdaterScope(impl), impl, 2058660585)
                content.invoke(RowScopeImpl.instance, impl, 6)
                // These four end calls close the scopes opened above, innermost first; removing or
                // reordering one leaves the composer's groups unbalanced.
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
            }
            Unit
        }
        2 -> { // captured style provided to the shared label content
            val composer = p1 as GroupComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as GroupComposerImpl).canSkip()) {
                composer.skipRest()
            } else {
                StyleProvider.provide((receiver as StyleSet).style, SharedLambdas.label, composer, 0)
            }
            Unit
        }
        3 -> {
            (receiver as SurfaceContent).render(ComposeHelpers.changedFlags(9), p1 as GroupComposer)
            Unit
        }
        4 -> { // clipped box carrying the ripple indication
            val composer = p1 as GroupComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as GroupComposerImpl).canSkip()) {
                composer.skipRest()
            } else {
                val modifier = androidx.compose.ui.layout.a_2.c(ModifierChain, "indicatorRipple")
                val clipped = modifier.clip(ShapeLookup.resolve(5, composer))
                val interactions = receiver as InteractionHolder
                val ripple = Ripples.remember(false, 0.0f, 0L, composer, 0, 7)
                Boxes.box(
                    no.nordicsemi.android.ble.e_2.E(clipped, IndicationLambda(2, ripple, interactions)),
                    composer,
                    0
                )
            }
            Unit
        }
        5 -> { // applied snapshot changes queued for recomposition
            val changed = p1 as Set<*>
            val loop = receiver as RecomposeLoop
            var continuation: Any? = null
            // Changes are queued only while the run state is at least Idle; below that the set is
            // dropped and no continuation is taken.
            synchronized(loop.stateLock) {
                if (loop.runState.value >= RunState.Idle) {
                    // An IdentitySet is walked through its backing array up to count instead of an
                    // iterator; other sets use a normal loop with the same filter.
                    if (changed is IdentitySet<*>) {
                        val elements = changed.elements
                        val count = changed.count
                        for (index in 0 until count) {
                            val value = elements[index] as Any
                            // Tracked states not read in the given scope are left out; every other
                            // value is queued as is.
                            if (value !is TrackedState || value.isReadIn(1)) {
                                loop.pendingChanges.add(value)
                            }
                        }
                    } else {
                        for (value in changed) {
                            if (value is TrackedState && !value.isReadIn(1)) {
                                continue
                            }
                            loop.pendingChanges.add(value)
                        }
                    }
                    continuation = loop.takeContinuation()
                }
            }
            // The continuation is taken under the lock but resumed only after the synchronized
            // block ends, so the resume call is not made while stateLock is held.
            if (continuation != null) {
                (continuation as PendingContinuation).resumeWith(Result.success(Unit))
            }
            Unit
        }
        6 -> { // changes forwarded once any of them is relevant
            val changed = p1 as Set<*>
            // The whole set is offered when at least one element matters; an empty set offers
            // nothing.
            if (changed.any { it !is TrackedState || it.isReadIn(4) }) {
                (receiver as SignalChannel).offer(changed)
            }
            Unit
        }
        7 -> { // name/values pair appended to the builder
            (receiver as ValuesBuilder).appendAll(p1 as String, p2 as List<*>)
            Unit
        }
        8 -> {
            io.ktor.utils.io.d0.h(receiver as ScreenModel, p1 as GroupComposer, ComposeHelpers.changedFlags(1))
            Unit
        }
        9 -> { // true only when both phases are post-exit and the owner is inactive
            val current = p1 as VisibilityPhase
            val target = p2 as VisibilityPhase
            val postExit = VisibilityPhase.PostExit
            // For example current PostExit, target PostExit and an inactive owner give true; any
            // other phase or an active owner gives false.
            !(current != postExit || target != postExit || (receiver as VisibilityScopeImpl).owner.active)
        }
        10 -> {
            (receiver as DialogLayout).render(ComposeHelpers.changedFlags(9), p1 as GroupComposer)
            Unit
        }
        11 -> {
            (receiver as PopupLayout).render(ComposeHelpers.changedFlags(9), p1 as GroupComposer)
            Unit
        }
        12 -> {
            (receiver as OverlayContent).render(ComposeHelpers.changedFlags(9), p1 as GroupComposer)
            Unit
        }
        13 -> {
            val composer = p1 as GroupComposer
            // This mask also includes bit 3: flags 2 give 2 and may skip, while flags 10 give 10
            // and always render.
            if (((p2 as Number).toInt() and 0xb) == 2 && (composer as GroupComposerImpl).canSkip()) {
                composer.skipRest()
            } else {
                (receiver as ContentHost).render(8, composer)
            }
            Unit
        }
        14 -> {
            (receiver as ContentWrapper).render(ComposeHelpers.changedFlags(9), p1 as GroupComposer)
            Unit
        }
        15 -> { // saves a list, rejecting items the registry can't store
            val scope = p1 as SaveScope
            // The receiver builds the list from the scope and value; null items pass the check,
            // and a null registry checks nothing.
            val list = (receiver as (Any?, Any?) -> Any?).invoke(scope, p2) as List<*>
            for (index in list.indices) {
                val item = list[index]
                if (item != null) {
                    val registry = scope.registry
                    if (registry != null && !registry.canBeSaved(item)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
            }
            // An empty list saves as null; otherwise a new ArrayList copy is returned.
            if (list.isNotEmpty()) ArrayList(list) else null
        }
        16 -> { // merges the changed set into the pending changes
            val changed = p1 as Set<*>
            val observer = receiver as ChangeObserver
            val pending = observer.pendingChanges
            // Lock-free update: if another thread changes pending between get and compareAndSet,
            // the merge is rebuilt from the new value and retried.
            while (true) {
                val old = pending.get()
                // Null means nothing is pending, so the set is stored alone; a single prior set
                // becomes a two-element list; an existing list gets the set appended; anything
                // else fails.
                val merged: Collection<*> = when (old) {
                    null -> changed
                    is Set<*> -> listOf(old, changed)
                    is List<*> -> (old as Collection<*>) + listOf(changed)
                    else -> ComposeHelpers.fail("Unexpected notification")
                }
                if (pending.compareAndSet(old, merged)) {
                    // Follow-up work goes to the executor only after the merged value is stored
                    // and only when draining reports true.
                    if (ChangeObserver.drainChanges(observer)) {
                        observer.onChangedExecutor.invoke(TaskLambda(observer, 13))
                    }
                    break
                }
            }
            Unit
        }
        17 -> { // vertical alignment within the packed height
            val size = (p1 as PackedSize).packed
            // The height is the low 32 bits of the packed size: packed 0x0000006400000032 gives
            // 50.
            val y = (receiver as VerticalAlignment).align(0, (size and 0xffffffffL).toInt())
            PackedOffset(io.ktor.utils.io.d0.j(0, y))
        }
        18 -> {
            val size = (p1 as PackedSize).packed
            val direction = p2 as Direction
            // Alignment is computed from a zero origin over the whole packed size and the layout
            // direction.
            PackedOffset((receiver as PlacementAlignment).align(0L, size, direction))
        }
        19 -> { // composed elements are materialized before being chained
            val accumulated = p1 as ModifierChain
            var element: ModifierChain = p2 as ModifierElement
            val composer = receiver as GroupComposer
            // A composed element is replaced by what its factory builds from the empty chain, the
            // composer and 0 before chaining; plain elements are chained unchanged.
            if (element is ComposedElement) {
                val factory = element.factory as (Any?, Any?, Any?) -> Any?
                element = no.nordicsemi.android.ble.e_2.t0(
                    composer,
                    factory.invoke(ModifierChain, composer, 0) as ModifierChain
                )
            }
            accumulated.then(element)
        }
        20 -> {
            (receiver as HttpURLConnection).addRequestProperty(p1 as String, p2 as String)
            Unit
        }
        21 -> {
            TextContent.show(receiver as FieldState, p1 as GroupComposer, ComposeHelpers.changedFlags(9))
            Unit
        }
        else -> {
            // Every kind not matched above, including negatives or values over 21, lands here and
            // needs p2 to be a PackedPoint.
            val position = (p2 as PackedPoint).packed
            (receiver as SelectionObserver).onDrag(position)
            Unit
        }
    }
}
