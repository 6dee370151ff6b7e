package data.remote.dto

/** One row of a titled list (app.profile2.LazyListItemRenderer); a tap hands the row to its list's handler. */
data class ListItem(val title: String)
