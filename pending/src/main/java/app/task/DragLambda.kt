/*
 * Forwards one drag callback to observer. Kind 0 passes k1.s_2.f(dragDelta, false) to observer.e
 * and then calls dragDelta.a(); any other kind passes the z0.e_2's packed value to observer.c.
 */
package app.task

import app.flow.r0_2

class DragLambda(val observer: r0_2, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(parameterValue: Any?) {
        fun case0(dragDelta: k1.u_2) {
            val offset = k1.s_2.f(dragDelta, false)
            observer.e(offset)
            dragDelta.a()
        }

        fun case1(selectionHandle: z0.e_2) {
            val packedOffset = selectionHandle.a
            observer.c(packedOffset)
        }

        val index2 = kind
        if (index2 == 0) {
            case0(parameterValue as k1.u_2)
        } else {
            case1(parameterValue as z0.e_2)
        }
    }
}
