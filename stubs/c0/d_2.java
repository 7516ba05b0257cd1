// The data-binding runtime's DataBindingComponent (stand-in in androidx/databinding) under the name c0.d_2.
package c0;

public interface d_2 extends androidx.databinding.DataBindingComponent {
}
