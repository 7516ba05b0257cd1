// Stand-in for androidx.browser's CustomTabsIntent (not served here): a plain ACTION_VIEW intent; the toolbar settings are not shown.
package androidx.browser.customtabs;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntent {
    /** The intent that opens the page; callers set its data to the URL. */
    public final Intent intent;
    /** The start animations as ActivityOptions, or null. */
    public final Bundle startAnimationBundle;

    CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);
        private Bundle startAnimationBundle;

        public Builder setToolbarColor(int color) { return this; }

        public Builder setShowTitle(boolean showTitle) { return this; }

        public Builder setUrlBarHidingEnabled(boolean enabled) { return this; }

        public Builder setStartAnimations(Context context, int enterResId, int exitResId) {
            startAnimationBundle = ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).toBundle();
            return this;
        }

        public Builder setExitAnimations(Context context, int enterResId, int exitResId) { return this; }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent, startAnimationBundle);
        }
    }
}
