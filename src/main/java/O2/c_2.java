// Google datatransport's SchedulerConfig.ConfigValue under R8's short name O2.c_2: delta, max allowed delay, flags.
package O2;

import java.util.Set;

public final class c_2 {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<e_2> flags;

    public c_2(long delta, long maxAllowedDelay, Set<e_2> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
