/*
 * Coroutine body that refreshes widgets for the main activity through WidgetHelper and then
 * NewsWidgetHelper. It runs straight through without suspending and always returns Unit.
 */
package app.startup;

import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.widget.util.NewsWidgetHelper;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import de.oblefen.net.ui.activity.MainActivity;

import widget.WidgetHelper;

public final class RefreshWidgetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public RefreshWidgetsCoroutine(MainActivity mainActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RefreshWidgetsCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the same activity; the first argument must be
        // a CoroutineScope or the cast throws.
        RefreshWidgetsCoroutine mainActivity$refreshWidgets$1Coroutine = (RefreshWidgetsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        mainActivity$refreshWidgets$1Coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed Result, its exception is rethrown here before any
        // widget work.
        ResultKt.throwOnFailure(obj);

        MainActivity mainActivity = activity;

        // Both helpers get the same null and 6 arguments, and an exception from the first helper
        // skips the second.
        WidgetHelper.refreshWidgets(mainActivity, null, 6);
        NewsWidgetHelper.refreshWidgets(mainActivity, null, 6);
        return Unit.INSTANCE;
    }
}
