package app.galdelin

/** The training mode under the name the single-rope screen state uses. */
typealias RopeMode = WorkoutMode
