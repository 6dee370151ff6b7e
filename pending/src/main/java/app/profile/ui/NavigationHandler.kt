package app.profile.ui

private class NavigationHandler(
    private val kind: Int,
    private val navigator: ShareViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Kind 0 wraps the string as FormSubmitted; any other kind wraps it as DetailRoute.
        when (kind) {
            0 -> navigator.handleAction(FormSubmitted(it))
            else -> navigator.handleAction(DetailRoute(it))
        }
    }
}
