// The data-binding runtime's DataBindingUtil (stand-in in androidx/databinding) under the name c0.e_2 (a = sMapper).
package c0;

public class e_2 extends androidx.databinding.DataBindingUtil {
}
