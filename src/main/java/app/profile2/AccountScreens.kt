package app.profile2

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.achievement.ItemsBlockLambda
import app.article.ScreenLambda
import app.article.ScreenLambda2
import app.galdelin.UiActionHandler
import app.profile.AppCheckResult
import app.renleria.StateUpdater
import bridge.Lambdas
import bridge.call
import data.remote.dto.Region

/** The profile editing screen (route edit_profile) as the decompiled callers reach it. */
object AccountScreens {
    /** The screen with [viewModel], or the screen's own ProfileViewModel when none is given. */
    @JvmStatic
    fun accountScreen(onBack: () -> Unit, viewModel: ProfileViewModel?, composer: Composer, changed: Int) =
        composer.call { EditProfileScreen(onBack, viewModel ?: viewModel()) }
}

/** A composable lambda block (ComposableLambdaImpl, a decompiled content class) as a lazy item's content. */
private fun item(block: Any): @Composable LazyItemScope.() -> Unit = Lambdas.`as`(block)

/** The same block as a composable without a receiver (dialog titles, icon button contents). */
private fun slot(block: Any): @Composable () -> Unit = Lambdas.`as`(block)

/** The same block as a button's content. */
private fun label(block: Any): @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = Lambdas.`as`(block)

/**
 * The user's profile in rows (avatar, nickname, gender, region, height, weight, password), each
 * opening its editor: the image picker, a dialog, the region picker.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditProfileScreen(onBack: () -> Unit, viewModel: ProfileViewModel) {
    val context = LocalContext.current
    // collectAsState keeps the state in a MutableState, which the decompiled row contents read.
    val uiState = viewModel.uiState.collectAsState() as MutableState<Any?>
    val state = (uiState as State<ProfileUiState>).value

    val showNickname = remember { mutableStateOf<Any?>(false) }
    val showGender = remember { mutableStateOf<Any?>(false) }
    val showHeight = remember { mutableStateOf<Any?>(false) }
    val showWeight = remember { mutableStateOf<Any?>(false) }
    val showPassword = remember { mutableStateOf<Any?>(false) }
    val showRegion = remember { mutableStateOf(false) }
    val regionStep = remember { mutableStateOf(1) }
    val selectedProvince = remember { mutableStateOf<Region?>(null) }
    val selectedCity = remember { mutableStateOf<Region?>(null) }

    val imagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        UiActionHandler(11, context, viewModel) as (Uri?) -> Unit,
    )

    // The outcome of a password change, and any other failure, is told in a toast once.
    LaunchedEffect(state.changePasswordToast) {
        val message = state.changePasswordToast ?: return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        showPassword.value = false
        viewModel.dispatch(StateUpdater(11))
    }
    LaunchedEffect(state.passwordChangeError) {
        val message = state.passwordChangeError ?: return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        viewModel.dispatch(StateUpdater(13))
    }
    LaunchedEffect(state.error) {
        val message = state.error ?: return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        viewModel.dispatch(StateUpdater(3))
    }

    Scaffold(topBar = slot(ScreenLambda(onBack, 13))) { padding: PaddingValues ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            content = SettingsListContent(
                imagePicker, uiState as MutableState<String?>, showNickname as MutableState<String?>,
                showGender as MutableState<String?>, viewModel, showRegion as MutableState<String?>,
                regionStep as MutableState<String?>, selectedProvince as MutableState<String?>,
                selectedCity as MutableState<String?>, showHeight as MutableState<String?>,
                showWeight as MutableState<String?>, showPassword as MutableState<String?>,
            ),
        )
    }

    val userInfo = state.userInfo
    if (showNickname.value == true) {
        InputDialog(showNickname, viewModel, 0, 1, userInfo?.nickname.orEmpty(),
            ProfileDestinations.ReturnKey, ProfileDestinations.WeightLabelKey, 14) { it }
    }
    if (showGender.value == true) {
        val gender = remember { mutableStateOf<Any?>(userInfo?.gender ?: 0) }
        AlertDialog(
            onDismissRequest = { showGender.value = false },
            confirmButton = {
                TextButton(
                    onClick = { ProfileFieldSaver(viewModel, showGender as MutableState<Boolean>, 1)(gender.value!!) },
                    content = label(ProfileDestinations.NicknameInputKey),
                )
            },
            dismissButton = slot(ScreenLambda({ showGender.value = false }, 15)),
            title = slot(ProfileDestinations.WeightInputKey),
            text = { AppCheckResult(11, gender)(currentComposer, 0) },
        )
    }
    if (showHeight.value == true) {
        InputDialog(showHeight, viewModel, 2, 0, userInfo?.height?.toInt()?.toString().orEmpty(),
            ProfileDestinations.HeightTitleKey, ProfileDestinations.GenderKey, 16) { it.toIntOrNull() }
    }
    if (showWeight.value == true) {
        InputDialog(showWeight, viewModel, 3, 2, userInfo?.weight?.toString().orEmpty(),
            ProfileDestinations.PasswordHintKey, ProfileDestinations.GenderTitleKey, 17) { it.toDoubleOrNull() }
    }
    if (showRegion.value) {
        val close = remember { LoadingToggleAction(viewModel, showRegion, regionStep, selectedProvince, selectedCity, 0) }
        RegionPickerDialog(
            provinces = state.provinces,
            cities = state.cities,
            districts = state.districts,
            isLoading = state.isLoadingRegions,
            step = regionStep.value,
            onDismiss = { close() },
            onProvinceSelected = RegionSelectCallback(0, viewModel, selectedProvince, regionStep),
            onCitySelected = RegionSelectCallback(1, viewModel, selectedCity, regionStep),
            onDistrictSelected = RegionPickerContent(selectedProvince, viewModel, selectedCity, showRegion, regionStep),
            onBack = { regionStep.value -= 1 },
        )
    }
    if (showPassword.value == true) {
        PasswordDialog(showPassword, viewModel, state.isChangingPassword)
    }
}

/** The edit list's section headers and dividers, in list order ([index] 0 to 6). */
private val sectionHeaders = listOf(
    ProfileDestinations.SetNicknameTitleKey, ProfileDestinations.NicknameLabelKey, ProfileDestinations.NicknameHintKey,
    ProfileDestinations.SetGenderKey, ProfileDestinations.SetHeightKey, ProfileDestinations.HeightLabelKey,
    ProfileDestinations.HeightHintKey,
)

/** The [index]th header (or divider) of the edit list. */
@Composable
internal fun LazyItemScope.ProfileSectionHeader(index: Int) = item(sectionHeaders[index])(this)

/**
 * The avatar row: the thumbnail of the user's avatar; a tap opens [imagePicker]. The arguments come
 * in the order of ScreenLambda2's swapped form, which draws the row.
 */
@Composable
internal fun ProfileHeaderItem(imagePicker: ManagedActivityResultLauncher<String, *>, uiState: MutableState<*>, swapped: Boolean) =
    ScreenLambda2(10, imagePicker, uiState, swapped).invoke(null)

/** The [kind]th field row (nickname, gender, height, weight); a tap sets [visible] to open its dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.ProfileFieldRow(visible: MutableState<*>, uiState: MutableState<*>, kind: Int) {
    ProfileFieldItem(visible as MutableState<Any?>, uiState as MutableState<Any?>, kind)(this, currentComposer, 0)
}

/** The region row: shows province, city and district; a tap loads the provinces and opens the picker. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun RegionFieldRow(
    viewModel: ProfileViewModel,
    showRegion: MutableState<*>,
    regionStep: MutableState<*>,
    selectedProvince: MutableState<*>,
    selectedCity: MutableState<*>,
    uiState: MutableState<*>,
) {
    val openPicker = remember { LoadingToggleAction(viewModel, showRegion, regionStep, selectedProvince, selectedCity, 1) }
    ProfileItem("地区", { openPicker() }) { AppCheckResult(8, uiState as MutableState<Any?>)(currentComposer, 0) }
}

/** The change-password row (ItemsBlockLambda's entry); a tap sets [showPassword] to open the password dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ProfileFooterItem(showPassword: MutableState<*>) {
    ItemsBlockLambda(1, showPassword as MutableState<Any?>)(null, currentComposer, 0)
}

/**
 * A dialog editing one field as text: [fieldKind] picks ProfileInputItem's field, [saverKind]
 * ProfileFieldSaver's, [dismissKind] ScreenLambda's cancel button; [parse] turns the text into the
 * value saved (null keeps the dialog open).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun InputDialog(
    visible: MutableState<Any?>,
    viewModel: ProfileViewModel,
    saverKind: Int,
    fieldKind: Int,
    initial: String,
    title: Any,
    confirm: Any,
    dismissKind: Int,
    parse: (String) -> Any?,
) {
    val text = remember { mutableStateOf<Any?>(initial) }
    val error = remember { mutableStateOf<Any?>(null) }
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = {
            TextButton(
                onClick = {
                    parse(text.value as String)?.let { ProfileFieldSaver(viewModel, visible as MutableState<Boolean>, saverKind)(it) }
                },
                content = label(confirm),
            )
        },
        dismissButton = slot(ScreenLambda({ visible.value = false }, dismissKind)),
        title = slot(title),
        text = { ProfileInputItem(text, error, fieldKind)(currentComposer, 0) },
    )
}

/** The change-password dialog: the form, its checks (PasswordActionHandler) and the request. */
@Composable
private fun PasswordDialog(visible: MutableState<Any?>, viewModel: ProfileViewModel, loading: Boolean) {
    val oldPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val submit = remember {
        PasswordActionHandler(viewModel::changePassword, oldPassword, error, newPassword, confirmPassword)
    }
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = { TextButton(onClick = submit, enabled = !loading) { ConfirmButtonContent(loading) } },
        dismissButton = slot(ScreenLambda({ visible.value = false }, 18)),
        title = slot(ProfileDestinations.ResetKey),
        text = { PasswordFormContent(loading, oldPassword, error, newPassword, confirmPassword) },
    )
}
