/*
 * Coroutine body that moves the zero web view fragment's WebView back one history entry. invoke
 * creates a fresh copy bound to the given continuation and runs it at once. The body has no
 * suspension point, so it finishes in one step and returns Unit.
 */
package app.web;

import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.ui.binding.NestedWebBinding;

import android.webkit.WebView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class GoBackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZeroWebViewFragment fragment;

    public GoBackCoroutine(ZeroWebViewFragment zeroWebViewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = zeroWebViewFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GoBackCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance through create, so the same lambda can be launched
        // again without reusing an earlier run's continuation.
        return ((GoBackCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        WebView webView;
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown before any WebView work.
        ResultKt.throwOnFailure(result);
        NestedWebBinding nestedWebBinding = this.fragment.getBinding();
        // If the binding or its WebView is null, the back step is skipped without an error.
        if (nestedWebBinding != null && (webView = nestedWebBinding.webView) != null) {
            webView.goBack();
        }
        return Unit.INSTANCE;
    }
}
