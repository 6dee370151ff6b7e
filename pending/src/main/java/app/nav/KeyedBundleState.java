/*
 * FormCallback subclass built from a RouteNavigator. Equality needs the same class plus the
 * parent's equality, and the hash is the parent hash times 961.
 */
package app.nav;

public final class KeyedBundleState extends FormCallback {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other != null && other instanceof KeyedBundleState && super.equals(other);
      }
   }

   @Override
   public final int hashCode() {
      return super.hashCode() * 961;
   }

   public KeyedBundleState(RouteNavigator navigator) {
      super(navigator);
   }
}
