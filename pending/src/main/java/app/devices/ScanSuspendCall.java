/*
 * Suspension frame for t3.l_2.b: resuming saves the incoming value in result, ORs 0x80000000 into
 * label, then calls b with null and this object.
 */
package app.devices;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanSuspendCall extends ContinuationImpl {

  public final t3.l_2 owner;

  public int label;

  public Object result;

  public ScanSuspendCall(final t3.l_2 owner, final Continuation $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(final Object result) {
    this.result = result;
    label = label | 0x80000000;
    return owner.b(null, this);
  }
}
