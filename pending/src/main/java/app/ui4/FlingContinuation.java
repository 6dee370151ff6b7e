package app.ui4;

/**
 * Suspension frame for EdgeFlingHandler.performFling, keeping the resume result, label, handler
 * and velocity between suspensions.
 */
public final class FlingContinuation extends e8.c_2
{
   public Object result;
   public int label;
   public EdgeFlingHandler handler;
   public long velocity;
   public final EdgeFlingHandler owner;

   public FlingContinuation(EdgeFlingHandler owner, e8.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume; the real arguments live in this frame, hence the placeholder
      // 0L and null.
      this.label |= Integer.MIN_VALUE;
      return this.owner.performFling(0L, null, this);
   }
}
