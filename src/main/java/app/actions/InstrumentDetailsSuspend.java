package app.actions;

import de.oblefen.net.data.model.Instrument;
import de.oblefen.net.ui.activity.MainActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util3.BaseEncoder;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine job responsible for opening the details screen of an instrument.
 *
 * @param activity The host activity used to navigate to the details screen.
 * @param instrument The instrument for which to open the details.
 * @param $completion The continuation parameter for the coroutine (passed from the caller).
 */
public final class InstrumentDetailsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;
  public final Instrument instrument;

  /**
   * The arity 2 given to the superclass matches invoke(scope, continuation).
   */
  public InstrumentDetailsSuspend(
      MainActivity activity, Instrument instrument, Continuation $completion) {
    super(2, $completion);
    this.activity = activity;
    this.instrument = instrument;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    // The value argument is ignored; the new instance carries the same activity and instrument, so
    // every run opens the same screen.
    return new InstrumentDetailsSuspend(this.activity, this.instrument, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Object result =
        create((CoroutineScope) p1, (Continuation) p2);
    // Each invoke runs a fresh instance, starting the body with Unit as its initial result.
    return ((InstrumentDetailsSuspend) result).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended =
        CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    Instrument instrument = this.instrument;
    // The body has no suspension point, so one call opens the screen and finishes. The null and 6
    // arguments are passed unchanged.
    BaseEncoder.openInstrumentDetailsDefault(this.activity, instrument, null, 6);
    return Unit.INSTANCE;
  }

}
