/*
 * Builds a box whose content depends on expanded: when true it passes a CountedListContent made
 * from saveableCountSize to io.ktor.utils.io.d0.k, otherwise a SectionListContent made from the
 * count, the three lists and their three click handlers. invoke reads the composer and a
 * changed-flags number, then either calls composer.R() or emits the box node and its content. Each
 * content object comes back from impl.M() and is replaced, via impl.i0, only when one of the
 * values it captures is reported changed or M() returns the i0.k_2.b object itself.
 */
package app.profile2

import i0.*
import androidx.compose.runtime.Composer
import u0.Companion
import app.compose.ComposeHelpers
import app.lists.CountedListContent
import androidx.compose.runtime.SkippableUpdater
import n1.b1_2

/**
 * Box content that shows either a list built from [saveableCountSize] alone
 * (when [expanded]) or the three-section list with its click handlers.
 */
class ExpandableContent(
    @JvmField val expanded: Boolean,
    @JvmField val saveableCountSize: Int,
    @JvmField val firstItems: List<*>,
    @JvmField val onFirstItemClick: (Any?) -> Any?,
    @JvmField val secondItems: List<*>,
    @JvmField val onSecondItemClick: (Any?) -> Any?,
    @JvmField val thirdItems: List<*>,
    @JvmField val onThirdItemClick: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {

    /**
     * composerArg must be a Composer and changedArg a Number; otherwise the casts throw
     * ClassCastException before anything is emitted.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Only the low two bits of changedArg are tested: 2 and 6 both mask to 2, so composer.E()
        // then decides whether composer.R() runs instead of the box, while 0, 1 and 3 always draw
        // the box.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
            composer.R()
        } else {
            val boxModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier.Companion, 400)
            val impl = composer
            impl.W(733328855)
            val measurePolicy = t.m_2.c(u0.a_2.b, false, impl)
            impl.W(-1323940314)
            val keyHash = impl.P
            val localMap = impl.n()
            val nodeFactory = p1.i_2.b
            val content = b1_2.h(boxModifier)
            impl.Z()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            i0.r.O(impl, measurePolicy, p1.i_2.e)
            i0.r.O(impl, localMap, p1.i_2.d)
            val setKeyHash = p1.i_2.f
            if (impl.O || impl.M() != keyHash) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeHelpers.startSkippableContent(0, content, SkippableUpdater<Any?>(impl), impl, 2058660585)
            val empty = i0.k_2.b
            val isExpanded = expanded
            val count = saveableCountSize
            // The expanded branch captures only count, so while expanded a change to the lists or
            // handlers does not lead to a new CountedListContent.
            if (isExpanded) {
                impl.W(2060479873)
                impl.W(482111702)
                val countChanged = impl.d(count)
                var remembered = impl.M()
                if (countChanged || remembered === empty) {
                    remembered = CountedListContent(count, 6)
                    impl.i0(remembered)
                }
                val listContent = remembered as (Any?) -> Any?
                impl.r(false)
                io.ktor.utils.io.d0.k(null, null, null, null, null, null, false, listContent, impl, 0, 255)
                impl.r(false)
            } else {
                impl.W(2062193150)
                impl.W(482165481)
                val countChanged = impl.d(count)
                val first = firstItems
                // Boolean or, unlike ||, evaluates every impl.h and impl.f call even after one
                // returns true; changed6 is true if any of the seven inputs is reported changed.
                val changed1 = countChanged or impl.h(first)
                val onFirst = onFirstItemClick
                val changed2 = changed1 or impl.f(onFirst)
                val second = secondItems
                val changed3 = changed2 or impl.h(second)
                val onSecond = onSecondItemClick
                val changed4 = changed3 or impl.f(onSecond)
                val third = thirdItems
                val changed5 = changed4 or impl.h(third)
                val onThird = onThirdItemClick
                val changed6 = changed5 or impl.f(onThird)
                var remembered = impl.M()
                if (changed6 || remembered === empty) {
                    // The constructor takes the three lists first and the three handlers after
                    // them, unlike the field order of this class; keep that order when adding or
                    // moving arguments.
                    remembered = SectionListContent(count, first, second, third, onFirst, onSecond, onThird)
                    impl.i0(remembered)
                }
                val listContent = remembered as (Any?) -> Any?
                impl.r(false)
                io.ktor.utils.io.d0.k(null, null, null, null, null, null, false, listContent, impl, 0, 255)
                impl.r(false)
            }
            ComposeHelpers.endNodeGroups(impl, false, true, false, false)
        }
        return y7.c0.a
    }
}
