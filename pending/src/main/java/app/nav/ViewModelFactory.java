/*
 * Factory whose a method returns a new NavViewModel for any requested class.
 */
package app.nav;

public final class ViewModelFactory implements androidx.lifecycle.y0_2 {
   @Override
   public final androidx.lifecycle.t0_2 a(Class modelClass) {
      return new NavViewModel();
   }
}
