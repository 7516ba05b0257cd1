// Google datatransport's SchedulerConfig under R8's short name O2.b_2: a clock and one timeout policy per priority.
package O2;

import java.util.Map;

public final class b_2 {
    public final Object clock;
    public final Map<F2.d_2, c_2> values;

    public b_2(Object clock, Map<F2.d_2, c_2> values) {
        this.clock = clock;
        this.values = values;
    }
}
