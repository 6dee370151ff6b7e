package app.galdelin

/** The content type of a lazy list's items, under the name the device and feedback lists give it. */
typealias ListItemAction = ListIndexLambda
