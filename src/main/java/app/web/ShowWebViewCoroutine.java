/*
 * Coroutine body that makes a given WebView visible. The view is captured at construction, and
 * each invoke makes a fresh instance through create and runs it straight through, with no
 * suspension, returning Unit.
 */
package app.web;

import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import android.view.View;
import android.webkit.WebView;

import coroutine.dispatch.CoroutineScope;
import kotlin.ResultKt;

public final class ShowWebViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebView webView;

    public ShowWebViewCoroutine(WebView webView, Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowWebViewCoroutine(this.webView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to the imported coroutine.dispatch CoroutineScope type, so a
        // scope of any other type throws ClassCastException.
        return ((ShowWebViewCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failure wrapped in the incoming result before the view is
        // touched.
        ResultKt.throwOnFailure(result);
        // The WebView is held directly, so no binding null check guards this
        // call.
        this.webView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
