/*
 * Frame for DecodeRequest.resumeWith that keeps only label and result; resuming stores the value,
 * sets label's top bit and calls resumeWith(null, this).
 */
package app.render;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallB extends ContinuationImpl {

  public final DecodeRequest owner;

  public int label;

  public Object result;

  public SuspendCallB(final DecodeRequest owner, final ContinuationImpl $completion) {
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
