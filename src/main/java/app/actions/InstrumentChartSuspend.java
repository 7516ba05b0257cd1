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
 * Coroutine job that opens the details section of an instrument on the main activity screen.
 *
 * @param activity The main activity context for performing the UI operation.
 * @param instrument The instrument model containing the data for the details page.
 * @param $completion Continuation passed by the coroutine scope.
 */
public final class InstrumentChartSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;
  public final Instrument instrument;

  /**
   * Despite the class name, the body makes the same call with the same arguments as
   * InstrumentDetailsSuspend.
   */
  public InstrumentChartSuspend(
      MainActivity activity, Instrument instrument, Continuation $completion) {
    super(2, $completion);
    this.activity = activity;
    this.instrument = instrument;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    // The value argument is ignored; the copy keeps the activity and instrument, so a restarted
    // job opens the same instrument.
    return new InstrumentChartSuspend(this.activity, this.instrument, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    Object result =
        create((CoroutineScope) coroutineScope, (Continuation) continuation);
    // Invoke always runs a freshly created instance, starting its body with Unit as the initial
    // result.
    return ((InstrumentChartSuspend) result).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended =
        CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    MainActivity activity = this.activity;
    Instrument instrument = this.instrument;
    // Runs to completion in one call; null and 6 are passed as given.
    BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6);
    return Unit.INSTANCE;
  }

}
