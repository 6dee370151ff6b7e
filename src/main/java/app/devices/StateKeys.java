/*
 * Holds four q0.a_2 constants, each pairing an integer key with a ScanScreenContent value and
 * false; they are created once, when the class loads.
 */
package app.devices;

public abstract class StateKeys {

    public static final q0.a_2 firstKey = new q0.a_2(415303826, ScanScreenContent.DISCONNECT_BUTTON, false);
    public static final q0.a_2 secondKey = new q0.a_2(-444336537, ScanScreenContent.CANCEL_UPGRADE_BUTTON, false);
    public static final q0.a_2 thirdKey = new q0.a_2(-1610102764, ScanScreenContent.SCANNING_ITEM, false);
    public static final q0.a_2 fourthKey = new q0.a_2(979188235, ScanScreenContent.SCAN_RESULTS_HEADER, false);
}
