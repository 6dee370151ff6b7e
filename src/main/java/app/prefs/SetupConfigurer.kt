/*
 * One callable that picks its behaviour by kind: Json builder blocks, Ktor plugin setup, popUpTo
 * options, a horizontal slide transition, a lazy list body and CompetitionUiState updates. Some
 * kinds build on others: kind 2 configures its Json through kind 4, the popUpTo kinds pass an
 * inclusive kind, and kind 17 uses kinds 18 and 19. The argument must match the type its kind
 * casts to, or a ClassCastException is thrown. Any kind not listed produces the invitation code
 * length error.
 */
package app.prefs

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.competition.CompetitionUiState
import app.competition.KeyedLambdas
import app.remote.ProfileLogger
import y6.c
import y6.d
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import q0.item

/**
 * Shared configuration lambdas, selected by [kind].
 */
class SetupConfigurer(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        1 -> {
            (arg as DefaultRequest.DefaultRequestBuilder).url.takeFrom("https://api.service.example/")
            Unit
        }
        2 -> {
            val config = arg as ContentNegotiation.Config
            // The unchecked cast works because at runtime a JsonBuilder.() -> Unit is the same
            // erased one-argument function this class already implements.
            val json = Json(builderAction = SetupConfigurer(4) as JsonBuilder.() -> Unit)
            config.register(ContentType.Application.Json, KotlinxSerializationConverter(json))
            Unit
        }
        3 -> {
            val config = arg as io.ktor.client.plugins.logging.Logging.Config
            config.d = 1
            config.c = ProfileLogger(0)
            Unit
        }
        4 -> {
            val builder = arg as JsonBuilder
            // The content negotiation format is pretty-printed and lenient and also skips unknown
            // keys, whereas kinds 0 and 5 only skip unknown keys.
            builder.prettyPrint = true
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            Unit
        }
        5 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        6 -> {
            (arg as NavOptionsBuilder).popUpTo("login", SetupConfigurer(7) as PopUpToBuilder.() -> Unit)
            Unit
        }
        // Each of these kinds makes popUpTo inclusive, so the target destination is popped as
        // well.
        7, 8, 11, 13, 15, 16 -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
        9 -> {
            (arg as NavOptionsBuilder).popUpTo(0, SetupConfigurer(11) as PopUpToBuilder.() -> Unit)
            Unit
        }
        10 -> {
            (arg as NavOptionsBuilder).popUpTo(0, SetupConfigurer(8) as PopUpToBuilder.() -> Unit)
            Unit
        }
        12 -> {
            (arg as NavOptionsBuilder).popUpTo("login", SetupConfigurer(13) as PopUpToBuilder.() -> Unit)
            Unit
        }
        14 -> {
            (arg as NavOptionsBuilder).popUpTo("main", SetupConfigurer(15) as PopUpToBuilder.() -> Unit)
            Unit
        }
        // Kind 18 returns the full width, so new content enters from the right, and kind 19
        // negates it, so old content leaves to the left; both slides take 300 ms.
        17 -> slideInHorizontally(
            animationSpec = tween(durationMillis = 300),
            initialOffsetX = SetupConfigurer(18) as (Int) -> Int
        ) togetherWith slideOutHorizontally(
            animationSpec = tween(durationMillis = 300),
            targetOffsetX = SetupConfigurer(19) as (Int) -> Int
        )
        18 -> arg as Int
        19 -> -(arg as Int)
        20 -> Unit
        21 -> {
            val scope = arg as LazyListScope
            // Adds five items in a fixed order, with the header first.
            scope.item(content = KeyedLambdas.headerItemLambda)
            scope.item(content = KeyedLambdas.firstItemLambda)
            scope.item(content = KeyedLambdas.secondItemLambda)
            scope.item(content = KeyedLambdas.thirdItemLambda)
            scope.item(content = KeyedLambdas.fourthItemLambda)
            Unit
        }
        // Marks a load as started and clears any earlier error.
        22 -> (arg as CompetitionUiState).copy(isLoading = true, error = null)
        // Joining by invitation code is refused: the error is shown, the dialog closes and the
        // entered code is emptied.
        23 -> (arg as CompetitionUiState).copy(
            error = "线上竞赛通过邀请码参与功能开发中，请直接参与竞赛",
            showJoinCompetitionDialog = false,
            invitationCode = ""
        )
        24 -> (arg as CompetitionUiState).copy(showJoinInfoCard = false)
        25 -> (arg as CompetitionUiState).copy(showJoinCompetitionDialog = true)
        26 -> (arg as CompetitionUiState).copy(showJoinCompetitionDialog = false, invitationCode = "")
        27 -> (arg as CompetitionUiState).copy(error = null)
        28 -> (arg as CompetitionUiState).copy(comingSoonMessage = null)
        else -> (arg as CompetitionUiState).copy(error = "邀请码必须是6个字符")
    }
}
