// The data-binding TextViewBindingAdapter (stand-in in stubs/adapters) under the name adapter.BindingAdapters.
package adapter;

public class BindingAdapters extends adapters.BindingAdapters {
}
