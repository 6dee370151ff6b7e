// Bridge: R8 name of the training screen's composable singletons (app.profile.TrainingComposables);
// d is its cancelAction slot, the "continue" button text of TextButtonContent.
package app.profile

object c_2 {
    @JvmField val d: Any = TextButtonContent.continueButton
}
