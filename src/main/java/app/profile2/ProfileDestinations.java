/*
 * Holds a fixed table of composable lambdas for profile screens. Each entry binds a shared
 * ProfileScreenContent or ProfileEditContent instance to its own integer key, and every entry
 * passes false as the third constructor flag. Because the wrapped contents are static instances,
 * several entries reuse them instead of building new composables. Field names do not always
 * describe what they wrap; for example, SetWeightKey wraps ChangePasswordAction and ResetKey wraps
 * ChangePasswordTitle. So go by the second argument, not the field name.
 */
package app.profile2;

import compose.lambda.ComposableLambda;

public abstract class ProfileDestinations {
    /**
     * The first argument is the key for this lambda, and each key in this table differs from every
     * other one. BackKey wraps index 0, the row with the back arrow and an English label.
     */
    public static final ComposableLambda BackKey = new ComposableLambda(2073069126, ProfileScreenContent.BackAction, false);
    /**
     * The ProfileEditContent entries are not shown here; only the ProfileScreenContent ones can be
     * traced to a case in that class.
     */
    public static final ComposableLambda SetNicknameTitleKey = new ComposableLambda(1178284822, ProfileEditContent.basicInfoHeader, false);
    public static final ComposableLambda NicknameLabelKey = new ComposableLambda(1683252302, ProfileEditContent.dividerItem, false);
    public static final ComposableLambda NicknameHintKey = new ComposableLambda(1714889424, ProfileEditContent.dividerItemSecond, false);
    public static final ComposableLambda SetGenderKey = new ComposableLambda(1746526546, ProfileEditContent.dividerItemThird, false);
    public static final ComposableLambda SetHeightKey = new ComposableLambda(1778163668, ProfileEditContent.bodyInfoHeader, false);
    public static final ComposableLambda HeightLabelKey = new ComposableLambda(2110589135, ProfileEditContent.dividerItemFourth, false);
    public static final ComposableLambda HeightHintKey = new ComposableLambda(2142226257, ProfileEditContent.accountSecurityHeader, false);
    /**
     * Wraps index 13, which draws the lock-icon row with the password palette color, not a weight
     * title.
     */
    public static final ComposableLambda SetWeightKey = new ComposableLambda(1647098842, ProfileScreenContent.ChangePasswordAction, false);
    public static final ComposableLambda WeightLabelKey = new ComposableLambda(1199643154, ProfileEditContent.confirmButton, false);
    public static final ComposableLambda WeightHintKey = new ComposableLambda(-588226668, ProfileEditContent.cancelButton, false);
    /**
     * Wraps index 1, a plain text item. The icon-and-text return row is index 11, which sits under
     * CancelKey.
     */
    public static final ComposableLambda ReturnKey = new ComposableLambda(1670928857, ProfileScreenContent.SetNicknameAction, false);
    public static final ComposableLambda ChangePasswordTitleKey = new ComposableLambda(2146365226, ProfileScreenContent.NicknameAction, false);
    public static final ComposableLambda ChangePasswordKey = new ComposableLambda(-1898500791, ProfileScreenContent.EnterNicknameAction, false);
    public static final ComposableLambda NicknameInputKey = new ComposableLambda(-788610245, ProfileEditContent.confirmButtonSecond, false);
    public static final ComposableLambda HeightInputKey = new ComposableLambda(1888916601, ProfileEditContent.cancelButtonSecond, false);
    /**
     * Wraps index 4, a plain text item.
     */
    public static final ComposableLambda WeightInputKey = new ComposableLambda(1823638292, ProfileScreenContent.SetGenderAction, false);
    public static final ComposableLambda GenderKey = new ComposableLambda(630800277, ProfileEditContent.confirmButtonThird, false);
    public static final ComposableLambda GenderHintKey = new ComposableLambda(-986640173, ProfileEditContent.cancelButtonThird, false);
    /**
     * Wraps index 5, a plain text item; the next two ScreenContent entries wrap indices 6 and 7.
     */
    public static final ComposableLambda HeightTitleKey = new ComposableLambda(-1051918482, ProfileScreenContent.SetHeightAction, false);
    public static final ComposableLambda WeightTitleKey = new ComposableLambda(-261055619, ProfileScreenContent.HeightAction, false);
    public static final ComposableLambda NicknameTitleKey = new ComposableLambda(387171838, ProfileScreenContent.EnterHeightAction, false);
    public static final ComposableLambda GenderTitleKey = new ComposableLambda(1288112540, ProfileEditContent.confirmButtonFourth, false);
    public static final ComposableLambda PasswordKey = new ComposableLambda(1357760414, ProfileEditContent.cancelButtonFourth, false);
    /**
     * Wraps index 8; AccountKey and ProfileKey below wrap indices 9 and 10.
     */
    public static final ComposableLambda PasswordHintKey = new ComposableLambda(-2023125213, ProfileScreenContent.SetWeightAction, false);
    public static final ComposableLambda AccountKey = new ComposableLambda(676807860, ProfileScreenContent.WeightAction, false);
    public static final ComposableLambda ProfileKey = new ComposableLambda(1848016531, ProfileScreenContent.EnterWeightAction, false);
    public static final ComposableLambda SaveKey = new ComposableLambda(829374030, ProfileEditContent.cancelButtonFifth, false);
    public static final ComposableLambda CancelKey = new ComposableLambda(-213527951, ProfileScreenContent.ReturnAction, false);
    public static final ComposableLambda ConfirmKey = new ComposableLambda(1385187506, ProfileEditContent.cancelButtonSixth, false);
    /**
     * Wraps index 12, which shows the same escaped text as index 13 but without an icon.
     */
    public static final ComposableLambda ResetKey = new ComposableLambda(-2131918579, ProfileScreenContent.ChangePasswordTitle, false);
}
