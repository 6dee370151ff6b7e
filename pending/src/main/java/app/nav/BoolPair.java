/*
 * Mutable holder of two boolean flags, both false until assigned.
 */
package app.nav;

public final class BoolPair {
   public boolean first;
   public boolean second;
}
