/*
 * Wraps one boolean enabled flag, which is set once at construction.
 */
package consent;

import app.bridge.TaggedHolder2;

public final class ConsentFlag {
  public final boolean enabled;

  public ConsentFlag(boolean enabled, TaggedHolder2 holder) {
    this.enabled = enabled;
  }
}
