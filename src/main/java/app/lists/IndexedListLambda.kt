package app.lists

/** The content type of a lazy grid's items, under the name the achievements grid gives it. */
typealias IndexedListLambda = app.galdelin.ListIndexLambda
