// Plain stand-in for MPAndroidChart's Transformer (not served): holds nothing.
package E2;

public class g_2 {
}
