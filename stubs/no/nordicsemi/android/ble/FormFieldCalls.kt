// Bridges: the app's form composables under the R8 package-level names decompiled screens call
// (they stand in this package only by R8's naming; no Nordic code).
package no.nordicsemi.android.ble

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.PasswordField
import app.ui.components.PrimaryButton
import app.profile2.ProfileHeader
import data.remote.dto.UserInfo

/** The app's PasswordField. */
@Composable
fun n(value: String, onValueChange: (String) -> Unit, placeholder: String, enabled: Boolean = true, modifier: Modifier = Modifier) =
    PasswordField(value, onValueChange, placeholder, modifier, enabled)

/** The app's PrimaryButton, its height in dp. */
@Composable
fun d(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, loading: Boolean, height: Int) =
    PrimaryButton(text, onClick, modifier, enabled, loading, height.dp)

/** The profile tab's header ([ProfileHeader]). */
@Composable
fun p(user: UserInfo?, loading: Boolean, onClick: () -> Unit) = ProfileHeader(user, loading, onClick)
