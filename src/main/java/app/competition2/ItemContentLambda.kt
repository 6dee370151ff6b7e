/*
 * Draws one form row of the create-competition list, picked by the index fixed at construction.
 * Indexes 0 to 4 cover name, category, competition item, max challenges and the invitation-code
 * block, and any higher index gives the rewards field. Every row reads from the same uiState and
 * wraps the shared callback in an InputCallback with its own number from 10 to 18. The rewards
 * field has no supporting text or error flag, unlike the name, max-challenges and invitation-code
 * fields.
 */
package app.competition2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.register.InputCallback
import app.theme.AppPalette
import app.material.u4_2
import io.ktor.util.t_2

class ItemContentLambda(
    private val uiState: CreateCompetitionUiState,
    private val callback: (UiEvent) -> Unit,
    private val index: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The index fixes which row appears. For example, index 3 shows the numeric max-challenges
        // field and index 7 falls to the rewards field.
        when (index) {
            0 -> {
                // isError is true exactly when nameError is non-null. ContestLabelRenderer with 0
                // supplies the text under the field.
                u4_2.a(
                    value = uiState.name,
                    onValueChange = InputCallback(10, callback),
                    modifier = Modifier.fillMaxWidth(1.0F),
                    label = CompetitionFieldLabels.nameLabel,
                    placeholder = CompetitionFieldLabels.namePlaceholder,
                    supportingText = ContestLabelRenderer(uiState, 0),
                    isError = (uiState.nameError != null),
                    singleLine = true
                )
            }
            1 -> {
                // Passes the current selection, the available categories, callback 11 and
                // categoryError. An empty category list is still passed through unchanged.
                t_2.f(
                    uiState.selectedCategory,
                    uiState.competitionCategories,
                    InputCallback(11, callback),
                    uiState.categoryError
                )
            }
            2 -> {
                // Same shape as the category row, but built from the selected item,
                // competitionItems, callback 12 and competitionItemError.
                t_2.h(
                    uiState.selectedCompetitionItem,
                    uiState.competitionItems,
                    InputCallback(12, callback),
                    uiState.competitionItemError
                )
            }
            3 -> {
                // The value stays a String. The Number keyboard only shapes input entry, so
                // callback 13 may still receive any text.
                u4_2.a(
                    value = uiState.maxChallenges,
                    onValueChange = InputCallback(13, callback),
                    modifier = Modifier.fillMaxWidth(1.0F),
                    label = CompetitionFieldLabels.maxChallengesLabel,
                    placeholder = CompetitionFieldLabels.maxChallengesPlaceholder,
                    supportingText = ContestLabelRenderer(uiState, 1),
                    isError = (uiState.maxChallengesError != null),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
            }
            4 -> {
                // The switch row and the optional code field are stacked 12dp apart.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // SpaceBetween pushes the label to the start and the switch to the end of the
                    // full-width row.
                    Row(
                        modifier = Modifier.fillMaxWidth(1.0F),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "邀请码 随机生成",
                            color = AppPalette.labelText,
                            fontSize = t_2.Z(16)
                        )
                        // Toggling the switch calls callback 16. When it turns on, the code field
                        // below disappears on the next recomposition.
                        Switch(
                            checked = uiState.autoGenerateInvitationCode,
                            onCheckedChange = InputCallback(16, callback)
                        )
                    }

                    // The code field is only shown when the code is not generated automatically
                    if (!uiState.autoGenerateInvitationCode) {
                        // Uses ContestLabelRenderer with 2 and callback 17, and flags an error
                        // whenever invitationCodeError is non-null.
                        u4_2.a(
                            value = uiState.invitationCode,
                            onValueChange = InputCallback(17, callback),
                            modifier = Modifier.fillMaxWidth(1.0F),
                            label = CompetitionFieldLabels.invitationCodeLabel,
                            placeholder = CompetitionFieldLabels.invitationCodePlaceholder,
                            supportingText = ContestLabelRenderer(uiState, 2),
                            isError = (uiState.invitationCodeError != null),
                            singleLine = true
                        )
                    }
                }
            }
            else -> u4_2.a(
                value = uiState.rewards,
                onValueChange = InputCallback(18, callback),
                modifier = Modifier.fillMaxWidth(1.0F),
                label = CompetitionFieldLabels.rewardsLabel,
                placeholder = CompetitionFieldLabels.rewardsPlaceholder,
                singleLine = true
            )
        }
    }
}
