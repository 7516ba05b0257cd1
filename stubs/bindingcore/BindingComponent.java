// The data-binding runtime's DataBindingComponent (stand-in in androidx/databinding) under the name bindingcore.BindingComponent.
package bindingcore;

public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
