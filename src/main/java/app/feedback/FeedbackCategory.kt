/*
 * Data for one feedback category: a title and the line that describes it.
 */
package app.feedback

data class FeedbackCategory(
    val title: String,
    val description: String,
)
