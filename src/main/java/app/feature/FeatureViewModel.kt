package app.feature

/** An input of a feature screen. */
interface FeatureEvent

/** A screen's ViewModel that takes [FeatureEvent]s. */
interface FeatureViewModel {
    fun onEvent(event: FeatureEvent)
}
