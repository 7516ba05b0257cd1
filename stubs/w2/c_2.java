// Plain stand-in for MPAndroidChart's ComponentBase (description, legend; not served): a and enabled switch it.
package w2;

public class c_2 {
    public boolean a = true;
    public boolean enabled = true;
}
