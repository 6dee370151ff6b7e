/*
 * Mutable record of six settings fields, initially zero, false or null.
 */
package app.nav;

public final class SettingsState {
   public int version;
   public String name;
   public boolean enabled;
   public boolean hidden;
   public int level;
   public int mode;
}
