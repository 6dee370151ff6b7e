// Bridge: an R8-merged static holder (not Nordic code; members from several libraries and the app),
// each member handing on to the real API it stands for.
package no.nordicsemi.android.ble

import bridge.colorOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import app.profile2.PasswordInput
import app.login.LoginScreen
import app.login.LoginScreenBody
import app.login.LoginUiState
import app.login.LoginViewModel
import app.agreement.AgreementText
import app.ui.components.PasswordField
import app.ui.components.StatItem
import bridge.call
import bridge.isDefault
import bridge.textUnitOf

object e_2 {
    /** Image(painter, contentDescription, modifier, contentScale = [contentScale], colorFilter). */
    @JvmStatic
    fun i(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier,
          contentScale: androidx.compose.ui.layout.ContentScale, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
          composer: Composer, changed: Int, default: Int) = composer.call {
        androidx.compose.foundation.Image(painter, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)
    }

    /**
     * The app's installer call: opens the system package installer for the APK [file], shared
     * through the app's FileProvider.
     */
    @JvmStatic fun Z(context: android.content.Context, file: java.io.File) {
        val uri = androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Modifier.statusBarsPadding(). */
    @JvmStatic fun G0(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /** Modifier.imePadding(). */
    @JvmStatic fun Y(modifier: Modifier): Modifier = modifier.imePadding()

    /** The app's PrimaryButton. */
    @Composable
    @JvmStatic
    fun d(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false,
          height: Dp = 48.dp, fontSize: TextUnit = 16.sp, icon: ImageVector? = null, colors: ButtonColors? = null) =
        PrimaryButton(text, onClick, modifier, enabled, loading, height, fontSize, icon, colors)

    /** PrimaryButton called with the Composer and its `$default` mask. */
    @JvmStatic
    fun d(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, height: Float,
          fontSize: Any, icon: ImageVector?, colors: ButtonColors?, composer: Composer, changed: Int, default: Int) =
        composer.call {
            PrimaryButton(
                text,
                onClick,
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                default.isDefault(3) || enabled,
                !default.isDefault(4) && loading,
                if (default.isDefault(5)) 48.dp else height.dp,
                if (default.isDefault(6)) 16.sp else textUnitOf(fontSize),
                if (default.isDefault(7)) null else icon,
                if (default.isDefault(8)) null else colors,
            )
        }

    /** The app's password field with a label and a placeholder (app.profile2.PasswordInput). */
    @Composable
    @JvmStatic
    fun n(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, enabled: Boolean) =
        PasswordInput(value, onValueChange, label, placeholder, enabled)
    /**
     * The app's password field with a label and a placeholder (PasswordInput), called with the
     * Composer: [modifier] on the box holding it; bits 4 and 5 of [default] leave modifier and
     * enabled at theirs.
     */
    @JvmStatic
    fun n(value: String, onValueChange: Function1<*, *>, label: String, placeholder: String, modifier: Modifier?,
          enabled: Boolean, composer: Composer, changed: Int, default: Int) = composer.call {
        androidx.compose.foundation.layout.Box(if (default.isDefault(4)) Modifier else modifier ?: Modifier) {
            @Suppress("UNCHECKED_CAST")
            PasswordInput(value, onValueChange as (String) -> Unit, label, placeholder, default.isDefault(5) || enabled)
        }
    }

    /** The app's PasswordField. */
    @Composable
    @JvmStatic
    fun n(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, label: String = "") =
        PasswordField(value, onValueChange, label, modifier)

    /** The app's AgreementText (Java calls it with the Composer, as a composable compiles). */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun o(onLinkClick: Function1<*, Unit>) = AgreementText(onLinkClick as (String) -> Unit)

    /** The app's StatItem. */
    @Composable
    @JvmStatic
    fun s(label: String, value: String, modifier: Modifier = Modifier) = StatItem(label, value, modifier)

    /** The app's LoginScreen, called with the Composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun k(viewModel: LoginViewModel?, onLoginSuccess: () -> Unit, onRegister: () -> Unit, onForgotPassword: () -> Unit,
          onNavigate: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.call { LoginScreen(viewModel, onLoginSuccess, onRegister, onForgotPassword, onNavigate as (String) -> Unit) }

    /** The app's LoginScreenBody, called with the Composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun j(state: LoginUiState, onEvent: (Any?) -> Any?, onSkip: () -> Unit, onAction: () -> Unit, onNavigate: (Any?) -> Any?,
          composer: Composer, changed: Int) =
        composer.call { LoginScreenBody(state, onEvent as (app.login.LoginEvent) -> Unit, onSkip, onAction, onNavigate as (String) -> Unit) }
    /** Modifier.border(width.dp, color, shape). */
    @JvmStatic fun y(modifier: Modifier, width: Float, color: Any, shape: Shape): Modifier =
        modifier.border(width.dp, colorOf(color), shape)

    /** Modifier.drawWithCache(onBuildDrawCache). */
    @JvmStatic fun E(modifier: Modifier, onBuildDrawCache: Function1<*, *>): Modifier =
        @Suppress("UNCHECKED_CAST") modifier.drawWithCache(onBuildDrawCache as CacheDrawScope.() -> DrawResult)
    /** The competition tab's multi-rope entry. */
    @JvmStatic fun f(onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.call { app.competition.MultiRopeEntry { onClick() } }
}
