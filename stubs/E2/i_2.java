// Plain stand-in for MPAndroidChart's ViewPortHandler (not served): holds nothing.
package E2;

public class i_2 {
}
