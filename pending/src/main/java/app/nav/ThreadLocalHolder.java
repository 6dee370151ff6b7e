/*
 * Holds one shared ThreadLocalHolderCompanion instance, reachable as Companion.
 */
package app.nav;

public final class ThreadLocalHolder {
   public static final ThreadLocalHolderCompanion Companion = new ThreadLocalHolderCompanion();

   static {
      new ThreadLocal<>();
   }
}
