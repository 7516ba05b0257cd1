/*
 * Registers at most one back callback at a time with a view's OnBackInvokedDispatcher, keeping it
 * in callback so unregister can remove it.
 */
package ui.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import backevent.BackCallbackAdapter;

import java.util.Objects;

/** Compat callback registrar. */
public class BackCallbackRegistrar {

  public OnBackInvokedCallback callback;

  public OnBackInvokedCallback createCallback(BackProgressListener listener) {
    Objects.requireNonNull(listener);
    return new BackCallbackAdapter(listener, 1);
  }

  /** Registers a callback for back handling. */
  public void register(BackProgressListener listener, View view, boolean registerAsOverlay){
    // An existing callback makes this a no-op, so the new listener is ignored until unregister
    // clears it.
    if (callback != null) {
      return;
    }
    OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
    if (dispatcher != null) {
      // callback is assigned only when the view has a dispatcher, so otherwise nothing is stored
      // and a later register can try again.
      dispatcher.registerOnBackInvokedCallback(
          registerAsOverlay
              ? OnBackInvokedDispatcher.PRIORITY_OVERLAY
              : OnBackInvokedDispatcher.PRIORITY_DEFAULT,
          callback = createCallback(listener));
    }
  }

  /** Unregisters a previously registered back callback. */
  public void unregister(View view) {
    OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
    if (dispatcher == null) {
      return;
    }
    dispatcher.unregisterOnBackInvokedCallback(callback);
    callback = null;
  }
}
