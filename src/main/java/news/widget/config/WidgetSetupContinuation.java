/*
 * Coroutine step that does all its widget work without suspending. create makes a fresh copy bound
 * to a new continuation, and invoke runs that copy at once. configActivity is passed to each
 * helper call, while targetActivity only supplies the widget id.
 */
package news.widget.config;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.widget.util.NewsWidgetHelper;

import de.oblefen.net.widget.news.NewsWidget;
import de.oblefen.net.widget.news.NewsWidgetConfigureActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that refreshes one configured widget, schedules auto refresh, then starts the
 * worker that loads that widget's news.
 */
public final class WidgetSetupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsWidgetConfigureActivity configActivity;
    public final NewsWidgetConfigureActivity targetActivity;

    public WidgetSetupContinuation(NewsWidgetConfigureActivity configActivity, NewsWidgetConfigureActivity targetActivity, Continuation continuation) {
        super(2, continuation);
        this.configActivity = configActivity;
        this.targetActivity = targetActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WidgetSetupContinuation(this.configActivity, this.targetActivity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke works on a new copy with the given completion, so this instance is never run
        // itself.
        WidgetSetupContinuation widgetSetupContinuation = (WidgetSetupContinuation) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unit = Unit.INSTANCE;
        // invokeSuspend only returns Unit or throws, never COROUTINE_SUSPENDED, so invoke can
        // ignore its result.
        widgetSetupContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, before any widget is touched.
        ResultKt.throwOnFailure(result);
        boolean refreshRequested = NewsWidget.refreshRequested;
        // Each call gets its own one-element array holding targetActivity.appWidgetId, and the
        // update runs before the worker is started.
        NewsWidgetHelper.updateWidgets(this.configActivity, new int[]{this.targetActivity.getAppWidgetId()}, true);
        NewsWidgetHelper.scheduleAutoRefresh(this.configActivity);
        // The id is read again for this array, so the refresh uses the id current at this point.
        NewsWidget.Companion.requestRefresh(this.configActivity, new int[]{this.targetActivity.getAppWidgetId()});
        return Unit.INSTANCE;
    }
}
