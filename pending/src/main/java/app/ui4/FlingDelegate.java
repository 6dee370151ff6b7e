package app.ui4;

/**
 * Stateless singleton FlingHandler that adds no behaviour: it runs the given fling with the
 * velocity unchanged, never reports a fling in progress, maps offsets through the transform alone,
 * and adds an empty Modifier.
 */
public final class FlingDelegate implements FlingHandler
{
   public static final FlingDelegate INSTANCE;

   @Override
   public final Object performFling(long velocity, q.q1_2 performFling, kotlin.coroutines.Continuation completion) {
      Object result = performFling.invoke(new j2.z_2(velocity), completion);
      // A suspended marker goes back to the caller as is; any other result is replaced by y7.c0.a.
      return result == d8.a_2.COROUTINE_SUSPENDED ? result : y7.c0.a;
   }

   @Override
   public final boolean isInProgress() {
      return false;
   }

   @Override
   public final long mapOffset(long source, int mode, i0.s1_2 transformOffset) {
      // The mode is ignored; the offset is wrapped in z0.e_2, passed through the transform, and
      // read back from field a.
      return ((z0.e_2)transformOffset.invoke(new z0.e_2(source))).a;
   }

   @Override
   public final androidx.compose.ui.Modifier modifier() {
      return androidx.compose.ui.Modifier.Companion;
   }

   static {
      FlingDelegate instance = new FlingDelegate();
      INSTANCE = instance;
   }
}
