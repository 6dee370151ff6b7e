/*
 * Renders one of fifteen fixed profile-screen fragments, chosen by the index given at
 * construction. The static instances for indices 0 to 14 are the ones the destination tables wrap.
 * invoke receives a composer and changed flags from the composition runtime. Every case first
 * checks whether it may skip, and otherwise emits either one text item or one icon-and-label row.
 * Indices 0, 11 and 13 and the default branch build rows through ContestFieldLayout.Item; all
 * other cases draw a single AppText.Text. The only state is the index, so one instance can be
 * reused across compositions.
 */
package app.profile2;

import app.layout.SizeKt;
import app.material.AppText;
import app.material.ContestFieldLayout;
import n6.AppPalette;
import app.ui.training.TrainingComposables;
import compose.graphics.ButtonColors;
import compose.icons.BitmapUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenContent implements Function2 {
    /**
     * Selects the case in invoke. Any value other than 0 to 13 falls to the default branch and
     * renders the add-device row, so the branch covers more than index 14.
     */
    public final int screenIndex;

    public ProfileScreenContent(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * Only screenIndex drives behavior; the field names are labels, and several destinations wrap
     * them under unrelated key names.
     */
    public static final ProfileScreenContent BackAction = new ProfileScreenContent(0);
    public static final ProfileScreenContent SetNicknameAction = new ProfileScreenContent(1);
    public static final ProfileScreenContent NicknameAction = new ProfileScreenContent(2);
    public static final ProfileScreenContent EnterNicknameAction = new ProfileScreenContent(3);
    public static final ProfileScreenContent SetGenderAction = new ProfileScreenContent(4);
    public static final ProfileScreenContent SetHeightAction = new ProfileScreenContent(5);
    public static final ProfileScreenContent HeightAction = new ProfileScreenContent(6);
    public static final ProfileScreenContent EnterHeightAction = new ProfileScreenContent(7);
    public static final ProfileScreenContent SetWeightAction = new ProfileScreenContent(8);
    public static final ProfileScreenContent WeightAction = new ProfileScreenContent(9);
    public static final ProfileScreenContent EnterWeightAction = new ProfileScreenContent(10);
    public static final ProfileScreenContent ReturnAction = new ProfileScreenContent(11);
    public static final ProfileScreenContent ChangePasswordTitle = new ProfileScreenContent(12);
    public static final ProfileScreenContent ChangePasswordAction = new ProfileScreenContent(13);
    public static final ProfileScreenContent AddDeviceAction = new ProfileScreenContent(14);

    @Override
    public Object invoke(Object composerObject, Object changed) {
        switch (screenIndex) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The group is skipped only when the low two bits of changed equal 2 and the
                // composer reports it is skipping; then nothing is emitted. For example, changed 2
                // with skipping true skips, while changed 3, or skipping false, renders. Every
                // case repeats this same test.
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    ImageVector backIcon = TrainingComposables.getArrowBackIcon();
                    // Cases 0 and the default branch pass plain English labels; every other case
                    // passes an escaped string literal.
                    String localized0 = "Back";
                    long backTint = ButtonColors.DEFAULT_COLORS;
                    // The modifier is left null here, so the row takes whatever size Item gives
                    // it; cases 11 and 13 instead size theirs to 20. The tint comes from
                    // ButtonColors.DEFAULT_COLORS.
                    ContestFieldLayout.Item(backIcon, localized0, null, backTint, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer1).getSkipping()) {
                    ((ComposerImpl)composer1).skipToGroupEnd();
                } else {
                    String localized1 = "\u8bbe\u7f6e\u6635\u79f0";
                    // Every text case makes this same call with the same argument list and flags,
                    // differing only in the string. A change to how text is drawn therefore has to
                    // be repeated in each text case to keep them consistent.
                    AppText.Text(localized1, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer1, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer2).getSkipping()) {
                    ((ComposerImpl)composer2).skipToGroupEnd();
                } else {
                    String localized2 = "\u6635\u79f0";
                    // Same text call as case 1, with only the string changed.
                    AppText.Text(localized2, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer3).getSkipping()) {
                    ((ComposerImpl)composer3).skipToGroupEnd();
                } else {
                    String localized3 = "\u8bf7\u8f93\u5165\u6635\u79f0";
                    AppText.Text(localized3, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer4).getSkipping()) {
                    ((ComposerImpl)composer4).skipToGroupEnd();
                } else {
                    String localized4 = "\u8bbe\u7f6e\u6027\u522b";
                    // Same text call as case 1, with only the string changed.
                    AppText.Text(localized4, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer5).getSkipping()) {
                    ((ComposerImpl)composer5).skipToGroupEnd();
                } else {
                    String localized5 = "\u8bbe\u7f6e\u8eab\u9ad8";
                    AppText.Text(localized5, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer6).getSkipping()) {
                    ((ComposerImpl)composer6).skipToGroupEnd();
                } else {
                    // The literal suffix "(cm)" gives this label its height unit; case 9 does the
                    // same with "(kg)".
                    String localized6 = "\u8eab\u9ad8 (cm)";
                    AppText.Text(localized6, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer7).getSkipping()) {
                    ((ComposerImpl)composer7).skipToGroupEnd();
                } else {
                    String localized7 = "\u8bf7\u8f93\u5165\u8eab\u9ad8\uff0c\u5355\u4f4d\uff1a\u5398\u7c73";
                    // A longer escaped string than the label cases, drawn with the same text call.
                    AppText.Text(localized7, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer8).getSkipping()) {
                    ((ComposerImpl)composer8).skipToGroupEnd();
                } else {
                    String localized8 = "\u8bbe\u7f6e\u4f53\u91cd";
                    // Same text call as case 1, with only the string changed.
                    AppText.Text(localized8, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer9).getSkipping()) {
                    ((ComposerImpl)composer9).skipToGroupEnd();
                } else {
                    String localized9 = "\u4f53\u91cd (kg)";
                    AppText.Text(localized9, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer10).getSkipping()) {
                    ((ComposerImpl)composer10).skipToGroupEnd();
                } else {
                    String localized10 = "\u8bf7\u8f93\u5165\u4f53\u91cd\uff0c\u5355\u4f4d\uff1a\u516c\u65a4";
                    // A longer escaped string than the label cases, drawn with the same text call,
                    // like case 7.
                    AppText.Text(localized10, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer11 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer11).getSkipping()) {
                    ((ComposerImpl)composer11).skipToGroupEnd();
                } else {
                    // Reuses the back-arrow icon of case 0, but with an escaped label, a sized
                    // modifier and different flags.
                    ImageVector backIcon11 = TrainingComposables.getArrowBackIcon();
                    String localized11 = "\u8fd4\u56de";
                    Modifier.Companion companion11 = Modifier.Companion;
                    // Builds a size-20 modifier from the empty Modifier companion; case 13 builds
                    // the same one.
                    Modifier modifier11 = SizeKt.size(companion11, 20);
                    // The tint passed is 0L, whereas the other row cases pass a palette or button
                    // color.
                    ContestFieldLayout.Item(backIcon11, localized11, modifier11, 0L, composer11, 432, 8);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer12 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer12).getSkipping()) {
                    ((ComposerImpl)composer12).skipToGroupEnd();
                } else {
                    String localized12 = "\u4fee\u6539\u767b\u5f55\u5bc6\u7801";
                    // Text-only version of the label that case 13 shows next to the lock icon.
                    AppText.Text(localized12, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer13 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer13).getSkipping()) {
                    ((ComposerImpl)composer13).skipToGroupEnd();
                } else {
                    // Pairs the lock icon with the same escaped string as case 12.
                    ImageVector lockIcon = BitmapUtils.getLockIcon();
                    String localized14 = "\u4fee\u6539\u767b\u5f55\u5bc6\u7801";
                    Modifier.Companion companion14 = Modifier.Companion;
                    Modifier modifier13 = SizeKt.size(companion14, 20);
                    // The tint comes from AppPalette.PASSWORD_COLOR, which only this case uses.
                    long passwordColor = AppPalette.PASSWORD_COLOR;
                    ContestFieldLayout.Item(lockIcon, localized14, modifier13, passwordColor, composer13, 432, 0);
                }
                return Unit.INSTANCE;
            // Handles index 14 and any value not matched above.
            default:
                Composer composer14 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl)composer14).getSkipping()) {
                    ((ComposerImpl)composer14).skipToGroupEnd();
                } else {
                    ImageVector addIcon = BitmapUtils.getAddIcon();
                    String localized = "Add device";
                    long deviceColor = AppPalette.DEVICE_COLOR;
                    // Add-device row with no modifier, tinted with AppPalette.DEVICE_COLOR.
                    ContestFieldLayout.Item(addIcon, localized, null, deviceColor, composer14, 48, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
