package app.actions;

import app.instrument.tabs.ServiceLocatorThunk;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

/**
 * Provides access to the application's settings.
 *
 * Implements KoinComponent to allow injection of dependencies via the global Koin instance.
 */
public final class SettingsProvider implements KoinComponent {

  /** Lazily resolved secondary dependency. */
  public final Object secondaryLazy;

  /** Lazy-loaded reference to the application's preferences store. */
  public final Object settingsLazy;

  /**
   * Nothing is resolved here; each thunk runs on the first getValue call, and SYNCHRONIZED mode
   * makes concurrent first calls share a single resolution. The selectors 9 and 10 decide which
   * dependency each thunk yields.
   */
  public SettingsProvider() {
    // Initialize the secondary holder lazily using synchronization.
    secondaryLazy =
        com.bumptech.glide.c_2.D(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLocatorThunk(this, 9));

    // Initialize the main preferences holder lazily using synchronization.
    settingsLazy =
        com.bumptech.glide.c_2.D(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLocatorThunk(this, 10));
  }

  /**
   * Retrieves the application's [PrefsStore] instance.
   *
   * @return The lazily-loaded [PrefsStore] instance.
   */
  public final PrefsStore getSettings() {
    // The cast relies on the selector-10 thunk yielding a PrefsStore; a mismatch fails here with
    // ClassCastException, not in the constructor.
    return (PrefsStore) ((Lazy) this.settingsLazy).getValue();
  }

  /**
   * The remote configuration, as the usernote sheet reads it (the selector-9 thunk must yield a
   * RemoteConfigSetup).
   */
  public final RemoteConfigSetup getRemoteConfigSetup() {
    return (RemoteConfigSetup) ((Lazy) this.secondaryLazy).getValue();
  }

  /**
   * Returns the Koin container instance.
   *
   * @return The [Koin] instance.
   */
  @Override
  public final Koin getKoin() {
    // Always the global container, so every instance resolves from the same place.
    return GlobalContext.INSTANCE.get();
  }
}
