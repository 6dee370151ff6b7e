/*
 * Renders one of two screens as a composable lambda, chosen by which constructor set kind. Kind 0
 * remembers a StateEventDispatcher for the view model, takes the value z7.p_2.E returns for the
 * connected-device list and the holder's Integer, and hands them with onAction to
 * JumpRopeScreens.w. Kind 1 reads period, anchor date and mode from the statistics state,
 * remembers five callbacks built from the context, state and share view model, and hands all of
 * them to StatsScreenKt.e. Both kinds skip their body when the flags' low two bits equal 2 and the
 * composer is skipping.
 */
package app.galdelin;

import android.content.Context;
import app.device.RopeDevice;
import app.profile.ui.NavigationHandler;
import app.profile.ui.ShareActionRunner;
import app.profile.ui.ShareViewModel;
import app.profile.ui.StatsScreenKt;
import app.profile.ui.TrainingStatisticsUiState;
import app.ui.JumpRopeScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.time.LocalDate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Two constructors fix kind. Kind 0 expects source to be a GaldeLinViewModel and holder a
 * State of Integer. Kind 1 expects source to be a Context and holder a ShareViewModel, and the
 * casts in invoke throw if these are mixed.
 */
public final class ScreenContent implements Function2 {

    /**
     * Fixed by the constructor used: 0 for the view-model screen and 1 for the statistics screen;
     * the switch sends every non-zero value to the statistics branch.
     */
    public final int kind;

    public final Function0 onAction;
    public final Object holder;
    /**
     * Kind 0 expects a GaldeLinUiState value here and kind 1 a TrainingStatisticsUiState; each
     * branch casts getValue() to its own type.
     */
    public final State uiState;
    public final Object source;

    public ScreenContent(Function0 onAction, GaldeLinViewModel source, State uiState, State holder) {
        this.kind = 0;
        this.onAction = onAction;
        this.source = source;
        this.uiState = uiState;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                GaldeLinViewModel galdeLinViewModel = (GaldeLinViewModel) this.source;
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replaceable group keeps the remembered slot at a stable position;
                    // startReplaceableGroup and endReplaceableGroup must stay paired, or the
                    // composer's group structure breaks.
                    composerImpl.startReplaceableGroup(-477448130);
                    boolean invalid = composerImpl.changedInstance(galdeLinViewModel);
                    Object remembered = composerImpl.rememberedValue();
                    // A new dispatcher is built only when the view model instance changed or the
                    // slot still holds the i0.k_2.b marker, as on first composition; otherwise the
                    // stored one is reused, so the callback keeps its identity across
                    // recompositions.
                    if (invalid || remembered == i0.k_2.b) {
                        remembered = new StateEventDispatcher(galdeLinViewModel, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 dispatcher = (Function0) remembered;
                    composerImpl.endReplaceableGroup();
                    // connectedDevices is passed to z7.p_2.E and the result cast to RopeDevice, so
                    // whatever it returns must be a RopeDevice or null.
                    RopeDevice connectedDevice = (RopeDevice) z7.p_2.E(((GaldeLinUiState) this.uiState.getValue()).connectedDevices);
                    Integer value = (Integer) ((State) this.holder).getValue();
                    JumpRopeScreens.w(this.onAction, dispatcher, connectedDevice, value, composerImpl, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                Context context = (Context) this.source;
                ShareViewModel shareViewModel = (ShareViewModel) this.holder;
                if ((changed2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    State observableState = this.uiState;
                    String period = ((TrainingStatisticsUiState) observableState.getValue()).period;
                    LocalDate anchorDate = ((TrainingStatisticsUiState) observableState.getValue()).anchorDate;
                    String mode = ((TrainingStatisticsUiState) observableState.getValue()).mode;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.startReplaceableGroup(-207417303);
                    // The non-short-circuit | makes both changed() and changedInstance() run on
                    // every pass; each call advances the composer's slot cursor and records its
                    // value, so || would leave the context check out of step whenever the state
                    // check is true.
                    boolean invalid2 = composerImpl2.changed(observableState) | composerImpl2.changedInstance(context);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (invalid2 || remembered2 == i0.k_2.b) {
                        // GaldeLinAction is rebuilt when either the statistics state or the
                        // context changes, so the callback is rebuilt with the current pair.
                        remembered2 = new GaldeLinAction(3, context, observableState);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    Function0 contextAction = (Function0) remembered2;
                    composerImpl2.endReplaceableGroup();
                    // The next four groups remember callbacks keyed only on the share view model
                    // instance; NavigationHandler and ShareActionRunner each appear twice, told
                    // apart by their 0 or 1 second argument.
                    composerImpl2.startReplaceableGroup(-207399779);
                    boolean invalid3 = composerImpl2.changedInstance(shareViewModel);
                    Object remembered3 = composerImpl2.rememberedValue();
                    if (invalid3 || remembered3 == i0.k_2.b) {
                        remembered3 = new NavigationHandler(shareViewModel, 0);
                        composerImpl2.updateRememberedValue(remembered3);
                    }
                    Function1 navigationHandler = (Function1) remembered3;
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.startReplaceableGroup(-207396581);
                    boolean invalid4 = composerImpl2.changedInstance(shareViewModel);
                    Object remembered4 = composerImpl2.rememberedValue();
                    if (invalid4 || remembered4 == i0.k_2.b) {
                        remembered4 = new NavigationHandler(shareViewModel, 1);
                        composerImpl2.updateRememberedValue(remembered4);
                    }
                    Function1 secondNavigationHandler = (Function1) remembered4;
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.startReplaceableGroup(-207393515);
                    boolean invalid5 = composerImpl2.changedInstance(shareViewModel);
                    Object remembered5 = composerImpl2.rememberedValue();
                    if (invalid5 || remembered5 == i0.k_2.b) {
                        remembered5 = new ShareActionRunner(shareViewModel, 0);
                        composerImpl2.updateRememberedValue(remembered5);
                    }
                    Function0 shareAction = (Function0) remembered5;
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.startReplaceableGroup(-207390767);
                    boolean invalid6 = composerImpl2.changedInstance(shareViewModel);
                    Object remembered6 = composerImpl2.rememberedValue();
                    if (invalid6 || remembered6 == i0.k_2.b) {
                        remembered6 = new ShareActionRunner(shareViewModel, 1);
                        composerImpl2.updateRememberedValue(remembered6);
                    }
                    Function0 secondShareAction = (Function0) remembered6;
                    composerImpl2.endReplaceableGroup();
                    // Arguments go in a fixed order: the three state fields, onAction, the context
                    // callback, the two navigation handlers, the two share actions, then the
                    // composer and 0.
                    StatsScreenKt.e(period, anchorDate, mode, this.onAction, contextAction, navigationHandler, secondNavigationHandler, shareAction, secondShareAction, composerImpl2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for kind 1; the statistics state arrives as a MutableState but is stored and read
     * through the State field.
     */
    public ScreenContent(Function0 onAction, MutableState uiState, Context context, ShareViewModel shareViewModel) {
        this.kind = 1;
        this.onAction = onAction;
        this.uiState = uiState;
        this.source = context;
        this.holder = shareViewModel;
    }
}
