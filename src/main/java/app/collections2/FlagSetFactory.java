/*
 * Supplies a new, empty PersistentSet on each resolve; DEFAULT is the shared instance built with
 * false and 1.
 */
package app.collections2;

import java.io.Serializable;

import app.collection.Aggregate;
import app.shared.ProviderBase;

public final class FlagSetFactory extends ProviderBase implements Serializable {
    public static final FlagSetFactory DEFAULT = new FlagSetFactory(false, 1);

    public FlagSetFactory(boolean flag, int value) {
        super(flag, value);
    }

    @Override
    public final Aggregate resolve() {
        // A new set on every call, so callers never share one.
        Aggregate set = new PersistentSet();
        return set;
    }
}
