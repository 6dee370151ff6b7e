package app.nav;

import android.content.Context;

/**
 * Adds no behaviour; it only hands the Context to ContestNavigator.
 */
public final class ContextHolder extends ContestNavigator {
   public ContextHolder(Context context) {
      super(context);
   }
}
