/*
 * Draws a fixed-content card as a Compose column that fills its parent. At the top sits a rounded,
 * bordered title panel, then flexible space, then a centred two-line slogan and a bordered row
 * with sign-up text beside a square marked QR. Only the header title takes the given color; every
 * other color comes from AppPalette, and all text is literal.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette

// Content of the card: header, slogan and a QR sign-up hint.
class JumpRopeCard(private val color: Color) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // fillMaxSize gives the weighted spacer below spare height to take, and the 20 dp padding
        // insets all content from the card edge.
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp)
        ) {
            // clip comes before background so the fill is rounded, and padding comes last so the
            // 16 dp gap sits inside the border.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppPalette.cardBackground)
                    .border(1.dp, AppPalette.border, RoundedCornerShape(8.dp))
                    .padding(16.dp)
            ) {
                Column {
                    // This is the only element tinted with the constructor color.
                    Text(
                        "星河运动", color = color, fontSize = 22.sp,
                        fontWeight = FontWeight.Bold)
                    Text("好好跳绳 天天向上",
                        color = AppPalette.textSecondary, fontSize = 12.sp)
                }
            }
            // Takes all the height the other children leave, which pushes the slogan and the QR
            // box to the bottom of the card.
            Spacer(Modifier.weight(1f))
            // fillMaxWidth gives the centred alignment the full card width to centre within.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("轻生活",
                    color = AppPalette.textSecondary, fontSize = 18.sp,
                    fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(8.dp))
                Text("享跳自我!",
                    color = AppPalette.textPrimary, fontSize = 28.sp,
                    fontWeight = FontWeight.Bold)
            }
            // Fixed gap between the slogan and the QR box.
            Spacer(Modifier.height(24.dp))
            // A height of 100 dp minus 12 dp of padding at top and bottom leaves 76 dp, exactly
            // the height of the square on the right.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .border(1.dp, AppPalette.border, RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column whatever width the 76 dp square leaves, so
                    // long text wraps instead of pushing the square out of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text("扫描二维码",
                            color = AppPalette.textPrimary, fontSize = 14.sp,
                            fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(4.dp))
                        Text("登录注册即可加入",
                            color = AppPalette.textSecondary, fontSize = 12.sp)
                    }
                    // Placeholder square for the QR code
                    Box(
                        modifier = Modifier
                            .size(76.dp)
                            .background(AppPalette.accent.copy(alpha = 0.25f), RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("QR", color = AppPalette.textSecondary, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
