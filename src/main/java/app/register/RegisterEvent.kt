package app.register

import app.base.UiEvent

/** An input event of the register form. */
interface RegisterEvent : UiEvent
