// androidx.databinding.InverseBindingListener under the name bindingcore.ValueChangedListener (onValueChanged).
package bindingcore;

public interface ValueChangedListener {
    void onValueChanged();
}
