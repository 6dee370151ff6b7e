package app.ui4;

/**
 * Contract for fling handling: run a fling at a velocity, supply a Modifier, report progress, and
 * map an offset by mode.
 */
public interface FlingHandler
{
   Object performFling(long velocity, q.q1_2 fling, kotlin.coroutines.Continuation completion);

   androidx.compose.ui.Modifier modifier();

   boolean isInProgress();

   long mapOffset(long offset, int mode, i0.s1_2 transformOffset);
}
