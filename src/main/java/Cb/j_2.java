package Cb;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda under the short name the code uses. */
public abstract class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
  protected j_2(int arity, Continuation<Object> completion) {
    super(arity, completion);
  }
}
