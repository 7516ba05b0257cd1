/*
 * Coroutine block that loads an HTML string into the WebView of an IntegrationWebViewFragment.
 * create copies the fragment and the HTML onto a new instance for each continuation, and invoke
 * builds that copy and runs it at once. invokeSuspend does the loading without ever suspending.
 */
package app.webview;

import android.webkit.WebView;

import bindings.IntegrationWebViewBinding;

import continuations.Resumable;

import coroutines.SuspendBlock;

import functions.TwoArgFunction;


import scope.TaskScope;

import suspension.SuspendMarker;
import kotlin.ResultKt;

public final class WebContentLoader extends SuspendBlock implements TwoArgFunction {
    public final IntegrationWebViewFragment webHost;
    public final String $html;

    public WebContentLoader(IntegrationWebViewFragment integrationWebViewFragment, String str, Resumable continuation) {
        super(2, continuation);
        this.webHost = integrationWebViewFragment;
        this.$html = str;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new WebContentLoader(this.webHost, this.$html, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebContentLoader) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        IntegrationWebViewBinding integrationWebViewBinding = this.webHost.binding;
        // If the binding or its WebView is null, the HTML is dropped and the block still returns
        // Unit.
        if (integrationWebViewBinding != null) {
            WebView webView = integrationWebViewBinding.webView;
            if (webView != null) {
                // Loads the string directly as a UTF-8 text/html page with no base URL and no
                // history URL.
                webView.loadDataWithBaseURL((String) null, this.$html, "text/html", "UTF-8", (String) null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
