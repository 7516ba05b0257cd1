package app.actions;

import de.oblefen.net.data.model.Instrument;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util3.BaseEncoder;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine job responsible for opening the details screen of an instrument.
 *
 * @param completion The continuation parameter inherited from the caller.
 * @param fragmentActivity The host activity used to navigate to the details screen.
 * @param instrument The instrument for which to open the details.
 */
public final class FragmentInstrumentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FragmentActivity fragmentActivity;
  public final Instrument instrument;

  public FragmentInstrumentSuspend(
      Continuation completion, FragmentActivity fragmentActivity, Instrument instrument) {
    // The arity 2 given to the superclass matches invoke(scope, continuation); note the
    // continuation comes first here.
    super(2, completion);
    this.fragmentActivity = fragmentActivity;
    this.instrument = instrument;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    // The value argument is ignored; the copy keeps the activity and instrument, so a restart
    // opens the same screen.
    return new FragmentInstrumentSuspend(continuation, this.fragmentActivity, this.instrument);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    // Unlike the sibling jobs, the scope is passed to create without a cast.
    return ((FragmentInstrumentSuspend)
            create(coroutineScope, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended =
        CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    Instrument instrument = this.instrument;
    // Has no suspension point, so it finishes in one call; null and 6 are passed as given.
    BaseEncoder.openInstrumentDetailsDefault(
        this.fragmentActivity, instrument, null, 6);
    return Unit.INSTANCE;
  }

}
