// Stand-in for an androidx transition internal under its R8 name (a transition state).
package f4;

public class b_2 {
}
