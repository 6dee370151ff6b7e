/*
 * Builds the competition tab's top entries from Material 3 cards and buttons, and the skeleton
 * shapes shown in their place while loading. Several bodies are untyped objects from KeyedLambdas
 * or TopBarOrCardContent. Lambdas.as casts them to the slot type the card or button expects, so a
 * body of the wrong shape fails only at that cast or its call. The placeholders share one private
 * card whose corners and colour match MultiRopeEntry.
 */
package app.competition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.skeleton.Skeleton
import app.theme.AppPalette
import app.ui.components.PrimaryButton
import app.ui3.TopBarOrCardContent
import bridge.Lambdas
import coil.compose.AsyncImage
import data.remote.dto.AdItem

// The competition tab's parts above its lists, and the placeholders of its first load.

/** The ads shown above the entries, side by side. */
@Composable
fun AdBanner(ads: List<*>) {
    // The ads scroll sideways with 12 dp between them.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // ads is List<*>, so each item is cast to AdItem, and any other element throws
        // ClassCastException.
        items(ads) { ad ->
            ad as AdItem
            // The cards have a fixed size of 280 by 120 dp. The primaryLight container shows
            // wherever the image draws nothing.
            Card(
                modifier = Modifier.width(280.dp).height(120.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppPalette.primaryLight),
            ) {
                Box(Modifier.fillMaxSize()) {
                    // Crop fills the whole card and trims the overflow rather than leaving empty
                    // bands.
                    AsyncImage(model = ad.imageUrl, contentDescription = ad.title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    // It is drawn after the image, so the title lies over it at the bottom-left. A
                    // null title shows as empty text.
                    Text(
                        ad.title.orEmpty(),
                        modifier = Modifier.align(Alignment.BottomStart).padding(12.dp),
                        color = AppPalette.textPrimary,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/** "创建竞赛". */
@Composable
fun CreateCompetitionEntry(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Full width is chained after whatever modifier the caller passes.
    PrimaryButton("创建竞赛", onClick, modifier.fillMaxWidth(), icon = Icons.Default.Add)
}

/** The card about joining competitions and groups: "去看" and close. */
@Composable
fun JoinInfoCard(onGoSee: () -> Unit, onClose: () -> Unit) {
    // The body is TopBarOrCardContent kind 1, which is given both callbacks.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppPalette.primarySurface),
        content = Lambdas.`as`<@Composable ColumnScope.() -> Unit>(TopBarOrCardContent(onGoSee, onClose, 1)),
    )
}

/** The invitation-code button and the multi-rope entry. */
@Composable
fun CompetitionEntries(onInviteCode: () -> Unit, onMultiRope: () -> Unit) {
    // The invite button comes first, 12 dp above the multi-rope card.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        InviteCodeButton(onInviteCode)
        MultiRopeEntry(onMultiRope)
    }
}

/** "邀请码加入". */
@Composable
fun InviteCodeButton(onClick: () -> Unit) {
    // The height is fixed at 48 dp, and the label body is KeyedLambdas.inviteButtonLambda.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(8.dp),
        content = Lambdas.`as`<@Composable RowScope.() -> Unit>(KeyedLambdas.inviteButtonLambda as Any),
    )
}

/** The "多绳模式" entry. */
@Composable
fun MultiRopeEntry(onClick: () -> Unit) {
    // This Card overload takes onClick, so the whole card is the tap target.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppPalette.cardBackground),
        content = Lambdas.`as`<@Composable ColumnScope.() -> Unit>(KeyedLambdas.modeCardLambda as Any),
    )
}

/** Placeholder of the ads. */
@Composable
fun AdBannerPlaceholder() {
    // The width is passed as null. The height and radius, 120 dp and 12 dp, match the real ad
    // cards.
    Skeleton.Block(width = null, height = 120.dp, radius = 12.dp)
}

/** Placeholder of an entry. */
@Composable
fun EntryPlaceholder() {
    // The placeholders differ only in the body they take from KeyedLambdas.
    PlaceholderCard(KeyedLambdas.cardOneLambda as Any)
}

/** Placeholder of a competition card. */
@Composable
fun CompetitionPlaceholder() {
    PlaceholderCard(KeyedLambdas.cardThreeLambda as Any)
}

/** Placeholder of a section: its title (and action when [withAction]) and one competition row. */
@Composable
fun SectionPlaceholder(withAction: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The title row's skeleton is a 120 dp bar and, only when withAction is set, a 64 dp bar.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Skeleton.Block(width = 120.dp, height = 20.dp, radius = 4.dp)
            // The spacer takes all the space that is left, pushing the action bar to the row's
            // end.
            Spacer(Modifier.weight(1f))
            if (withAction) Skeleton.Block(width = 64.dp, height = 16.dp, radius = 4.dp)
        }
        // One competition card's skeleton sits below the title row.
        PlaceholderCard(KeyedLambdas.cardTwoLambda as Any)
    }
}

/**
 * The shared placeholder frame: full width, 12 dp corners and cardBackground. content must be a
 * ColumnScope composable for the cast.
 */
@Composable
private fun PlaceholderCard(content: Any) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppPalette.cardBackground),
        content = Lambdas.`as`<@Composable ColumnScope.() -> Unit>(content),
    )
}
