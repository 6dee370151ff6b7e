/*
 * Suspension frame for RecordSyncer.syncPending. L$0 and L$1 keep the syncer and an iterator
 * across suspensions. invokeSuspend stores the result, sets label's top bit, and re-enters
 * syncPending with this frame.
 */
package app.prefs;

import coroutines.ContinuationBase;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationBase {
   public RecordSyncer L$0;
   public Iterator L$1;
   public Object result;
   public int label;
   public final RecordSyncer this$0;

   public IteratorContinuation(RecordSyncer syncer, ContinuationBase completion) {
      super(completion);
      this.this$0 = syncer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncPending(this);
   }
}
