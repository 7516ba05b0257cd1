/*
 * Two-parameter suspend lambda that opens url for activity through BaseEncoder.openUrl. create
 * clones the captured activity and url onto a new completion, and invoke runs that clone at once.
 * invokeSuspend never suspends: it rethrows any failure carried by the resume value, opens the URL
 * once and returns Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.util3.BaseEncoder;

import de.oblefen.net.ui.activity.MainActivity;
import kotlin.ResultKt;

public final class OpenUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String url;

    public OpenUrlCoroutine(MainActivity mainActivity, String str, Continuation continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new OpenUrlCoroutine(this.activity, this.url, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast, never read.
        return ((OpenUrlCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseEncoder.openUrl(this.activity, this.url, 0L);
        return Unit.INSTANCE;
    }
}
