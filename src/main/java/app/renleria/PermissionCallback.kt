package app.renleria

/** 将界面事件转交给 ViewModel 处理。 */
internal fun RenleRiaViewModel.forwardEvent(event: RenleRiaEvent) {
    // Passes the event to dispatch unchanged, with no filtering.
    onUiEvent(event)
}
