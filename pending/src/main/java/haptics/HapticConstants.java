/*
 * Holds one shared companion instance, created when the class is first initialised.
 */
package haptics;

public abstract class HapticConstants {
    public static final HapticConstantsCompanion Companion = new HapticConstantsCompanion();
}
