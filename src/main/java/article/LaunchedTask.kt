package article

/**
 * The screens' LaunchedEffect blocks as UiHelpers names them: SuspendBlock's branch 0 loads the
 * article of the detail screen, branch 2 the achievements from the statistics.
 */
typealias LaunchedTask = app.article.SuspendBlock
