package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core3.WrapperAdapter;
import de.oblefen.net.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditFormBindingTest {

    @Test
    public void textTypedIntoEachInputLandsInThatInputsValue() {
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.fragment_add_notification, null, false);
        // Built the way the mapper builds fragment_add_notification (case 19).
        Object[] views = ViewDataBinding.m(root, 19, null, EditFormBinding.viewIds);
        EditFormBinding binding = new EditFormBinding(null, root, (MaterialTextView) views[1], (MaterialTextView) views[2], (ConstraintLayout) views[0], (TextInputEditText) views[7], (TextInputEditText) views[4], (TextInputEditText) views[6], (View) views[10], (TextInputLayout) views[3], (TextInputLayout) views[5]);
        binding.nameListener = new ClickHandler(binding, 0);
        binding.emailListener = new WrapperAdapter(binding, 14);
        binding.phoneListener = new ClickHandler(binding, 1);
        binding.setRootTag(root);
        binding.k();
        binding.g();

        binding.nameInput.setText("Anna");
        binding.phoneInput.setText("0171 2345");
        binding.emailInput.setText("anna@example.org");

        assertEquals("Anna", binding.nameText);
        assertEquals("0171 2345", binding.phoneText);
        assertEquals("anna@example.org", binding.emailText);
    }
}
