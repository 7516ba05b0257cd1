package app.bootstrap;

import android.content.Context;

import app.config.ConfigHolder;
import app.core2.TypedHolder;
import app.http.DispatcherAdapter;
import app.util.Logger2;

/**
 * Lazily created shared holder; on first access it creates a disabled logger, hands it to the
 * shared {@link ConfigHolder} and builds the {@link TypedHolder} on top of it.
 */
public final class ServiceLocator {

  public static ServiceLocator instance;

  public Context context;
  public ConfigHolder settings;
  public TypedHolder datastore;
  public DispatcherAdapter dispatcher;
  public Logger2 tracker;
  /** The SDK's HTTP caller for tracking calls, set by SupportUtils.initializeSdk. */
  public httpcore.HttpCaller preferences;
  /** The partner key registered with the SDK. */
  public settings.SdkSettings config = new settings.SdkSettings();

  /**
   * instance is assigned before its fields are filled. An existing ConfigHolder.instance is
   * reused, but its logger is replaced by this disabled one, which the datastore shares.
   */
  public static ServiceLocator getInstance() {
    if (null == instance) {
      ServiceLocator locator = new ServiceLocator();
      instance = locator;

      Logger2 logger = new Logger2();
      logger.enabled = false;
      locator.tracker = logger;

      if (null == ConfigHolder.instance) {
        ConfigHolder.instance = new ConfigHolder();
      }

      locator.settings = ConfigHolder.instance;
      locator.settings.logger = logger;

      instance.datastore = new TypedHolder(instance.tracker);
    }

    return instance;
  }
}
