package app.profile2

import app.base.UiEvent

/** What the profile editing screen asks of [ProfileViewModel]. */
interface ProfileAction : UiEvent
