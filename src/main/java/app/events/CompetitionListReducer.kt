package app.events

/** The create-competition form's reducer storing loaded categories (kind 1) or items (kind 2). */
typealias CompetitionListReducer = app.achievement.GridContentLambda
