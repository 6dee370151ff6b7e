package app.competition;

/**
 * Static table of q0.a_2 wrappers, each pairing a fixed int key with a content lambda from
 * RoomComposables or InviteCodeContent and the flag false. Most are built inline; the three
 * InviteCodeContent title and hint wrappers are built in the static block after them. Every key in
 * the table is distinct.
 */
public abstract class KeyedLambdas {

    /**
     * Field names run one step ahead of their content: headerItemLambda wraps FIRST_LIST_ITEM and
     * firstItemLambda wraps SECOND_LIST_ITEM, so go by the wrapped constant.
     */
    public static final q0.a_2 headerItemLambda = new q0.a_2(1024661880, RoomComposables.FIRST_LIST_ITEM, false);

    public static final q0.a_2 firstItemLambda = new q0.a_2(94466337, RoomComposables.SECOND_LIST_ITEM, false);

    public static final q0.a_2 secondItemLambda = new q0.a_2(379602240, RoomComposables.THIRD_LIST_ITEM, false);

    /**
     * thirdItemLambda and fourthItemLambda wrap the flagged and unflagged items, not a third and
     * fourth item.
     */
    public static final q0.a_2 thirdItemLambda = new q0.a_2(664738143, RoomComposables.FLAGGED_LIST_ITEM, false);

    public static final q0.a_2 fourthItemLambda = new q0.a_2(949874046, RoomComposables.UNFLAGGED_LIST_ITEM, false);

    public static final q0.a_2 modeCardLambda = new q0.a_2(-620403136, RoomComposables.MULTI_ROPE_CARD, false);

    public static final q0.a_2 enterButtonLambda = new q0.a_2(-1178865065, RoomComposables.GO_SEE_BUTTON_LABEL, false);

    /**
     * The only inline field that is not from RoomComposables; it wraps
     * InviteCodeContent.CloseButton, which is kind 3.
     */
    public static final q0.a_2 closeButtonLambda = new q0.a_2(1802743436, InviteCodeContent.CloseButton, false);

    public static final q0.a_2 inviteButtonLambda = new q0.a_2(-1018710115, RoomComposables.INVITE_CODE_BUTTON_CONTENT, false);

    /**
     * The three card lambdas wrap the title, row and detail skeletons in that order.
     */
    public static final q0.a_2 cardOneLambda = new q0.a_2(1917250148, RoomComposables.CARD_TITLE_SKELETON, false);

    public static final q0.a_2 cardTwoLambda = new q0.a_2(1849714856, RoomComposables.CARD_ROW_SKELETON, false);

    public static final q0.a_2 cardThreeLambda = new q0.a_2(-1489965288, RoomComposables.CARD_DETAIL_SKELETON, false);

    public static final q0.a_2 joinButtonLambda = new q0.a_2(1420067361, RoomComposables.JOIN_BUTTON_LABEL, false);

    public static final q0.a_2 cancelButtonLambda = new q0.a_2(14875683, RoomComposables.CANCEL_BUTTON_LABEL, false);
    /**
     * These three are assigned in the static block below, from InviteCodeContent kinds 0, 1 and 2.
     */
    public static final q0.a_2 codeEntryTitleLambda;
    public static final q0.a_2 inviteCodeTitleLambda;
    public static final q0.a_2 inviteCodeHintLambda;

    static { InviteCodeContent inviteCodeContent = InviteCodeContent.CodeEntryTitle; codeEntryTitleLambda = new q0.a_2(-718202456, inviteCodeContent, false); InviteCodeContent inviteCodeContent2 = InviteCodeContent.InviteCodeTitle; inviteCodeTitleLambda = new q0.a_2(-968127175, inviteCodeContent2, false); InviteCodeContent inviteCodeContent3 = InviteCodeContent.InviteCodeHint; inviteCodeHintLambda = new q0.a_2(-1535039208, inviteCodeContent3, false); }
}
