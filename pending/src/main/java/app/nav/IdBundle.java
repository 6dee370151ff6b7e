/*
 * Immutable pairing of an integer id with a Bundle of state.
 */
package app.nav;

import android.os.Bundle;

public final class IdBundle {
   public final int id;
   public final Bundle state;

   public IdBundle(int id, Bundle state) {
      this.id = id;
      this.state = state;
   }
}
