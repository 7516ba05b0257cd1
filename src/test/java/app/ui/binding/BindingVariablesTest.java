package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import de.oblefen.net.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingVariablesTest {

    private static View inflate(int layoutId) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    @Test
    public void variablesSetByTheirIdsShowInTheViewsOnceBindingsRun() {
        View root = inflate(R.layout.layout_instrument_official_quote);
        // The mapper builds this layout's binding from its root view alone.
        FourTextBinding binding = new FourTextBinding(root);
        binding.g();
        assertSame(binding, DataBindingUtil.getBinding(root));

        assertTrue(binding.t(87, "101,25"));
        assertTrue(binding.t(36, "Xetra"));
        assertTrue(binding.t(19, "EUR"));
        assertFalse(binding.t(127, "model"));
        assertEquals("", binding.valueView.getText().toString());

        binding.g();
        assertEquals("101,25", binding.valueView.getText().toString());
        assertEquals("Official quote Xetra", binding.labelView.getText().toString());
        assertEquals("EUR", binding.currencyView.getText().toString());
        assertFalse(binding.i());
    }

    @Test
    public void aPurchaseAlertTitleShowsInTheBuyColourAndAnyOtherInTheSellColour() {
        View root = inflate(R.layout.layout_push_alerts_overview_item);
        PriceCardBinding binding = new PriceCardBinding(root);
        int buy = root.getContext().getColor(R.color.binding_buy);
        int sell = root.getContext().getColor(R.color.binding_sell);

        binding.setTitleText("Kauf 10 BASF");
        binding.g();
        assertEquals("Kauf 10 BASF", binding.titleView.getText().toString());
        assertEquals(buy, binding.titleView.getCurrentTextColor());

        binding.setTitleText("kauf 10 BASF");
        binding.g();
        assertEquals(sell, binding.titleView.getCurrentTextColor());

        binding.setTitleText(null);
        binding.g();
        assertEquals(sell, binding.titleView.getCurrentTextColor());
    }
}
