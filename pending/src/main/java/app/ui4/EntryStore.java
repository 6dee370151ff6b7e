package app.ui4;

import java.util.LinkedHashMap;

/**
 * Mutable holder of an insertion-ordered entry map, a size starting at z0.e_2.b, and a state that
 * is null until set.
 */
public final class EntryStore
{
   public final LinkedHashMap entries;
   public long size;
   public s.n_2 state;

   public EntryStore()
   {
      entries = new LinkedHashMap();
      size = z0.e_2.b;
   }
}
