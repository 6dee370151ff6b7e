/*
 * Two callbacks share one class, and which constructor ran decides the behavior. Kind 0 writes a
 * selection-handle entry into a v1.m_2. Kind 1 replaces text only for a non-start long press and
 * reports whether it acted.
 */
package app.task

import app.task.e0
import app.task.f0_2
import app.task.y0_2

import app.flow.i1_2

class SelectionLambda : Function1<Any?, Any?> {
    val kind: Int
    val owner: Any?
    val isStart: Boolean
    val longPress: Boolean

    constructor(owner: y0_2, isStart: Boolean, longPress: Boolean) {
        this.kind = 0
        this.owner = owner
        this.isStart = isStart
        this.longPress = longPress
    }

    constructor(isStart: Boolean, longPress: Boolean, owner: i1_2, configuration: v1.m_2) {
        this.kind = 1
        this.isStart = isStart
        this.longPress = longPress
        this.owner = owner
    }

    override fun invoke(parameter: Any?): Any? {
        // Records under key f0_2.c an e0 holding SelectionStart or SelectionEnd according to
        // isStart, the owner's position, 3 without a long press or 1 with one, and z7.c0.s of the
        // position.
        fun case0(properties: v1.m_2) {
            val position = (owner as y0_2).a()
            properties.d(
                f0_2.c,
                e0(
                    if (isStart) z.a0_2.SelectionStart else z.a0_2.SelectionEnd,
                    position,
                    if (!longPress) 3 else 1,
                    z7.c0.s(position)
                )
            )
        }

        fun case1(text: x1.e_2): Boolean {
            val state = owner as i1_2
            // Every other combination of isStart and longPress returns false without touching
            // state.
            if (!isStart && longPress) {
                val session = state.e
                val onValueChange = state.t
                if (session != null) {
                    // With a session, f_2 and a_2(text, 1) go through processor.l, and the result
                    // is handed to both the session and onValueChange.
                    val commands = z7.q_2.n(arrayOf<d2.i_2>(d2.f_2(), d2.a_2(text, 1)))
                    val processor = state.d
                    val newValue = processor.l(commands)
                    session.a(null, newValue)
                    onValueChange.invoke(newValue)
                } else {
                    // No input session: replace the whole value and put the cursor at the end
                    val content = text.f
                    // For text "abc" the length is 3, so 3 is passed twice to e_2.t.
                    val length = content.length
                    onValueChange.invoke(
                        d2.e0(content, no.nordicsemi.android.ble.e_2.t(length, length), 4)
                    )
                }
                return true
            } else {
                return false
            }
        }

        val result: Any = when (kind) {
            0 -> case0(parameter as v1.m_2)
            else -> case1(parameter as x1.e_2)
        }
        return result
    }
}
