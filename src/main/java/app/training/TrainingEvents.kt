package app.training

/** Buttons of the training screens, as their click handlers send them. */
object BackClicked
object ConfirmClicked
object StartClicked
object PauseClicked
object ResumeClicked
object StopClicked
object ShareClicked
