package app.screen

/** A text field's text content as the invitation-code field names it (ComposeTextLambda kind 7: "n/6"). */
typealias TextLambda = app.article.ComposeTextLambda
