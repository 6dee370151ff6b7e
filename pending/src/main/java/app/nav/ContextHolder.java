package app.nav;

import android.content.Context;
import androidx.navigation.NavHostController;

/**
 * Adds no behaviour; it only hands the Context to NavHostController.
 */
public final class ContextHolder extends NavHostController {
   public ContextHolder(Context context) {
      super(context);
   }
}
