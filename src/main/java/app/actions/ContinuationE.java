/*
 * Keeps the result and step label of a suspended fetchByIsin call; resuming stores the result and
 * calls fetchByIsin again with itself as the continuation.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used to resume [InstrumentService#fetchByIsin].
 */
public final class ContinuationE extends ContinuationImpl {
  public final InstrumentService outer;

  public Object result;
  public int label;

  public ContinuationE(InstrumentService outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // ORs in the sign bit, leaving the lower bits of label as they were.
    this.label |= -2147483648;
    return this.outer.fetchByIsin((String) null, this);
  }
}
