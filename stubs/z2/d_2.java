// Plain stand-in for MPAndroidChart's Highlight (not served).
package z2;

public class d_2 {
}
