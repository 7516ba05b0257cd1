// The data-binding TextViewBindingAdapter (stand-in in stubs/adapters) under the name a.a_2.
package a;

public class a_2 extends adapters.BindingAdapters {
}
