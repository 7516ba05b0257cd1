/*
 * Wraps an integer level in a final class with four shared presets: DISABLED 0, ENABLED 1, LIMITED
 * 2 and INVALID.
 */
package app.consent;

import android.util.SparseArray;

public final class Level2 {

    /**
     * Integer.MIN_VALUE lies far outside 0 to 2, so INVALID never shares a value with another
     * preset.
     */
    public static final Level2 INVALID = new Level2(Integer.MIN_VALUE);

    public static final Level2 ENABLED = new Level2(1);

    public static final Level2 LIMITED = new Level2(2);

    public static final Level2 DISABLED = new Level2(0);

    /** The underlying numerical value. */
    public final int value;

    public static final SparseArray instancesByValue = new SparseArray();

    public Level2(int value) {
        this.value = value;
    }

}
