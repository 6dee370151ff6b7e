package effects

/** A screen's start effect as UiHelpers names it: ScreenDisplayedLogger logs the screen as displayed. */
typealias EffectTask = app.register.ScreenDisplayedLogger
