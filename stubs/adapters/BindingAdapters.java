// Stand-in for androidx.databinding:databinding-adapters' TextViewBindingAdapter and CompoundButtonBindingAdapter.setChecked (not served), under the names the bindings use (setText/E, setTextWatcher/F, getTextValue/v).
package adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.WeakHashMap;

public class BindingAdapters {
    /** androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged */
    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private static final WeakHashMap<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(old) : text != null && text.toString().contentEquals(old)) return;
        view.setText(text);
    }

    public static void E(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Tells onTextChanged of each edit and textAttrChanged (an inverse-binding listener) after it. */
    public static void setTextWatcher(TextView view, Object onTextChanged, Object textAttrChanged) {
        TextWatcher old = WATCHERS.remove(view);
        if (old != null) view.removeTextChangedListener(old);
        if (onTextChanged == null && textAttrChanged == null) return;
        // Unlike the library's setTextWatcher, there are no before-text or after-text callbacks,
        // and the watcher is tracked in a static weak map rather than in a view tag.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChanged instanceof OnTextChanged) ((OnTextChanged) onTextChanged).onTextChanged(s, start, before, count);
                // Beyond the library, which calls only InverseBindingListener.onChange, two other
                // listener types are told here.
                if (textAttrChanged instanceof c0.f_2) ((c0.f_2) textAttrChanged).g();
                if (textAttrChanged instanceof bindingcore.ValueChangedListener) ((bindingcore.ValueChangedListener) textAttrChanged).onValueChanged();
                if (textAttrChanged instanceof androidx.databinding.InverseBindingListener) ((androidx.databinding.InverseBindingListener) textAttrChanged).onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        WATCHERS.put(view, watcher);
        view.addTextChangedListener(watcher);
    }

    public static void F(TextView view, Object onTextChanged, Object textAttrChanged) {
        setTextWatcher(view, onTextChanged, textAttrChanged);
    }

    /** androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked */
    public static void setChecked(android.widget.CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }

    public static String getTextValue(TextView view) {
        return view.getText().toString();
    }

    public static String v(TextView view) {
        return getTextValue(view);
    }
}
