/*
 * A stateless stepper for one date field: a bordered, rounded box with a down arrow, the value
 * padded to two digits and an up arrow. Each arrow works out the next value and passes it to
 * onValueChange. The shown number changes only after the caller stores that value and recomposes
 * with it.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette

/**
 * A number field of the date picker: [value] between two arrows that step it through [range],
 * wrapping from one end to the other.
 */
@Composable
fun NumberPicker(value: Int, onValueChange: (Int) -> Unit, range: IntRange) {
    Surface(shape = RoundedCornerShape(8.dp), border = BorderStroke(1.dp, AppPalette.border)) {
        // weight(1f) on the Text gives the number all the width left between the two arrow
        // buttons.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Down subtracts one, but at or below range.first it wraps to range.last: 1 in 1..12
            // becomes 12. A value already below the range also jumps to the top.
            IconButton(onClick = { onValueChange(if (value <= range.first) range.last else value - 1) }) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "减少")
            }
            // padStart pads only up to two characters: 5 shows as 05, while 2024 and -1 are
            // already two or more characters and show unchanged.
            Text(
                value.toString().padStart(2, '0'),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Up mirrors down: at or above range.last it wraps to range.first, so 59 in 0..59
            // becomes 0, and a value above the range also wraps to the bottom.
            IconButton(onClick = { onValueChange(if (value >= range.last) range.first else value + 1) }) {
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "增加")
            }
        }
    }
}
