/*
 * Holds an object weakly, so the object can still be collected and the reference cleared.
 */
package perf.ref;

import java.lang.ref.WeakReference;

public final class WeakRefHolder extends WeakReference<Object>
{
    public WeakRefHolder(Object referent)
    {
        super(referent);
    }
}
