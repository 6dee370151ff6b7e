package app.profile2

/**
 * The edit dialogs' field labels and placeholders by the names [ProfileInputItem] reads them: the
 * height field takes a whole number, the nickname text and the weight a decimal.
 */
object UpgradeStatus {
    val numberLabel = ProfileDestinations.WeightTitleKey
    val numberPlaceholder = ProfileDestinations.NicknameTitleKey
    val textLabel = ProfileDestinations.ChangePasswordTitleKey
    val textPlaceholder = ProfileDestinations.ChangePasswordKey
    val decimalLabel = ProfileDestinations.AccountKey
    val decimalPlaceholder = ProfileDestinations.ProfileKey
}
