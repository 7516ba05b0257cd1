// The data-binding runtime's DataBindingComponent (stand-in in androidx/databinding) under the name databinding.BindingAdapter.
package databinding;

public interface BindingAdapter extends androidx.databinding.DataBindingComponent {
}
