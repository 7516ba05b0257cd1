package K5;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** FirebaseRemoteConfig under the short name the code uses: e() = getInstance(), g(key) = getString(key). */
public final class d_2 {
  private final FirebaseRemoteConfig config;

  private d_2(FirebaseRemoteConfig config) {
    this.config = config;
  }

  public static d_2 e() {
    return new d_2(FirebaseRemoteConfig.getInstance());
  }

  public String g(String key) {
    return config.getString(key);
  }
}
