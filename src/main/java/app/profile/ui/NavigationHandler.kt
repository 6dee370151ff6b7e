/*
 * String callback that sends handleAction a FormSubmitted when kind is 0, otherwise a DetailRoute.
 */
package app.profile.ui

class NavigationHandler(
    private val navigator: ShareViewModel,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            0 -> navigator.handleAction(FormSubmitted(it))
            else -> navigator.handleAction(DetailRoute(it))
        }
    }
}
