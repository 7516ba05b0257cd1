/*
 * Works generated data-binding classes from inside the main activity that AppStart provides,
 * reading the views back after setting variables. Variables are set either through named setters
 * or through the id-keyed setVariable. The two tip-dialog tests first seed the
 * FirebaseRemoteConfig default for tips_of_the_day and then build the dialog. One test follows a
 * link inside the tip text, and the other expects nothing to show. findText searches a dialog's
 * window by content, so no layout ids are needed to reach a text.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import app.account.AuthViewModel;
import app.brokerage.BrokerageEntryViewModel;
import de.oblefen.net.R;
import de.oblefen.net.data.depots.DepotViewModel;
import de.oblefen.net.loading.AppStart;
import de.oblefen.net.ui.activity.MainActivity;
import app.settings.SettingsFragment;
import mellenor.MelleNorDialog;
import model.TextValue;
import overview.MainOverviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** Bindings built by the app's mapper (DataBindingUtil -> DataBinderMapperImpl), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BindingVariablesTest {

    @Test
    public void theMainScreensOverviewIsInflatedByTheMapperWithItsTabsAndPager() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        // The overview is whatever fragment the navigator holds right after start; the cast fails
        // if the start lands elsewhere.
        MainOverviewFragment overview = (MainOverviewFragment) main.getNavigator().getCurrentFragment();
        TabPagerBinding binding = overview.getBinding();

        // The field is declared as the TabPagerBinding base type, and the layout must produce the
        // TabPagerContentBinding subclass.
        assertTrue(binding instanceof TabPagerContentBinding);
        // DataBindingUtil must find the very same instance from the fragment's root view, not a
        // second binding created for it.
        assertSame(binding, DataBindingUtil.getBinding(overview.requireView()));
        assertSame(overview.requireView(), binding.e);
        assertEquals("Aktien", binding.tabs.getTabAt(1).getText().toString());
        // The pager holds one page per tab, so the tab count and the adapter's item count must
        // match.
        assertEquals(binding.tabs.getTabCount(), binding.pager.getAdapter().getItemCount());
    }

    @Test
    public void variablesSetByTheirIdsShowInTheViewsOnceBindingsRun() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        // Inflated with no parent and not attached, so no fragment or activity code touches these
        // views; only the binding does.
        FourTextBinding binding = DataBindingUtil.inflate(main.getLayoutInflater(), R.layout.layout_instrument_official_quote, null, false);
        binding.g();
        assertSame(binding, DataBindingUtil.getBinding(binding.e));

        assertTrue(binding.t(87, "101,25"));
        assertTrue(binding.t(36, "Xetra"));
        assertTrue(binding.t(19, "EUR"));
        assertFalse(binding.t(127, "model"));
        // Three values were accepted, yet the value view is expected to stay empty until g is
        // called again.
        assertEquals("", binding.valueView.getText().toString());

        binding.g();
        assertEquals("101,25", binding.valueView.getText().toString());
        // The label is not the raw second value: the layout places a fixed German prefix before
        // it.
        assertEquals("Offizieller Kurs Xetra", binding.labelView.getText().toString());
        assertEquals("EUR", binding.currencyView.getText().toString());
        assertFalse(binding.i());
    }

    @Test
    public void aViewModelSetByItsIdThroughTheGenericSetterIsBound() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        LayoutInflater inflater = main.getLayoutInflater();
        // AuthViewModel is constructed directly, while the other two view models come from Koin,
        // which the running app has set up.
        AuthViewModel auth = new AuthViewModel();
        DepotViewModel depot = KoinJavaComponent.get(DepotViewModel.class);
        BrokerageEntryViewModel entry = KoinJavaComponent.get(BrokerageEntryViewModel.class);

        ButtonBinding deleteAccount = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_delete_account, null, false);
        // The same id 127 is accepted by every layout in this test. The field it fills differs by
        // layout: state, item, viewModel or model, as the assertSame checks below show.
        assertTrue(deleteAccount.setVariable(127, auth));
        DetailsBinding brokerage = DataBindingUtil.inflate(inflater, R.layout.fragment_brokerage_landing, null, false);
        assertTrue(brokerage.setVariable(127, entry));
        assertSame(entry, brokerage.item);
        DepotFormBinding3 depotEdit = DataBindingUtil.inflate(inflater, R.layout.fragment_depot_edit, null, false);
        assertTrue(depotEdit.setVariable(127, depot));
        assertSame(depot, depotEdit.viewModel);
        LoginFormBinding2 login = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_login, null, false);
        assertTrue(login.setVariable(127, auth));
        assertSame(auth, login.state);
        DepotBinding depotLanding = DataBindingUtil.inflate(inflater, R.layout.fragment_depot_landing, null, false);
        assertTrue(depotLanding.setVariable(127, depot));
        assertSame(depot, depotLanding.viewModel);
        // The depot landing layout also accepts id 128, and the int arrives boxed as an Integer in
        // its count field.
        assertTrue(depotLanding.setVariable(128, 3));
        assertEquals(Integer.valueOf(3), depotLanding.count);
        DepotFormFieldsBindingBase passwordCreate = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_password_create, null, false);
        assertTrue(passwordCreate.setVariable(127, auth));
        assertSame(auth, passwordCreate.viewModel);
        CheckableItemBinding registerAnonymous = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_register_anonymous, null, false);
        assertTrue(registerAnonymous.setVariable(127, auth));
        assertSame(auth, registerAnonymous.model);
        SettingsFormBinding chartSettings = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_chart_settings, null, false);
        // For the chart settings here and the analysis item below, only acceptance is checked, not
        // which field is filled.
        assertTrue(chartSettings.setVariable(127, auth));
        DepotFormBinding depotSell = DataBindingUtil.inflate(inflater, R.layout.fragment_depot_sell, null, false);
        assertTrue(depotSell.setVariable(127, depot));
        assertSame(depot, depotSell.viewModel);
        CourseTargetBaseBinding courseTarget = DataBindingUtil.inflate(inflater, R.layout.layout_analysis_item_detail, null, false);
        // On this layout the id takes a TextValue instead of a view model.
        assertTrue(courseTarget.setVariable(127, new TextValue()));
    }

    @Test
    public void aSwitchRowShowsItsTitleAboveItsSubtitle() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        // SwitchBinding's static inflate returns the base type; the cast asserts that the concrete
        // class is SwitchRowBindingImpl.
        SwitchRowBindingImpl binding = (SwitchRowBindingImpl) SwitchBinding.inflate(main.getLayoutInflater());

        binding.setTitle("Top-News");
        binding.setSubtitle("Die wichtigsten Nachrichten des Tages");
        // The setters only record the values; executePendingBindings applies them to the views
        // right away instead of on the next frame.
        binding.executePendingBindings();
        assertEquals("Top-News", binding.titleView.getText().toString());
        assertEquals("Die wichtigsten Nachrichten des Tages", binding.subtitleView.getText().toString());
    }

    @Test
    public void aLowHighRowShowsItsHeaderAndItsLowInTheirOwnViews() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        MenuBaseBinding binding = DataBindingUtil.inflate(main.getLayoutInflater(), R.layout.layout_low_high_with_header_view, null, false);

        binding.setBadgeText("52 Wochen");
        binding.setSubLabel("16.345,00");
        binding.g();
        assertEquals("52 Wochen", binding.badgeLabel.getText().toString());
        // Each setter's text must land in its own view, which catches swapped or duplicated
        // assignments.
        assertEquals("16.345,00", binding.subtitleLabel.getText().toString());
    }

    @Test
    public void aPurchaseAlertTitleShowsInTheBuyColourAndAnyOtherInTheSellColour() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        PriceCardBinding binding = DataBindingUtil.inflate(main.getLayoutInflater(), R.layout.layout_push_alerts_overview_item, null, false);
        // Both colours are resolved through the activity the views were inflated in, so the
        // expected and actual values come from the same resources.
        int buy = main.getColor(R.color.binding_buy);
        int sell = main.getColor(R.color.binding_sell);

        binding.setTitleText("Kauf 10 BASF");
        binding.g();
        assertEquals("Kauf 10 BASF", binding.titleView.getText().toString());
        // A title that starts with the capitalised purchase word gets the buy colour.
        assertEquals(buy, binding.titleView.getCurrentTextColor());

        // Lower-casing only the first letter flips the title to the sell colour, so the title
        // match is case-sensitive.
        binding.setTitleText("kauf 10 BASF");
        binding.g();
        assertEquals(sell, binding.titleView.getCurrentTextColor());
    }

    @Test
    public void anInternalLinkInATipOfTheDayOpensItsScreen() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("tips_of_the_day",
                "[{\"Title\":\"Tipp\",\"Text\":\"Alles unter <a href=\\\"internal://app-settings\\\">Einstellungen</a>.\",\"Category\":\"app\"}]"));
        // As the start shows the tips of the day (StartupContinuation).
        MelleNorDialog dialog = new MelleNorDialog(main, main);
        dialog.show();
        AppStart.INSTANCE.idle(500);

        // The tip is located by its visible link word; findText returns the first TextView whose
        // text contains it.
        TextView tip = findText(dialog.getWindow().getDecorView(), "Einstellungen");
        Spanned text = (Spanned) tip.getText();
        // The anchor arrives as a ClickableSpan in the Spanned text, and the first span's onClick
        // is called directly, without touch dispatch.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        AppStart.INSTANCE.idle(500);

        // Following the internal link must do two things: open the settings screen and dismiss the
        // dialog.
        assertTrue(main.getNavigator().getCurrentFragment() instanceof SettingsFragment);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withNoTipsOfTheDayTheTipDialogIsBuiltAndNotShown() {
        MainActivity main = AppStart.INSTANCE.mainScreen();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("tips_of_the_day", ""));
        MelleNorDialog dialog = new MelleNorDialog(main, main);
        // show is still called on a dialog built with an empty tips default; the test expects this
        // to leave the dialog closed without throwing.
        dialog.show();

        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first and pre-order: a matching TextView is returned before any children are looked
     * at, and siblings are tried in child order.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        // Any other view that is not a ViewGroup ends this branch; the search returns null when no
        // view in the tree matches.
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
