/*
 * Suspension frame for RecordSyncer.uploadRecord. L$0 keeps a CreateTrainingRecordRequest across
 * suspension. invokeSuspend stores the result, sets label's top bit, and re-enters uploadRecord
 * with a null request and this frame.
 */
package app.prefs;

import coroutines.ContinuationBase;

import data.remote.dto.CreateTrainingRecordRequest;

public final class ResultContinuation extends ContinuationBase {
   public CreateTrainingRecordRequest L$0;
   public Object result;
   public int label;
   public final RecordSyncer this$0;

   public ResultContinuation(RecordSyncer syncer, ContinuationBase completion) {
      super(completion);
      this.this$0 = syncer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.uploadRecord(null, this);
   }
}
