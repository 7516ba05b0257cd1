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
 * @param $completion The continuation required by the coroutine.
 */
public final class InstrumentAlertSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;
  public final Instrument instrument;

  public InstrumentAlertSuspend(
      MainActivity activity, Instrument instrument, Continuation $completion) {
    super(2, $completion);
    this.activity = activity;
    this.instrument = instrument;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    return new InstrumentAlertSuspend(this.activity, this.instrument, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    Object result =
        create((CoroutineScope) coroutineScope, (Continuation) continuation);
    return ((InstrumentAlertSuspend) result).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended =
        CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    MainActivity activity = this.activity;
    Instrument instrument = this.instrument;

    BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6);

    return Unit.INSTANCE;
  }

}
