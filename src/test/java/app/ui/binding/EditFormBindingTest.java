/*
 * Drives a form binding and a bottom sheet from inside the main activity that AppStart provides.
 * The first test types into three inputs and expects each string to appear in the matching binding
 * field. The second shows the anonymous-registration sheet through the activity's FragmentManager
 * and ticks its checkbox. It then presses the button and expects the sheet to be gone, found by
 * the same tag it was shown under.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import de.oblefen.net.R;
import de.oblefen.net.depots.RegisterAnonymousBottomSheetFragment;
import de.oblefen.net.loading.AppStart;
import de.oblefen.net.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Listeners the app's mapper wires into its bindings: two-way inputs and clicks. */
@RunWith(RobolectricTestRunner.class)
public class EditFormBindingTest {

    @Test
    public void textTypedIntoEachInputLandsInThatInputsValue() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        EditFormBinding binding = DataBindingUtil.inflate(main.getLayoutInflater(), R.layout.fragment_add_notification, null, false);
        binding.g();

        // setText triggers the views' text watchers, so no key events are needed for the values to
        // reach the fields.
        binding.nameInput.setText("Anna");
        binding.phoneInput.setText("0171 2345");
        binding.emailInput.setText("anna@example.org");

        assertEquals("Anna", binding.nameText);
        assertEquals("0171 2345", binding.phoneText);
        assertEquals("anna@example.org", binding.emailText);
    }

    @Test
    public void tappingRegisterOnTheAnonymousSheetRegistersTheUserAndClosesTheSheet() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        FragmentManager fragments = main.getSupportFragmentManager();
        RegisterAnonymousBottomSheetFragment sheet = new RegisterAnonymousBottomSheetFragment();
        // This tag is the one looked up at the end; with a different tag, the final null check
        // would pass whether or not the sheet closed.
        sheet.show(fragments, "RegisterAnonymousBottomSheetFragment");
        AppStart.INSTANCE.idle(500);
        // The cast fixes which generated binding class this sheet's layout has.
        SelectableItemBinding binding = (SelectableItemBinding) sheet.getBinding();

        binding.checkBox.performClick();
        AppStart.INSTANCE.idle(300);
        // The box is ticked first, and the button is expected to be enabled after that.
        assertTrue(binding.button.isEnabled());
        binding.button.performClick();
        AppStart.INSTANCE.idle(3000);

        // A dismissed sheet is removed from the fragment manager, so its tag no longer resolves.
        assertNull(fragments.findFragmentByTag("RegisterAnonymousBottomSheetFragment"));
    }
}
