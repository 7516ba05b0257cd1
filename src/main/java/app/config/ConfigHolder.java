package app.config;

import app.util.Logger2;

/**
 * Shared settings holder: ServiceLocator creates the one instance on first access and gives it
 * the logger that the rest of its fields share.
 */
public final class ConfigHolder {

  public static ConfigHolder instance;

  public Logger2 logger;

  /** The SDK key settings; initializeSdk fills in the key once. */
  public settings.SdkSettings config = new settings.SdkSettings();
}
