package lazy;

import kotlin.LazyThreadSafetyMode;

/** Kotlin's LazyThreadSafetyMode under the name the code uses; each constant names its Kotlin mode. */
public enum LazyMode {
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE);

    public final LazyThreadSafetyMode kotlinMode;

    LazyMode(LazyThreadSafetyMode kotlinMode) {
        this.kotlinMode = kotlinMode;
    }
}
