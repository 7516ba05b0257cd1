// Stand-in for a kotlinx.coroutines internal under its R8 name: l(value) resumes it.
package ed;

public class i0_2 {
    public void l(Object value) {
    }
}
