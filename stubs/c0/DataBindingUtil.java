// The data-binding runtime's DataBindingUtil (stand-in in androidx/databinding) under the name c0.DataBindingUtil.
package c0;

public class DataBindingUtil extends androidx.databinding.DataBindingUtil {
}
