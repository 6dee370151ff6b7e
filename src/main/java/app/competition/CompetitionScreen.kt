/*
 * Shows the competition tab on CompetitionViewModel: the screen collects its state, turns its
 * one-shot effects into navigation or a log line, and passes the error and coming-soon messages to
 * a snackbar. All user input leaves as action objects through one remembered onAction handler that
 * every child receives. CompetitionContent chooses placeholders or the real list from the loading
 * state, and CompetitionSection draws a titled group of OnlineCompetition cards that each report
 * their own click.
 */
package app.competition

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.galdelin.ScreenStartupTask
import app.galdelin.UiActionHandler
import androidx.navigation.NavHostController
import app.prefs.SetupConfigurer
import app.profile.ui.ContentLambda
import app.theme.AppPalette
import bridge.Lambdas
import data.remote.dto.OnlineCompetition
import kotlinx.coroutines.CoroutineScope
import app.register.ScreenRouteLambda

private const val TAG = "CompetitionScreen"

/**
 * The competition tab: ads, the entries (create, invitation code, multi-rope), the waiting and
 * ongoing competitions, and the invitation-code dialog. The tab shows it without a navigator, so
 * the effects that open a route do so only when one is given.
 */
@Composable
fun CompetitionScreen(viewModel: CompetitionViewModel = viewModel(), navigator: NavHostController? = null) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on the ViewModel, so children get the same handler across recompositions and a new one
    // only when the ViewModel changes.
    val onAction = remember(viewModel) { EventHandler(viewModel, 0) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Runs the startup task once per ViewModel; the cast turns the task object into the effect's
    // suspend block.
    LaunchedEffect(viewModel, ScreenStartupTask(viewModel, null, 2) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(viewModel) {
        viewModel.events.collect { effect ->
            when (effect) {
                // With a null navigator the ?. call skips navigate, so the effect is consumed and
                // dropped.
                UpgradeStatus.CreateCompetitionEffect -> navigator?.navigate("create_competition")
                UpgradeStatus.GamePhaseEffect -> navigator?.navigate("multi_rope")
                // No route shows a competition, the history or the join help.
                else -> Log.d(TAG, "effect without a route: $effect")
            }
        }
    }
    // Restarts whenever the error value changes, null included; kind 0 of MessageEffectCoroutine
    // handles the error, and kind 1 on the next line handles the coming-soon message.
    LaunchedEffect(state.error) { MessageEffectCoroutine(state, snackbarHostState, onAction, 0).invoke() }
    LaunchedEffect(state.comingSoonMessage) { MessageEffectCoroutine(state, snackbarHostState, onAction, 1).invoke() }
    // The snackbar host is built by ScreenRouteLambda on the same snackbarHostState the message
    // effects use.
    Scaffold(
        snackbarHost = Lambdas.`as`(ScreenRouteLambda(snackbarHostState, 0)),
        containerColor = AppPalette.background,
    ) { padding ->
        Box(Modifier.padding(padding)) { CompetitionContent(state, onAction) }
    }
    // Composed after the Scaffold, and only while the state flag is true; the dialog keeps no flag
    // of its own, so closing it depends on the actions it sends.
    if (state.showJoinCompetitionDialog) {
        JoinCompetitionDialog(state, onAction)
    }
}

/** The tab's list; placeholders stand in for it while the first load runs. Pulling refreshes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompetitionContent(state: CompetitionUiState, onAction: (Any?) -> Any?) {
    // True only when all three lists are empty; for example, ads loaded with no competitions gives
    // false, so the real list stays visible during a refresh.
    val empty = state.ads.isEmpty() && state.waitingCompetitions.isEmpty() && state.ongoingCompetitions.isEmpty()
    // The indicator follows isLoading, so it also spins during the first load; a pull sends
    // GattConstants through onAction.
    PullToRefreshBox(isRefreshing = state.isLoading, onRefresh = { onAction(GattConstants) }) {
        // Placeholders (SetupConfigurer 21) appear only while loading with nothing to show;
        // otherwise UiActionHandler 7 builds the list from state and onAction.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = Lambdas.`as`<LazyListScope.() -> Unit>(
                if (state.isLoading && empty) SetupConfigurer(21) else UiActionHandler(7, state, onAction)
            ),
        )
    }
}

/** One competition of a list. */
@Composable
fun CompetitionCard(competition: OnlineCompetition, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppPalette.cardBackground),
        content = Lambdas.`as`<@Composable ColumnScope.() -> Unit>(ContentLambda(competition, 5)),
    )
}
/** A list of competitions under [title], with an optional [actionTitle] button beside it. */
@Composable
fun CompetitionSection(
    title: String,
    actionTitle: String?,
    competitions: List<*>,
    onAction: (() -> Unit)?,
    onCompetitionClick: (OnlineCompetition) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the leftover width, which pushes the optional button to
            // the row's end.
            Text(title, modifier = Modifier.weight(1f), color = AppPalette.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // The button needs both a title and a handler; if either is null, no button is drawn.
            if (actionTitle != null && onAction != null) {
                TextButton(onClick = onAction) { Text(actionTitle, color = AppPalette.primary) }
            }
        }
        if (competitions.isEmpty()) {
            Text("暂无竞赛", modifier = Modifier.padding(vertical = 8.dp), color = AppPalette.textSecondary, fontSize = 14.sp)
        }
        for (competition in competitions) {
            // The list is untyped: this cast throws ClassCastException for an element that is not
            // an OnlineCompetition, and it smart-casts the variable for the card.
            competition as OnlineCompetition
            // Each card's lambda captures its own element, so a click reports the competition that
            // was tapped.
            CompetitionCard(competition) { onCompetitionClick(competition) }
        }
    }
}
