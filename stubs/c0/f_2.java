// androidx.databinding.InverseBindingListener (onChange) under the name c0.f_2 (g) that the two-way bindings use.
package c0;

public interface f_2 {
    void g();
}
