package Cb;

import kotlin.coroutines.Continuation;

/** Kotlin's ContinuationImpl under the short name the code uses. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  protected c_2(Continuation<Object> completion) {
    super(completion);
  }
}
