// Google datatransport's SchedulerConfig.Flag under R8's short name O2.e_2.
package O2;

public enum e_2 {
    DEVICE_IDLE
}
