package app.profile2

/**
 * The settings route's content as the navigation graph (app.galdelin.UiActionHandler) builds it:
 * LazyListItemRenderer kind 3, given the navigator and the app update model.
 */
typealias ProfileContent = LazyListItemRenderer

/** The three-section list as ExpandableContent builds it. */
typealias SectionListContent = ProfileListContent
