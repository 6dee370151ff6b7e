// Bridge: an R8-merged static holder (members from several libraries), each member handing on to
// the real API it stands for.
package io.ktor.utils.io

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.competition.AdBanner
import app.competition.AdBannerPlaceholder
import app.competition.CompetitionPlaceholder
import app.competition.CompetitionUiState
import app.competition.CompetitionCard
import app.competition.CompetitionContent
import app.competition.CompetitionEntries
import app.competition.CompetitionScreen
import app.competition.CompetitionSection
import app.competition.CompetitionViewModel
import app.competition.CreateCompetitionEntry
import app.competition.EntryPlaceholder
import app.competition.InviteCodeButton
import app.competition.JoinCompetitionDialog
import app.competition.JoinInfoCard
import app.competition.SectionPlaceholder
import androidx.navigation.NavHostController
import bridge.Lambdas
import app.forgotpassword.ForgotPasswordScreen
import app.forgotpassword.ForgotPasswordViewModel
import bridge.call
import data.remote.dto.OnlineCompetition
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Every member here that takes a changed argument ignores it, whereas compiled Compose code reads
 * that mask to decide whether to skip work.
 */
object h0_2 {
    /** The forgot-password screen (route forgot_password), on [viewModel] or, when null, the screen's own. */
    @JvmStatic
    fun m(onBack: () -> Unit, onDone: () -> Unit, viewModel: ForgotPasswordViewModel?, composer: Composer, changed: Int) =
        composer.call { ForgotPasswordScreen(onBack, onDone, viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel()) }

    @JvmStatic fun R(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
    @JvmStatic fun d0(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)

    // The competition tab's composables (app.competition), called with the Composer.

    /** CompetitionScreen; bit 0 of [default] leaves the ViewModel, bit 1 the navigator at theirs. */
    @JvmStatic
    fun i(viewModel: CompetitionViewModel?, navigator: NavHostController?, composer: Composer, changed: Int, default: Int) =
        composer.call {
            // Only bits 0 and 1 of default are read. Bit 0 drops the given ViewModel so that
            // CompetitionScreen picks its own, and bit 1 passes null as the navigator.
            if (default and 1 != 0) CompetitionScreen(navigator = if (default and 2 != 0) null else navigator)
            else CompetitionScreen(viewModel!!, if (default and 2 != 0) null else navigator)
        }

    /** CompetitionContent. */
    @JvmStatic
    fun e(state: CompetitionUiState, onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.call { CompetitionContent(state, onAction) }

    /** CompetitionSection. */
    @JvmStatic
    fun h(title: String, actionTitle: String?, competitions: List<*>, onAction: Function0<*>?, onCompetitionClick: Function1<*, *>,
          composer: Composer, changed: Int) =
        composer.call {
            CompetitionSection(title, actionTitle, competitions, onAction?.let { action -> { action() } },
                Lambdas.`as`<(OnlineCompetition) -> Unit>(onCompetitionClick))
        }

    /** CompetitionCard. */
    @JvmStatic
    fun g(competition: OnlineCompetition, onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.call { CompetitionCard(competition) { onClick() } }

    /** JoinCompetitionDialog. */
    @JvmStatic
    fun c(state: CompetitionUiState, onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.call { JoinCompetitionDialog(state, onAction) }

    /** AdBanner. */
    @JvmStatic
    fun d(ads: List<*>, composer: Composer, changed: Int) = composer.call { AdBanner(ads) }

    /** CreateCompetitionEntry; bit 1 of [default] leaves the modifier at its default. */
    @JvmStatic
    fun s(onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        composer.call { CreateCompetitionEntry({ onClick() }, if (default and 2 != 0) Modifier else modifier!!) }

    /** JoinInfoCard. */
    @JvmStatic
    fun p(onGoSee: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int) =
        composer.call { JoinInfoCard({ onGoSee() }, { onClose() }) }

    /** CompetitionEntries. */
    @JvmStatic
    fun a(onInviteCode: Function0<*>, onMultiRope: Function0<*>, composer: Composer, changed: Int) =
        composer.call { CompetitionEntries({ onInviteCode() }, { onMultiRope() }) }

    /** InviteCodeButton. */
    @JvmStatic
    fun b(onClick: Function0<*>, composer: Composer, changed: Int) = composer.call { InviteCodeButton { onClick() } }

    /** The placeholders of the first load: ads, entry, competition, section. */
    @JvmStatic fun v(changed: Int, composer: Composer) = composer.call { AdBannerPlaceholder() }

    @JvmStatic fun y(changed: Int, composer: Composer) = composer.call { EntryPlaceholder() }

    @JvmStatic fun u(changed: Int, composer: Composer) = composer.call { CompetitionPlaceholder() }

    @JvmStatic fun x(withAction: Boolean, composer: Composer, changed: Int) = composer.call { SectionPlaceholder(withAction) }
}
