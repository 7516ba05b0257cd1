/*
 * One-argument function whose behaviour is chosen by kind, with source cast to a different type
 * for each kind. Kind 0 adds the argument to a Transformer and kind 3 adds it to a Builder. Kind 1
 * tests whether a Store holds the argument's key mapped to its value, kind 2 rewrites a
 * RecommendationsResponse's payload, and any other kind counts calls.
 */
package app.shared;

import app.views.BoundValue;
import app.views.Marker;
import app.views.ViewWrapper;
import app.util.RecommendationsResponse;
import app.collections2.Builder;
import ordering.CounterHolder;
import app.lang.Checks;
import app.lang.Result;
import app.entries.KeyedValue;
import app.entries.NullKeyException;
import app.entries.Slot;
import app.entries.ValueEntry;
import app.functional.Store;
import v4.BaseFunction;

import java.io.Serializable;

public final class MappingFunction extends BaseFunction implements Serializable {
    public final Object source;
    public final int kind;
    public MappingFunction(Object source, int kind) {
        super(false);
        this.kind = kind;
        this.source = source;
    }

    public MappingFunction(Transformer transformer) {
        super(false);
        kind = 0;
        // getClass on a null transformer throws NullPointerException, so a null source fails at
        // construction.
        transformer.getClass();
        source = transformer;
    }

    public MappingFunction(Builder source, Marker marker) {
        super(false);
        kind = 3;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((Transformer) source).add(obj);
            case 1:
                KeyedValue keyedValue = (KeyedValue)obj;
                if (keyedValue == null) {
                    // A null entry is rejected before its key is read.
                    throw new NullKeyException(keyedValue);
                }
                Object key = keyedValue.key;
                Slot value = ((Store)this.source).get(key);
                // The key variable is reused to hold the entry's value. The result is true only
                // when the stored slot is a ValueEntry whose value is the same reference or equal:
                // Numbers and Characters are compared through Checks helpers, and other objects
                // through equals. A null entry value therefore matches only a null stored value.
                boolean b = value instanceof ValueEntry && (((ValueEntry) value).value == (key = keyedValue.value) || (key != null && (key instanceof Number ? Checks.numberEquals((Number)key, ((ValueEntry)value).value) : (key instanceof Character ? Checks.charEquals((Character)key, ((ValueEntry)value).value) : key.equals(((ValueEntry)value).value)))));
                return b;
            case 2:
                RecommendationsResponse response = (RecommendationsResponse)this.source;
                ViewWrapper current = (ViewWrapper)response.payload;
                current.getClass();
                // A null payload throws before wrapping. Each call replaces the payload with a
                // BoundValue holding the argument and the previous payload, so repeated calls
                // build a chain with the newest value outermost.
                response.payload = new BoundValue(obj, current);
                return Result.VALUE;
            case 3:
                return ((Builder)this.source).add(obj);
            default:
                ((CounterHolder)this.source).count++;
                return Result.VALUE;
        }
    }
}
