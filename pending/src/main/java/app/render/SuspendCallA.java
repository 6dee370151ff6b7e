/*
 * Frame for DecodeRequest.resume. Besides result and label it keeps request, stateHolder and first
 * across a suspension. On resume it sets label's top bit and calls resume with itself.
 */
package app.render;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallA extends ContinuationImpl {

  public final DecodeRequest owner;

  public int label;

  public Object result;

  public v3.i_2 request;

  public DecodeRequest stateHolder;

  public Object first;

  public SuspendCallA(final DecodeRequest owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(final Object result) {
    this.result = result;
    label = label | 0x80000000;
    return owner.resume(this);
  }
}
