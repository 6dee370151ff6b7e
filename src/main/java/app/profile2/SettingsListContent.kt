/*
 * Fills the profile lazy list with fourteen items: section headers 0 to 6, each followed by one
 * row. The rows are the image-picker header item, four ProfileFieldRow rows with indices 0 to 3, a
 * RegionFieldRow and a version footer. Every row except the footer receives the same selectedItem
 * state, so they all share one selection.
 */
package app.profile2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class SettingsListContent(
    private val imagePicker: ManagedActivityResultLauncher<String, *>,
    private val selectedItem: MutableState<String?>,
    private val profileState: MutableState<String?>,
    private val addressState: MutableState<String?>,
    private val viewModel: ProfileViewModel,
    private val phoneState: MutableState<String?>,
    private val emailState: MutableState<String?>,
    private val genderState: MutableState<String?>,
    private val birthState: MutableState<String?>,
    private val avatarState: MutableState<String?>,
    private val levelState: MutableState<String?>,
    private val versionState: MutableState<String?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The items are added without keys, so each is identified by its position. Inserting or
        // moving one shifts the identity, and any remembered state, of every item after it.
        scope.item {
            ProfileSectionHeader(0)
        }
        scope.item {
            ProfileHeaderItem(imagePicker, selectedItem, false)
        }
        scope.item {
            ProfileSectionHeader(1)
        }
        scope.item {
            ProfileFieldRow(profileState, selectedItem, 0)
        }
        scope.item {
            ProfileSectionHeader(2)
        }
        scope.item {
            ProfileFieldRow(addressState, selectedItem, 1)
        }
        scope.item {
            ProfileSectionHeader(3)
        }
        scope.item {
            RegionFieldRow(viewModel, phoneState, emailState, genderState, birthState, selectedItem)
        }
        scope.item {
            ProfileSectionHeader(4)
        }
        scope.item {
            ProfileFieldRow(avatarState, selectedItem, 2)
        }
        scope.item {
            ProfileSectionHeader(5)
        }
        scope.item {
            ProfileFieldRow(levelState, selectedItem, 3)
        }
        scope.item {
            ProfileSectionHeader(6)
        }
        scope.item {
            ProfileFooterItem(versionState)
        }
    }
}
