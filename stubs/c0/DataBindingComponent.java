// The data-binding runtime's DataBindingComponent (stand-in in androidx/databinding) under the name c0.DataBindingComponent.
package c0;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
