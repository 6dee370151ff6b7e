package bluetooth

/** The achievements grid's items as UiHelpers names them (GridContentLambda kind 0). */
typealias DeviceGridContent = app.achievement.GridContentLambda
