package article

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.article.ArticleUiState
import app.theme.AppColors
import bluetooth.ScanUiState
import bridge.call

/**
 * The screens' top bars with a back button: kind 0 the article's (its title once loaded, else the
 * given one), kind 1 the rope scan's, whose action opens the system Bluetooth settings.
 */
class TopBarContent(private val onBack: () -> Unit, private val first: Any?, private val second: Any?, @JvmField val kind: Int) :
    (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val title = if (kind == 0) {
            ((first as State<*>).value as ArticleUiState).title.ifBlank { second as String }
        } else {
            if (((second as State<*>).value as ScanUiState).scanning) "正在搜索跳绳" else "选择跳绳"
        }
        composer.call {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }
                },
                actions = {
                    if (kind == 1) {
                        IconButton(onClick = {
                            (first as Context).startActivity(
                                Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }) { Icon(Icons.Filled.Bluetooth, "蓝牙设置") }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background),
            )
        }
    }
}
