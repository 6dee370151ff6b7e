// The key-input branch of RegisterEventHandler (kinds 6 and up): compose-foundation's
// TextFieldKeyInput.process, which R8 merged into the app's lambda group. The real library's copy
// is the one built; this decompiled copy stays out of the build.
package app.register

import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.task.t0_2
import i0.s1_2
import kotlin.jvm.internal.Ref
import app.flow.x0_2

internal fun RegisterEventHandler.keyInput(o: Any?): Any? {
                    // The argument's a is taken as the Android KeyEvent, and receiver supplies the
                    // field's input state.
                    val keyEvent = (o as i1.c_2).a
                    val input = receiver as x0_2
                    val selectionState = input.f
                    val editable = input.d
                    // consumed starts true, and each path that does not handle the event sets it
                    // to false. Its final value is the function's result.
                    var consumed = true
                    val typedCommand: d2.a_2?
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val combiner = input.i
                        val unicodeChar = keyEvent.unicodeChar
                        // codePoint stays null for a dead key, so that press types nothing.
                        val codePoint: Int?
                        if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            // Dead key: remember the accent and wait for the next character
                            combiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            codePoint = null
                        } else {
                            // A stored accent is cleared whatever follows, so it applies to the
                            // next character only.
                            val deadKey = combiner.a
                            if (deadKey != null) {
                                combiner.a = null
                                val deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
                                // getDeadChar returns 0 when the accent and character do not
                                // combine. For example, grave plus 'a' gives 'à', but grave plus
                                // 'x' gives 0, so plain 'x' is typed and the accent is lost.
                                codePoint = if (deadChar == 0) unicodeChar else deadChar
                            } else {
                                codePoint = unicodeChar
                            }
                        }
                        typedCommand = if (codePoint != null) {
                            d2.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        typedCommand = null
                    }

                    if (typedCommand != null) {
                        // Typed text is applied only when editable is true, and selectionState.a
                        // is reset after the edit. A read-only field leaves the event unconsumed.
                        if (editable) {
                            input.a(y0.a_2.d(typedCommand))
                            selectionState.a = null
                        } else {
                            consumed = false
                        }
                    } else {
                        // Only when B returns 2 is the event mapped to a command. A mapping of 0
                        // means no command and leaves the event unconsumed.
                        if (i1.f_2.B(keyEvent) == 2) {
                            val command = input.j.a(keyEvent)
                            if (command != 0) {
                                // Commands 18–25 and 44–48 change the text, so they need editable.
                                // Commands 1–17 and 26–43 run on a read-only field too, and any
                                // other number throws.
                                val editsText = when (command) {
                                    in 1..17, in 26..43 -> false
                                    in 18..25, in 44..48 -> true
                                    else -> throw NullPointerException()
                                }
                                if (!editsText || editable) {
                                    val consumedRef = Ref.BooleanRef()
                                    consumedRef.element = true
                                    val block = s1_2(command, input, consumedRef)
                                    val value = input.c
                                    // The block works on a t0_2 built from the current value. Only
                                    // when its f or g differs from the value's b or a is a new
                                    // value sent through k.
                                    val selection = t0_2(value, input.g, input.a.d(), selectionState)
                                    block.invoke(selection)
                                    if (!x1.a0_2.a(selection.f, value.b) || selection.g != value.a) {
                                        input.k.invoke(d2.e0.a(value, selection.g, selection.f, 4))
                                    }
                                    input.h?.e = true
                                    // The block may clear consumedRef, so the result is whatever
                                    // value it left there.
                                    consumed = consumedRef.element
                                } else {
                                    consumed = false
                                }
                            } else {
                                consumed = false
                            }
                        } else {
                            consumed = false
                        }
                    }
                    consumed
}
