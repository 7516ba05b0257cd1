package tasks;

import android.webkit.WebView;

import app.omid.OmidScriptBridge;

/**
 * Runnable that performs one deferred action, selected by kind, on target with two arguments.
 * Kind 8 is Open Measurement's script evaluation posted to the web view's thread
 * (OmidScriptBridge.callBridgeMethod): it runs the script in the view.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                OmidScriptBridge.evaluateScript((WebView) this.arg1, (String) this.arg2);
                return;
            default:
                return;
        }
    }
}
