/*
 * Abstract type that only exposes a shared DefaultsCompanion as Companion.
 */
package app.nav;

public abstract class Defaults {
   public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
