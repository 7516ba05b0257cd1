package app.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import news.detail.NewsDetailMainFragment;
import instrument.detail.MainDetailInstrumentFragment;
import coroutine.dispatch.AppDispatchers;
import coroutine.dispatch.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.instrument.tabs.ServiceLocatorThunk;
import tracking.Tracking;

import java.util.List;

/**
 * Controller handling the display logic of the in-app rating flow.
 *
 * Implements KoinComponent for dependency injection of the lazily resolved trackers.
 *
 * @param context Application context.
 * @param preferences Store for the user's responses and prompt timestamps.
 */
public final class RatingDialogController implements KoinComponent {

  /**
   * Assigned by RatingDialogShowJob and read by the click listeners to dismiss the dialog.
   */
  public AlertDialog dialog;
  public final Context context;
  public final PrefsStore preferences;

  public long lastPromptTime;
  public final Object trackers;
  public final RemoteConfigSetup listener;

  public RatingDialogController(
      Context context, PrefsStore preferences, RemoteConfigSetup listener) {
    this.context = context;
    this.preferences = preferences;
    this.listener = listener;
    // Resolved on first use under a lock. Selector 7 must yield a List of Interceptor, because
    // trackAnalytics casts it that way.
    this.trackers =
        com.bumptech.glide.c_2.D(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLocatorThunk(this, 7));
  }

  /**
   * Launches the rating prompt coroutine on the main dispatcher when no fragment or one of the
   * detail fragments is currently shown.
   *
   * @param activity The current activity context.
   * @param fragment The currently displayed fragment used for the check.
   */
  public final void showIfEligible(Activity activity, Fragment fragment) {
    // Check if the current screen is a known detail screen, otherwise ignore
    if (fragment == null
        || fragment instanceof NewsDetailMainFragment
        || fragment instanceof MainDetailInstrumentFragment) {

      // Launch the asynchronous prompt coroutine
      CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
      // A new scope is made on every call, so the launched job gets no lifecycle from the caller.
      // The null, null and 3 arguments are passed as given.
      CoroutineLauncher.launch(
          CoroutineLauncher.createScope(Dispatchers.getMain()), null, null,
          new RatingDialogShowJob(null, this, activity), 3);
    }
  }

  /**
   * Records the user's selected response and timestamps the prompt event.
   *
   * @param response The user's chosen selection; 2 means "ask later".
   * @param label A string label for analytics tracking.
   */
  public final void recordResponse(int response, String label) {
    PrefsStore preferences = this.preferences;
    // putInt2 takes the value before the key, the reverse of the putLong2 calls below.
    preferences.putInt2(response, "user_likes_app_response");
    // Written for every response, including ask later.
    preferences.putLong2("user_likes_app_last_prompted", System.currentTimeMillis());

    // Special handling for 'Ask Later' response
    if (response == 2) {
      // Only ask later stores this second timestamp. It comes from a separate clock read, so it
      // may differ slightly from last_prompted.
      preferences.putLong2("user_likes_app_ask_later", System.currentTimeMillis());
    }
    // Track the action using the injected trackers
    trackAnalytics(label);
  }

  /**
   * Sends tracking event to all registered analytics tools.
   *
   * @param label The label describing the user's response.
   */
  public final void trackAnalytics(String label) {
    // An empty list sends no events. Each event name is the label with a fixed prefix, so "ok"
    // gives "play_store_review_likes_app_ok".
    for (Tracking tracker : (List<Tracking>) ((Lazy) this.trackers).getValue()) {
      tracker.trackScreen("play_store_review_likes_app_".concat(label), null);
    }
  }

  /**
   * Access the Koin Container instance.
   *
   * @return Koin instance.
   */
  @Override
  public final Koin getKoin() {
    return GlobalContext.INSTANCE.get();
  }
}
