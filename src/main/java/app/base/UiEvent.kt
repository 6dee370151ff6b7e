package app.base

/** Marker of a one-shot event a screen sends or receives (input events, effects). */
interface UiEvent
