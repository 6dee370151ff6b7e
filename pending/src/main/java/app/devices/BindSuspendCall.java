/*
 * Resumable frame for ScanStep.resumeWith: it records the value a suspension produced, sets the
 * top bit of label and re-enters resumeWith with null and itself, so the call continues from its
 * saved state.
 */
package app.devices;

import app.task.ScanStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindSuspendCall extends ContinuationImpl {

  public final ScanStep owner;

  public int label;

  public Object result;

  public BindSuspendCall(final ScanStep owner, final Continuation $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(final Object result) {
    this.result = result;
    label = label | 0x80000000;
    return owner.resumeWith(null, this);
  }
}
