/*
 * Fills a row-scoped button body: while loading it shows an 18dp progress spinner with a 2dp
 * stroke, otherwise the confirm label, so the content swaps in place.
 */
package app.profile2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.ConfirmButtonContent(loading: Boolean) {
    if (loading) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            strokeWidth = 2.dp,
        )
    } else {
        Text(
            text = "确认",
        )
    }
}
