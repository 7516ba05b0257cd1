/*
 * Turns an inflated layout's root view into its generated binding object. b looks the layout id up
 * in layoutIdToCode, requires the root to carry a tag, and splits the code into blocks of fifty:
 * firstRangeBind2, an inline switch, secondRangeBind2, then a second inline switch. Each case
 * compares the tag with its layout's expected string (case 80 accepts two) and throws
 * IllegalArgumentException on any other. It then either hands the root to a one-argument
 * constructor, or casts views out of the array ViewDataBinding.m returns, wires them in, clears
 * tags, stores the binding on the root and calls invalidateAll. getLayoutId reverses the pairing
 * through InnerLayoutIdLookup, whose tags name the ids layoutIdToCode keys.
 */
package de.oblefen.net;

import app.ui.binding.ActionButtonBinding;
import app.ui.binding.ActionButtonBinding2;
import app.ui.binding.ActionButtonBinding3;
import binding.AnalysisItemBinding;
import app.ui.binding.ArticleCompactBinding;
import app.ui.binding.ArticleListBinding;
import binding.BisonLoginBinding;
import app.ui.binding.BookmarkCardBinding;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.ButtonContentBinding;
import app.ui.binding.ButtonGroupBinding;
import app.ui.binding.ButtonPairWithLabelsBinding;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.ButtonPanelBinding2;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.ButtonRowBinding2;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.CardBinding2;
import app.ui.binding.CardBinding3;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CardItemBinding3;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.CardTextBinding;
import app.ui.binding.ChartDetailBinding;
import app.ui.binding.ChartTabsBinding;
import app.ui.binding.CheckBoxBinding;
import app.ui.binding.CheckBoxItemBinding;
import app.ui.binding.ClickHandler;
import app.ui.binding.CompactHeaderBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ContentDetailsBinding;
import app.ui.binding.ContentHeaderBinding;
import app.ui.binding.ContentListBinding;
import app.ui.binding.CourseTargetBinding;
import app.ui.binding.DepotDetailBinding;
import app.ui.binding.DepotFormBinding2;
import app.ui.binding.DepotFormBinding4;
import app.ui.binding.DepotHeaderBinding;
import app.ui.binding.DepotInfoBinding;
import app.ui.binding.DepotOverviewBinding;
import app.ui.binding.DepotSearchResultBinding;
import app.ui.binding.DetailBinding2;
import app.ui.binding.DetailBinding3;
import app.ui.binding.DetailBinding4;
import app.ui.binding.DetailBinding5;
import app.ui.binding.DetailBinding7;
import app.ui.binding.DetailCardBindingImpl;
import app.ui.binding.DetailContentBinding;
import app.ui.binding.DetailFullBinding;
import app.ui.binding.DetailItemBinding;
import app.ui.binding.DetailRowBinding2;
import app.ui.binding.DetailsBinding2;
import app.ui.binding.DetailsBinding3;
import app.ui.binding.EditAccountBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.EmptyBinding;
import app.ui.binding.FilterPanelVisibleBinding;
import app.ui.binding.FooterBinding;
import app.ui.binding.FooterBinding2;
import app.ui.binding.FormBinding;
import app.ui.binding.FourTextBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.FrameBinding2;
import app.ui.binding.FrameCardBinding;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.FragmentHostBinding;
import app.ui.binding.GridItemBinding;
import app.ui.binding.HeaderListBinding;
import app.ui.binding.IconRowBinding;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.IncludedLayoutBinding;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemDetailBinding2;
import app.ui.binding.LabelBinding;
import app.ui.binding.LimitAlertsHeadingBinding;
import app.ui.binding.ListBinding3;
import app.ui.binding.ListContentBindingImpl;
import app.ui.binding.ListDetailBinding;
import app.ui.binding.ListFormBinding;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.ListHeaderBinding3;
import app.ui.binding.ListHeaderItemBinding;
import app.ui.binding.ListItemBinding2;
import app.ui.binding.ListItemBindingBase;
import app.ui.binding.ListItemContentBinding;
import app.ui.binding.ListItemInputBinding;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ListScreenBinding2;
import app.ui.binding.MainListBindingImpl;
import app.ui.binding.ModeButtonBinding;
import app.ui.binding.NestedListItemBinding;
import app.ui.binding.NestedWebBinding;
import app.ui.binding.NewsFeatureRequireLoginBinding;
import app.ui.binding.NotificationCardBinding;
import binding.ObjectivesItemBinding;
import app.ui.binding.OneViewBinding;
import app.ui.binding.PagerButtonsBinding;
import app.ui.binding.PairTextBinding;
import app.ui.binding.PanelBinding;
import app.ui.binding.FragmentBisonMainBinding;
import app.ui.binding.PriceCardBinding;
import app.ui.binding.PriceDetailBinding;
import app.ui.binding.PriceSummaryBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ProfileBinding2;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ProgressDetailsBinding;
import app.ui.binding.SolreMexLimitsBinding;
import app.ui.binding.QuoteCardBinding;
import app.ui.binding.QuoteDetailBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.RecyclerBinding2;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RefreshBinding;
import app.ui.binding.RefreshListBinding2;
import app.ui.binding.RefreshListBinding3;
import app.ui.binding.RefreshListContentBinding;
import binding.RegisterSheetBinding;
import app.ui.binding.ScrollBinding;
import app.ui.binding.ScrollTextBinding;
import app.ui.binding.SearchPanelBinding;
import app.ui.binding.SearchResultBinding;
import app.ui.binding.SearchResultsBinding;
import app.ui.binding.SectionBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.BottomSheetPasswordCreateBinding;
import app.ui.binding.ShimmerLoadingBinding;
import app.ui.binding.SimpleBindingImpl;
import app.ui.binding.SimpleItemBinding;
import app.ui.binding.SimpleItemBinding2;
import app.ui.binding.SimpleRowBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SpinnerFormBinding;
import app.ui.binding.SpinnerPairBindingImpl;
import app.ui.binding.StatusBarBinding;
import app.ui.binding.SubtitleBinding;
import app.ui.binding.SummaryBinding3;
import app.ui.binding.SummaryBinding4;
import app.ui.binding.SwipeListBinding;
import app.ui.binding.SwipeListBinding2;
import app.ui.binding.SwipeWebItemBinding;
import app.ui.binding.SwitchRowBindingImpl;
import app.ui.binding.TabPagerBinding2;
import app.ui.binding.TabPagerContentBinding;
import app.ui.binding.TabPagerContentBinding2;
import app.ui.binding.TabbedPagerBinding;
import app.ui.binding.TextPairBindingImpl;
import app.ui.binding.TextPairItemBinding;
import app.ui.binding.TextRowBinding;
import app.ui.binding.TextViewBinding;
import app.ui.binding.ThumbnailBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.TitleBinding2;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.TradeDirectlyButtonBinding;
import binding.TradespotViewBinding;
import app.ui.binding.TwoLineBindingImpl;
import app.ui.binding.TwoTextBinding;
import app.ui.binding.ValueRowBinding;
import app.ui.binding.ViewAccessibility;
import binding.WatchlistLandingBinding;
import app.ui.binding.WebScreenBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.WebViewBinding2;
import app.ui.binding.WebViewBinding3;
import app.ui.binding.WebViewBinding4;

import util.StringUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.shared.MultiTypeDelegate;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.ui.NestedWebView;
import de.oblefen.net.ui.recyclerview.NestedScrollableHost;

import app.core3.WrapperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; every lookup goes through the two static tables, so any instance of
 * the mapper answers exactly as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a dense code from 1 to 169, which b switches on. The capacity of 169
     * equals the number of puts below, so the table has room for every entry from the start.
     * SparseIntArray.get returns 0 for a key that was never put, and b reads any code of 0 or less
     * as "no layout of this mapper".
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(169);

    static {
        // Keys go in ascending order, so each put lands at the end of the sorted key array
        // SparseIntArray keeps. Codes run 1 to 169 with no gaps, which is what lets b split them
        // into blocks of fifty. The ids skip values between some entries, and any id not listed
        // reads back as 0.
        layoutIdToCode.put(2131558436, 1);
        layoutIdToCode.put(2131558447, 2);
        layoutIdToCode.put(2131558448, 3);
        layoutIdToCode.put(2131558449, 4);
        layoutIdToCode.put(2131558450, 5);
        layoutIdToCode.put(2131558451, 6);
        layoutIdToCode.put(2131558452, 7);
        layoutIdToCode.put(2131558453, 8);
        layoutIdToCode.put(2131558454, 9);
        layoutIdToCode.put(2131558455, 10);
        layoutIdToCode.put(2131558456, 11);
        layoutIdToCode.put(2131558457, 12);
        layoutIdToCode.put(2131558458, 13);
        layoutIdToCode.put(2131558459, 14);
        layoutIdToCode.put(2131558460, 15);
        layoutIdToCode.put(2131558463, 16);
        layoutIdToCode.put(2131558467, 17);
        layoutIdToCode.put(2131558468, 18);
        layoutIdToCode.put(2131558498, 19);
        layoutIdToCode.put(2131558499, 20);
        layoutIdToCode.put(2131558500, 21);
        layoutIdToCode.put(2131558501, 22);
        layoutIdToCode.put(2131558502, 23);
        layoutIdToCode.put(2131558503, 24);
        layoutIdToCode.put(2131558504, 25);
        layoutIdToCode.put(2131558505, 26);
        layoutIdToCode.put(2131558506, 27);
        layoutIdToCode.put(2131558507, 28);
        layoutIdToCode.put(2131558508, 29);
        layoutIdToCode.put(2131558509, 30);
        layoutIdToCode.put(2131558510, 31);
        layoutIdToCode.put(2131558511, 32);
        layoutIdToCode.put(2131558512, 33);
        layoutIdToCode.put(2131558513, 34);
        layoutIdToCode.put(2131558514, 35);
        layoutIdToCode.put(2131558515, 36);
        layoutIdToCode.put(2131558516, 37);
        layoutIdToCode.put(2131558517, 38);
        layoutIdToCode.put(2131558519, 39);
        layoutIdToCode.put(2131558520, 40);
        layoutIdToCode.put(2131558521, 41);
        layoutIdToCode.put(2131558522, 42);
        layoutIdToCode.put(2131558523, 43);
        layoutIdToCode.put(2131558524, 44);
        layoutIdToCode.put(2131558525, 45);
        layoutIdToCode.put(2131558526, 46);
        layoutIdToCode.put(2131558527, 47);
        layoutIdToCode.put(2131558528, 48);
        layoutIdToCode.put(2131558529, 49);
        layoutIdToCode.put(2131558530, 50);
        layoutIdToCode.put(2131558531, 51);
        layoutIdToCode.put(2131558535, 52);
        layoutIdToCode.put(2131558536, 53);
        layoutIdToCode.put(2131558537, 54);
        layoutIdToCode.put(2131558538, 55);
        layoutIdToCode.put(2131558539, 56);
        layoutIdToCode.put(2131558540, 57);
        layoutIdToCode.put(2131558541, 58);
        layoutIdToCode.put(2131558542, 59);
        layoutIdToCode.put(2131558543, 60);
        layoutIdToCode.put(2131558544, 61);
        layoutIdToCode.put(2131558545, 62);
        layoutIdToCode.put(2131558546, 63);
        layoutIdToCode.put(2131558547, 64);
        layoutIdToCode.put(2131558548, 65);
        layoutIdToCode.put(2131558549, 66);
        layoutIdToCode.put(2131558550, 67);
        layoutIdToCode.put(2131558551, 68);
        layoutIdToCode.put(2131558552, 69);
        layoutIdToCode.put(2131558553, 70);
        layoutIdToCode.put(2131558554, 71);
        layoutIdToCode.put(2131558555, 72);
        layoutIdToCode.put(2131558556, 73);
        layoutIdToCode.put(2131558557, 74);
        layoutIdToCode.put(2131558566, 75);
        layoutIdToCode.put(2131558567, 76);
        layoutIdToCode.put(2131558568, 77);
        layoutIdToCode.put(2131558569, 78);
        layoutIdToCode.put(2131558570, 79);
        layoutIdToCode.put(2131558571, 80);
        layoutIdToCode.put(2131558572, 81);
        layoutIdToCode.put(2131558573, 82);
        layoutIdToCode.put(2131558574, 83);
        layoutIdToCode.put(2131558575, 84);
        layoutIdToCode.put(2131558577, 85);
        layoutIdToCode.put(2131558578, 86);
        layoutIdToCode.put(2131558579, 87);
        layoutIdToCode.put(2131558580, 88);
        layoutIdToCode.put(2131558581, 89);
        layoutIdToCode.put(2131558583, 90);
        layoutIdToCode.put(2131558584, 91);
        layoutIdToCode.put(2131558585, 92);
        layoutIdToCode.put(2131558586, 93);
        layoutIdToCode.put(2131558587, 94);
        layoutIdToCode.put(2131558588, 95);
        layoutIdToCode.put(2131558589, 96);
        layoutIdToCode.put(2131558590, 97);
        layoutIdToCode.put(2131558591, 98);
        layoutIdToCode.put(2131558592, 99);
        layoutIdToCode.put(2131558593, 100);
        layoutIdToCode.put(2131558594, 101);
        layoutIdToCode.put(2131558595, 102);
        layoutIdToCode.put(2131558597, 103);
        layoutIdToCode.put(2131558599, 104);
        layoutIdToCode.put(2131558600, 105);
        layoutIdToCode.put(2131558603, 106);
        layoutIdToCode.put(2131558604, 107);
        layoutIdToCode.put(2131558605, 108);
        layoutIdToCode.put(2131558607, 109);
        layoutIdToCode.put(2131558608, 110);
        layoutIdToCode.put(2131558609, 111);
        layoutIdToCode.put(2131558610, 112);
        layoutIdToCode.put(2131558611, 113);
        layoutIdToCode.put(2131558612, 114);
        layoutIdToCode.put(2131558613, 115);
        layoutIdToCode.put(2131558614, 116);
        layoutIdToCode.put(2131558615, 117);
        layoutIdToCode.put(2131558616, 118);
        layoutIdToCode.put(2131558617, 119);
        layoutIdToCode.put(2131558618, 120);
        layoutIdToCode.put(2131558619, 121);
        layoutIdToCode.put(2131558620, 122);
        layoutIdToCode.put(2131558621, 123);
        layoutIdToCode.put(2131558622, 124);
        layoutIdToCode.put(2131558623, 125);
        layoutIdToCode.put(2131558624, 126);
        layoutIdToCode.put(2131558627, 127);
        layoutIdToCode.put(2131558628, 128);
        layoutIdToCode.put(2131558629, 129);
        layoutIdToCode.put(2131558630, 130);
        layoutIdToCode.put(2131558631, 131);
        layoutIdToCode.put(2131558634, 132);
        layoutIdToCode.put(2131558635, 133);
        layoutIdToCode.put(2131558636, 134);
        layoutIdToCode.put(2131558637, 135);
        layoutIdToCode.put(2131558638, 136);
        layoutIdToCode.put(2131558639, 137);
        layoutIdToCode.put(2131558640, 138);
        layoutIdToCode.put(2131558641, 139);
        layoutIdToCode.put(2131558642, 140);
        layoutIdToCode.put(2131558643, 141);
        layoutIdToCode.put(2131558644, 142);
        layoutIdToCode.put(2131558645, 143);
        layoutIdToCode.put(2131558649, 144);
        layoutIdToCode.put(2131558650, 145);
        layoutIdToCode.put(2131558651, 146);
        layoutIdToCode.put(2131558652, 147);
        layoutIdToCode.put(2131558653, 148);
        layoutIdToCode.put(2131558654, 149);
        layoutIdToCode.put(2131558655, 150);
        layoutIdToCode.put(2131558656, 151);
        layoutIdToCode.put(2131558657, 152);
        layoutIdToCode.put(2131558658, 153);
        layoutIdToCode.put(2131558659, 154);
        layoutIdToCode.put(2131558660, 155);
        layoutIdToCode.put(2131558661, 156);
        layoutIdToCode.put(2131558665, 157);
        layoutIdToCode.put(2131558669, 158);
        layoutIdToCode.put(2131558670, 159);
        layoutIdToCode.put(2131558671, 160);
        layoutIdToCode.put(2131558672, 161);
        layoutIdToCode.put(2131558673, 162);
        layoutIdToCode.put(2131558674, 163);
        layoutIdToCode.put(2131558675, 164);
        layoutIdToCode.put(2131558676, 165);
        layoutIdToCode.put(2131558679, 166);
        layoutIdToCode.put(2131558680, 167);
        layoutIdToCode.put(2131558731, 168);
        // Code 169 is the last one; b sends 151 to 169 to its fourth block. A new code 170 would
        // give (170 - 1) / 50 = 3, the same block, and would return null from that switch's
        // default unless a case for it is added there.
        layoutIdToCode.put(2131558818, 169);
    }

    /**
     * Builds the binding for codes 1 to 50; any other code falls to default and returns null, so
     * callers must pass only first-block codes. The method is public and static, so it can be
     * reached without b; a null tag then fails every equals check below and throws
     * IllegalArgumentException like any wrong tag.
     */
    public static ViewDataBinding firstRangeBind2(int code, View view, Object tag) {
        switch (code) {
            case 1:
                // The literal is the receiver of equals, so a tag of any type, or null, compares
                // false instead of throwing NullPointerException; a mismatch drops through to the
                // throw.
                if ("layout/add_depot_dialog_0".equals(tag)) {
                    // The root view is the constructor's only argument; this method builds no slot
                    // array and sets no flags or tags for code 1.
                    return new InputFieldBinding(view);
                }
                // The message combines the fixed text naming the layout with the rejected tag; the
                // throw is the only exit when the tag does not match.
                String message = StringUtils.concat(tag, "The tag for add_depot_dialog is invalid. Received: ");
                throw new IllegalArgumentException(message);
            case 2:
                // Codes 2 and 3 follow the same one-argument pattern with their own binding
                // classes; each layout's tag must match exactly, including the trailing _0.
                if ("layout/bottom_sheet_activate_push_alerts_0".equals(tag)) {
                    return new ActionButtonBinding2(view);
                }
                String message2 = StringUtils.concat(tag, "The tag for bottom_sheet_activate_push_alerts is invalid. Received: ");
                throw new IllegalArgumentException(message2);
            case 3:
                if ("layout/bottom_sheet_activate_push_alerts_in_settings_0".equals(tag)) {
                    return new ActionButtonBinding3(view);
                }
                String message3 = StringUtils.concat(tag, "The tag for bottom_sheet_activate_push_alerts_in_settings is invalid. Received: ");
                throw new IllegalArgumentException(message3);
            case 4:
                // A SettingsBinding is created straight from the root; anything the binding needs
                // from the layout is left to its constructor.
                if ("layout/bottom_sheet_chart_settings_0".equals(tag)) {
                    return new SettingsBinding(view);
                }
                String message4 = StringUtils.concat(tag, "The tag for bottom_sheet_chart_settings is invalid. Received: ");
                throw new IllegalArgumentException(message4);
            case 5:
                if ("layout/bottom_sheet_delete_account_0".equals(tag)) {
                    return new CardBinding3(view);
                }
                String message5 = StringUtils.concat(tag, "The tag for bottom_sheet_delete_account is invalid. Received: ");
                throw new IllegalArgumentException(message5);
            case 6:
                if ("layout/bottom_sheet_depot_settings_0".equals(tag)) {
                    return new TabPagerContentBinding2(view);
                }
                String message6 = StringUtils.concat(tag, "The tag for bottom_sheet_depot_settings is invalid. Received: ");
                throw new IllegalArgumentException(message6);
            case 7:
                // The accepting branch returns at once, so the message and throw below run only
                // for a foreign tag.
                if ("layout/bottom_sheet_login_0".equals(tag)) {
                    return new DepotFormBinding4(view);
                }
                String message7 = StringUtils.concat(tag, "The tag for bottom_sheet_login is invalid. Received: ");
                throw new IllegalArgumentException(message7);
            case 8: {
                // Negated form of the same check: the failing path throws first, so the rest of
                // the block runs only for the matching tag.
                if (!"layout/bottom_sheet_login_advantages_0".equals(tag)) {
                    String message8 = StringUtils.concat(tag, "The tag for bottom_sheet_login_advantages is invalid. Received: ");
                    throw new IllegalArgumentException(message8);
                }
                Object viewsWithIds = ButtonsBinding.sViewsWithIds;
                // Calls m with a slot count of 16, no includes table and
                // ButtonsBinding.sViewsWithIds; the reads below use indices 0 to 15, matching that
                // count.
                Object[] bindings = ViewDataBinding.m(view, 16, null, ButtonsBinding.sViewsWithIds);
                // Each cast fixes the view type expected at that index; if the layout's view at an
                // index has another type, this fails with ClassCastException before any binding
                // exists.
                MaterialButton registerButton = (MaterialButton) bindings[15];
                MaterialButton loginButton = (MaterialButton) bindings[14];
                ImageView listButton = (ImageView) bindings[8];
                ImageView listButton2 = (ImageView) bindings[5];
                ImageView listButton3 = (ImageView) bindings[11];
                ImageView listButton4 = (ImageView) bindings[2];
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                ImageView headerImage = (ImageView) bindings[1];
                MaterialTextView text4 = (MaterialTextView) bindings[4];
                MaterialTextView text3 = (MaterialTextView) bindings[3];
                MaterialTextView text9 = (MaterialTextView) bindings[9];
                MaterialTextView text10 = (MaterialTextView) bindings[10];
                MaterialTextView text6 = (MaterialTextView) bindings[6];
                MaterialTextView text7 = (MaterialTextView) bindings[7];
                MaterialTextView text12 = (MaterialTextView) bindings[12];
                MaterialTextView text13 = (MaterialTextView) bindings[13];
                // Only slots 15, 14 and 0 reach the constructor, in that order, after a null first
                // argument and the root view.
                ButtonsBinding binding = new ButtonsBinding(null, view, registerButton, loginButton, rootLayout);
                // -1L has all 64 bits set, so every flag the binding tracks starts marked before
                // invalidateAll runs.
                binding.dirtyFlags = -1L;
                ((View) bindings[0]).setTag(null);
                // Only slot 0's tag was cleared just above; setRootTag then attaches the binding
                // to the root view that was passed in.
                binding.setRootTag(view);
                // Called last, once the constructor, the flags and the tags are all in place.
                binding.invalidateAll();
                return binding;
            }
            case 9: {
                // Same guard shape as code 8: a wrong tag throws before any view is read.
                if (!"layout/bottom_sheet_options_0".equals(tag)) {
                    String message9 = StringUtils.concat(tag, "The tag for bottom_sheet_options is invalid. Received: ");
                    throw new IllegalArgumentException(message9);
                }
                // No id table for code 9: m gets three slots with null for both tables, and all
                // three slots go to DetailRowBinding2.
                Object[] bindings2 = ViewDataBinding.m(view, 3, null, null);
                View listButton5 = (View) bindings2[2];
                MaterialTextView listButton6 = (MaterialTextView) bindings2[1];
                LinearLayout listButton7 = (LinearLayout) bindings2[0];
                // The constructor takes the views in slot order 2, 1, 0, after null and the root.
                DetailRowBinding2 binding2 = new DetailRowBinding2(null, view, listButton5, listButton6, listButton7);
                // This binding names its flag field mDirtyFlags rather than dirtyFlags; it gets
                // the same all-bits value.
                binding2.mDirtyFlags = -1L;
                // All three views lose their tags, two through the binding's fields and slot 0
                // straight from the array.
                binding2.rowView.setTag(null);
                binding2.valueView.setTag(null);
                ((View) bindings2[0]).setTag(null);
                binding2.setRootTag(view);
                binding2.invalidateAll();
                return binding2;
            }
            case 10:
                if ("layout/bottom_sheet_password_create_0".equals(tag)) {
                    return new BottomSheetPasswordCreateBinding(view);
                }
                String message10 = StringUtils.concat(tag, "The tag for bottom_sheet_password_create is invalid. Received: ");
                throw new IllegalArgumentException(message10);
            case 11:
                if ("layout/bottom_sheet_push_alerts_0".equals(tag)) {
                    return new SearchPanelBinding(view);
                }
                String message11 = StringUtils.concat(tag, "The tag for bottom_sheet_push_alerts is invalid. Received: ");
                throw new IllegalArgumentException(message11);
            case 12:
                if ("layout/bottom_sheet_register_0".equals(tag)) {
                    return new RegisterSheetBinding(view);
                }
                String message12 = StringUtils.concat(tag, "The tag for bottom_sheet_register is invalid. Received: ");
                throw new IllegalArgumentException(message12);
            case 13:
                if ("layout/bottom_sheet_register_anonymous_0".equals(tag)) {
                    return new SelectableItemBinding(view);
                }
                String message13 = StringUtils.concat(tag, "The tag for bottom_sheet_register_anonymous is invalid. Received: ");
                throw new IllegalArgumentException(message13);
            case 14: {
                // Code 14 repeats code 9's shape with TextRowBinding: three slots, no tables,
                // every slot passed on and cleared.
                if (!"layout/bottom_sheet_swipe_depot_options_0".equals(tag)) {
                    String message14 = StringUtils.concat(tag, "The tag for bottom_sheet_swipe_depot_options is invalid. Received: ");
                    throw new IllegalArgumentException(message14);
                }
                Object[] bindings3 = ViewDataBinding.m(view, 3, null, null);
                View listButton8 = (View) bindings3[2];
                MaterialTextView listButton9 = (MaterialTextView) bindings3[1];
                LinearLayout listButton10 = (LinearLayout) bindings3[0];
                // The slot order 2, 1, 0 matches code 9, so the two layouts line up view for view.
                TextRowBinding binding3 = new TextRowBinding(null, view, listButton8, listButton9, listButton10);
                binding3.dirtyFlags = -1L;
                binding3.divider.setTag(null);
                binding3.valueView.setTag(null);
                ((View) bindings3[0]).setTag(null);
                binding3.setRootTag(view);
                binding3.invalidateAll();
                return binding3;
            }
            case 15: {
                if (!"layout/bottom_sheet_usernote_zero_0".equals(tag)) {
                    String message15 = StringUtils.concat(tag, "The tag for bottom_sheet_usernote_zero is invalid. Received: ");
                    throw new IllegalArgumentException(message15);
                }
                Object viewsWithIds = ButtonPairWithLabelsBinding.viewIds;
                // Six slots, 0 to 5, read with ButtonPairWithLabelsBinding.viewIds.
                Object[] bindings4 = ViewDataBinding.m(view, 6, null, ButtonPairWithLabelsBinding.viewIds);
                MaterialButton registerButton2 = (MaterialButton) bindings4[3];
                MaterialButton button = (MaterialButton) bindings4[4];
                ConstraintLayout listButton11 = (ConstraintLayout) bindings4[0];
                ImageView listButton12 = (ImageView) bindings4[5];
                MaterialTextView listButton13 = (MaterialTextView) bindings4[2];
                MaterialTextView listButton14 = (MaterialTextView) bindings4[1];
                // This constructor takes the root view first and the ConstraintLayout at slot 0
                // second, with null third, an order unlike most cases here; slots 3, 4, 2 and 1
                // follow.
                ButtonPairWithLabelsBinding binding4 = new ButtonPairWithLabelsBinding(view, listButton11, null, registerButton2, button, listButton13, listButton14);
                // Same all-bits start as the other bindings, set before any tag is cleared.
                binding4.dirtyFlags = -1L;
                ((View) bindings4[0]).setTag(null);
                ((View) bindings4[1]).setTag(null);
                ((View) bindings4[2]).setTag(null);
                ((View) bindings4[3]).setTag(null);
                ((View) bindings4[4]).setTag(null);
                // Slots 0 to 4 had their tags cleared just above; slot 5 keeps its tag.
                binding4.setRootTag(view);
                binding4.invalidateAll();
                return binding4;
            }
            case 16: {
                // The tag check comes first, so a wrong layout never reaches m.
                if (!"layout/checkbox_settings_0".equals(tag)) {
                    String message16 = StringUtils.concat(tag, "The tag for checkbox_settings is invalid. Received: ");
                    throw new IllegalArgumentException(message16);
                }
                Object viewsWithIds = CheckBoxItemBinding.SPARSE_IDS;
                // Two slots: the MaterialCheckBox at 1 and the LinearLayout root at 0, both passed
                // on.
                Object[] bindings5 = ViewDataBinding.m(view, 2, null, CheckBoxItemBinding.SPARSE_IDS);
                MaterialCheckBox listButton15 = (MaterialCheckBox) bindings5[1];
                LinearLayout listButton16 = (LinearLayout) bindings5[0];
                CheckBoxItemBinding binding5 = new CheckBoxItemBinding(null, view, listButton15, listButton16);
                // CheckBoxItemBinding uses mDirtyFlags; the value is the same -1L.
                binding5.mDirtyFlags = -1L;
                ((View) bindings5[0]).setTag(null);
                // Only the root's tag is cleared before it receives the binding.
                binding5.setRootTag(view);
                binding5.invalidateAll();
                return binding5;
            }
            case 17: {
                // Tag mismatch throws; the message names this layout so the failure points at the
                // right case.
                if (!"layout/depot_settings_sort_fragment_0".equals(tag)) {
                    String message17 = StringUtils.concat(tag, "The tag for depot_settings_sort_fragment is invalid. Received: ");
                    throw new IllegalArgumentException(message17);
                }
                Object viewsWithIds = FilterPanelVisibleBinding.viewIdMap;
                // Twenty-two slots, 0 to 21, read with FilterPanelVisibleBinding.viewIdMap.
                Object[] bindings6 = ViewDataBinding.m(view, 22, null, FilterPanelVisibleBinding.viewIdMap);
                MaterialButton registerButton3 = (MaterialButton) bindings6[20];
                MaterialButton button2 = (MaterialButton) bindings6[21];
                MaterialCheckBox listButton17 = (MaterialCheckBox) bindings6[5];
                MaterialCheckBox button3 = (MaterialCheckBox) bindings6[6];
                MaterialCheckBox listButton18 = (MaterialCheckBox) bindings6[4];
                MaterialCheckBox checkBox = (MaterialCheckBox) bindings6[17];
                MaterialCheckBox checkBox2 = (MaterialCheckBox) bindings6[12];
                MaterialCheckBox checkBox3 = (MaterialCheckBox) bindings6[13];
                MaterialCheckBox checkBox4 = (MaterialCheckBox) bindings6[18];
                MaterialCheckBox checkBox5 = (MaterialCheckBox) bindings6[19];
                MaterialCheckBox checkBox6 = (MaterialCheckBox) bindings6[16];
                MaterialCheckBox checkBox7 = (MaterialCheckBox) bindings6[3];
                MaterialCheckBox checkBox8 = (MaterialCheckBox) bindings6[14];
                MaterialCheckBox checkBox9 = (MaterialCheckBox) bindings6[15];
                MaterialCheckBox checkBox10 = (MaterialCheckBox) bindings6[7];
                MaterialCheckBox checkBox11 = (MaterialCheckBox) bindings6[8];
                MaterialCheckBox checkBox12 = (MaterialCheckBox) bindings6[1];
                MaterialCheckBox checkBox13 = (MaterialCheckBox) bindings6[2];
                LinearLayout listButton19 = (LinearLayout) bindings6[9];
                LinearLayout linearLayout = (LinearLayout) bindings6[10];
                ConstraintLayout listButton20 = (ConstraintLayout) bindings6[0];
                TextView listButton21 = (TextView) bindings6[11];
                // Thirteen views go in, by slot: 20, 21, 5, 6, 4, 3, 7, 8, 1, 2, 10, 0, 11. The
                // order follows the constructor, not the indices, so moving a view in the layout
                // means changing both its cast and its position here.
                FilterPanelVisibleBinding binding6 = new FilterPanelVisibleBinding(null, view, registerButton3, button2, listButton17, button3, listButton18, checkBox7, checkBox10, checkBox11, checkBox12, checkBox13, linearLayout, listButton20, listButton21);
                // Flags are set before the nine tag clears that follow.
                binding6.dirtyFlags = -1L;
                ((View) bindings6[1]).setTag(null);
                ((View) bindings6[2]).setTag(null);
                ((View) bindings6[3]).setTag(null);
                ((View) bindings6[4]).setTag(null);
                ((View) bindings6[5]).setTag(null);
                ((View) bindings6[6]).setTag(null);
                ((View) bindings6[7]).setTag(null);
                ((View) bindings6[8]).setTag(null);
                ((View) bindings6[0]).setTag(null);
                // Tags were cleared for slots 1 to 8 and for the root; slots 9 to 21 keep theirs.
                binding6.setRootTag(view);
                binding6.invalidateAll();
                return binding6;
            }
            case 18: {
                if (!"layout/depot_settings_view_fragment_0".equals(tag)) {
                    String message18 = StringUtils.concat(tag, "The tag for depot_settings_view_fragment is invalid. Received: ");
                    throw new IllegalArgumentException(message18);
                }
                Object viewsWithIds = StatusBarBinding.VIEW_INDEXES;
                // Eighteen slots, 0 to 17, read with StatusBarBinding.VIEW_INDEXES.
                Object[] bindings7 = ViewDataBinding.m(view, 18, null, StatusBarBinding.VIEW_INDEXES);
                MaterialButton registerButton4 = (MaterialButton) bindings7[16];
                MaterialButton button4 = (MaterialButton) bindings7[17];
                MaterialTextView button5 = (MaterialTextView) bindings7[3];
                MaterialTextView button6 = (MaterialTextView) bindings7[13];
                MaterialTextView button7 = (MaterialTextView) bindings7[2];
                MaterialTextView button8 = (MaterialTextView) bindings7[11];
                MaterialTextView button9 = (MaterialTextView) bindings7[6];
                MaterialTextView button10 = (MaterialTextView) bindings7[14];
                MaterialTextView button11 = (MaterialTextView) bindings7[8];
                MaterialTextView button12 = (MaterialTextView) bindings7[7];
                MaterialTextView button13 = (MaterialTextView) bindings7[9];
                MaterialTextView button14 = (MaterialTextView) bindings7[1];
                MaterialTextView button15 = (MaterialTextView) bindings7[12];
                MaterialTextView button16 = (MaterialTextView) bindings7[10];
                MaterialTextView button17 = (MaterialTextView) bindings7[4];
                LinearLayout listButton22 = (LinearLayout) bindings7[5];
                LinearLayout linearLayout2 = (LinearLayout) bindings7[15];
                ConstraintLayout listButton23 = (ConstraintLayout) bindings7[0];
                // Five views reach the constructor, by slot 3, 2, 1, 4 and the root at 0.
                StatusBarBinding binding7 = new StatusBarBinding(null, view, button5, button7, button14, button17, listButton23);
                binding7.dirtyFlags = -1L;
                ((View) bindings7[1]).setTag(null);
                ((View) bindings7[2]).setTag(null);
                ((View) bindings7[3]).setTag(null);
                ((View) bindings7[4]).setTag(null);
                // The root is cleared through the rootLayout field, after slots 1 to 4 were
                // cleared straight from the array.
                binding7.rootLayout.setTag(null);
                binding7.setRootTag(view);
                binding7.invalidateAll();
                return binding7;
            }
            case 19: {
                if (!"layout/fragment_add_notification_0".equals(tag)) {
                    String message19 = StringUtils.concat(tag, "The tag for fragment_add_notification is invalid. Received: ");
                    throw new IllegalArgumentException(message19);
                }
                Object viewsWithIds = EditFormBinding.viewIds;
                // Nineteen slots, 0 to 18, read with EditFormBinding.viewIds.
                Object[] bindings8 = ViewDataBinding.m(view, 19, null, EditFormBinding.viewIds);
                AutoCompleteTextView button18 = (AutoCompleteTextView) bindings8[13];
                MaterialTextView button19 = (MaterialTextView) bindings8[1];
                MaterialTextView button20 = (MaterialTextView) bindings8[2];
                MaterialButton registerButton5 = (MaterialButton) bindings8[17];
                ConstraintLayout listButton24 = (ConstraintLayout) bindings8[0];
                TextInputEditText button21 = (TextInputEditText) bindings8[7];
                TextInputEditText checkBox14 = (TextInputEditText) bindings8[4];
                TextInputEditText button22 = (TextInputEditText) bindings8[6];
                MaterialTextView listButton25 = (MaterialTextView) bindings8[11];
                LinearLayout linearLayout3 = (LinearLayout) bindings8[14];
                TextInputLayout listButton26 = (TextInputLayout) bindings8[12];
                MaterialTextView listButton27 = (MaterialTextView) bindings8[9];
                CircularProgressIndicator button23 = (CircularProgressIndicator) bindings8[18];
                View actionButton = (View) bindings8[10];
                ImageView button24 = (ImageView) bindings8[8];
                TextInputLayout divider = (TextInputLayout) bindings8[3];
                TextInputLayout textView = (TextInputLayout) bindings8[5];
                Slider slider = (Slider) bindings8[15];
                TextInputLayout inputLayout16 = (TextInputLayout) bindings8[16];
                // Nine views go in, by slot: 1, 2, 0, 7, 4, 6, 10, 3, 5.
                EditFormBinding binding8 = new EditFormBinding(null, view, button19, button20, listButton24, button21, checkBox14, button22, actionButton, divider, textView);
                // The three listener fields are filled after construction and before the flags;
                // each listener receives the new binding as its first argument along with a
                // number, and two of them share the ClickHandler type with different numbers.
                binding8.nameListener = new ClickHandler(binding8, 0);
                binding8.emailListener = new WrapperAdapter(binding8, 14);
                binding8.phoneListener = new ClickHandler(binding8, 1);
                // Flags are set once the listeners exist; the tags of slots 0 to 7 are cleared
                // next.
                binding8.dirtyFlags = -1L;
                ((View) bindings8[1]).setTag(null);
                ((View) bindings8[2]).setTag(null);
                ((View) bindings8[0]).setTag(null);
                ((View) bindings8[3]).setTag(null);
                ((View) bindings8[4]).setTag(null);
                ((View) bindings8[5]).setTag(null);
                ((View) bindings8[6]).setTag(null);
                ((View) bindings8[7]).setTag(null);
                // The root receives the binding only after all eight tag clears.
                binding8.setRootTag(view);
                binding8.invalidateAll();
                return binding8;
            }
            case 20: {
                if (!"layout/fragment_bank_search_result_0".equals(tag)) {
                    String message20 = StringUtils.concat(tag, "The tag for fragment_bank_search_result is invalid. Received: ");
                    throw new IllegalArgumentException(message20);
                }
                Object viewsWithIds = SearchResultsBinding.viewIds;
                // Eight slots read with SearchResultsBinding.viewIds; the root at 0 is a
                // SwipeRefreshLayout.
                Object[] bindings9 = ViewDataBinding.m(view, 8, null, SearchResultsBinding.viewIds);
                ImageView button25 = (ImageView) bindings9[4];
                ImageView button26 = (ImageView) bindings9[3];
                LinearLayout linearLayout5 = (LinearLayout) bindings9[5];
                CircularProgressIndicator button27 = (CircularProgressIndicator) bindings9[7];
                RecyclerView button28 = (RecyclerView) bindings9[6];
                LinearLayout action = (LinearLayout) bindings9[1];
                EditText listButton28 = (EditText) bindings9[2];
                SwipeRefreshLayout listButton29 = (SwipeRefreshLayout) bindings9[0];
                // The constructor gets slots 4, 3, 6, 2 and 0.
                SearchResultsBinding binding9 = new SearchResultsBinding(null, view, button25, button26, button28, listButton28, listButton29);
                binding9.dirtyFlags = -1L;
                // Only the root's tag is cleared, through the refreshLayout field.
                binding9.refreshLayout.setTag(null);
                binding9.setRootTag(view);
                binding9.invalidateAll();
                return binding9;
            }
            case 21: {
                if (!"layout/fragment_bison_landing_0".equals(tag)) {
                    String message21 = StringUtils.concat(tag, "The tag for fragment_bison_landing is invalid. Received: ");
                    throw new IllegalArgumentException(message21);
                }
                Object viewsWithIds = ActionButtonBinding.viewIds;
                // Twelve slots, 0 to 11, read with ActionButtonBinding.viewIds.
                Object[] bindings10 = ViewDataBinding.m(view, 12, null, ActionButtonBinding.viewIds);
                ImageView button29 = (ImageView) bindings10[1];
                ImageView button30 = (ImageView) bindings10[8];
                ImageView headerHolder = (ImageView) bindings10[4];
                ImageView depotContainer = (ImageView) bindings10[6];
                MaterialTextView depotHolder = (MaterialTextView) bindings10[11];
                MaterialButton group = (MaterialButton) bindings10[10];
                MaterialTextView buttonBlock = (MaterialTextView) bindings10[3];
                MaterialTextView emoji = (MaterialTextView) bindings10[2];
                TextView errorView = (TextView) bindings10[9];
                MaterialTextView itemView = (MaterialTextView) bindings10[5];
                MaterialTextView swipeLayout = (MaterialTextView) bindings10[7];
                // Only slots 11 and 10 reach the constructor.
                ActionButtonBinding binding10 = new ActionButtonBinding(null, view, depotHolder, group);
                binding10.dirtyFlags = -1L;
                ((NestedScrollView) bindings10[0]).setTag(null);
                // Slot 0 was cast to NestedScrollView just above to clear its tag, so the root
                // must be that type.
                binding10.setRootTag(view);
                binding10.invalidateAll();
                return binding10;
            }
            case 22:
                // One-argument construction like code 1; the tag check is the only validation in
                // this method.
                if ("layout/fragment_bison_login_0".equals(tag)) {
                    return new BisonLoginBinding(view);
                }
                String message22 = StringUtils.concat(tag, "The tag for fragment_bison_login is invalid. Received: ");
                throw new IllegalArgumentException(message22);
            case 23: {
                if (!"layout/fragment_bison_main_0".equals(tag)) {
                    String message23 = StringUtils.concat(tag, "The tag for fragment_bison_main is invalid. Received: ");
                    throw new IllegalArgumentException(message23);
                }
                Object viewsWithIds = FragmentBisonMainBinding.viewIdMap;
                // Two slots read with FragmentBisonMainBinding.viewIdMap; slot 1 must be a
                // FragmentContainerView for its cast to pass.
                Object[] bindings11 = ViewDataBinding.m(view, 2, null, FragmentBisonMainBinding.viewIdMap);
                FragmentContainerView actionBtn = (FragmentContainerView) bindings11[1];
                // The constructor takes 0, the root and null rather than any slot.
                FragmentBisonMainBinding binding11 = new FragmentBisonMainBinding(0, view, null);
                binding11.dirtyFlags = -1L;
                ((ConstraintLayout) bindings11[0]).setTag(null);
                // The root's tag was cleared through a ConstraintLayout cast, so slot 0 must have
                // that type.
                binding11.setRootTag(view);
                binding11.invalidateAll();
                return binding11;
            }
            case 24: {
                if (!"layout/fragment_bison_webview_0".equals(tag)) {
                    String message24 = StringUtils.concat(tag, "The tag for fragment_bison_webview is invalid. Received: ");
                    throw new IllegalArgumentException(message24);
                }
                // A single slot with no tables: index 0 is the root itself and must be a
                // NestedWebView.
                NestedWebView listButton30 = (NestedWebView) ViewDataBinding.m(view, 1, null, null)[0];
                // The one view is passed on after null and the root.
                WebViewBinding3 binding12 = new WebViewBinding3(null, view, listButton30);
                binding12.dirtyFlags = -1L;
                // The root's tag is cleared through the webView field before the binding is
                // attached to the same view.
                binding12.webView.setTag(null);
                binding12.setRootTag(view);
                binding12.invalidateAll();
                return binding12;
            }
            case 25: {
                if (!"layout/fragment_brokerage_landing_0".equals(tag)) {
                    String message25 = StringUtils.concat(tag, "The tag for fragment_brokerage_landing is invalid. Received: ");
                    throw new IllegalArgumentException(message25);
                }
                Object viewsWithIds = ContentDetailsBinding.viewIds;
                // Fifteen slots read with ContentDetailsBinding.viewIds.
                Object[] bindings12 = ViewDataBinding.m(view, 15, null, ContentDetailsBinding.viewIds);
                MaterialTextView button31 = (MaterialTextView) bindings12[12];
                MaterialTextView button32 = (MaterialTextView) bindings12[13];
                MaterialButton group2 = (MaterialButton) bindings12[8];
                MaterialButton registerButton6 = (MaterialButton) bindings12[7];
                MaterialTextView listButton31 = (MaterialTextView) bindings12[3];
                MaterialTextView listButton32 = (MaterialTextView) bindings12[4];
                MaterialTextView button33 = (MaterialTextView) bindings12[2];
                MaterialTextView button34 = (MaterialTextView) bindings12[5];
                MaterialTextView buttonBlock2 = (MaterialTextView) bindings12[6];
                ImageView textView2 = (ImageView) bindings12[14];
                MaterialTextView divider2 = (MaterialTextView) bindings12[10];
                MaterialTextView depotContainer2 = (MaterialTextView) bindings12[9];
                NestedScrollView errorView2 = (NestedScrollView) bindings12[0];
                MaterialTextView actionButton2 = (MaterialTextView) bindings12[11];
                MaterialTextView buttonBlock3 = (MaterialTextView) bindings12[1];
                // All fifteen slots go in, by slot 12, 13, 8, 7, 3, 4, 2, 5, 6, 14, 10, 9, 0, 11,
                // 1.
                ContentDetailsBinding binding13 = new ContentDetailsBinding(null, view, button31, button32, group2, registerButton6, listButton31, listButton32, button33, button34, buttonBlock2, textView2, divider2, depotContainer2, errorView2, actionButton2, buttonBlock3);
                binding13.dirtyFlags = -1L;
                ((View) bindings12[1]).setTag(null);
                ((View) bindings12[2]).setTag(null);
                ((View) bindings12[3]).setTag(null);
                ((View) bindings12[4]).setTag(null);
                ((View) bindings12[5]).setTag(null);
                ((View) bindings12[6]).setTag(null);
                ((View) bindings12[7]).setTag(null);
                ((View) bindings12[8]).setTag(null);
                ((View) bindings12[9]).setTag(null);
                ((View) bindings12[10]).setTag(null);
                ((View) bindings12[11]).setTag(null);
                ((View) bindings12[0]).setTag(null);
                ((View) bindings12[12]).setTag(null);
                ((View) bindings12[13]).setTag(null);
                // Every slot except 14 had its tag cleared above.
                binding13.setRootTag(view);
                binding13.invalidateAll();
                return binding13;
            }
            case 26: {
                if (!"layout/fragment_brokerage_main_0".equals(tag)) {
                    String message26 = StringUtils.concat(tag, "The tag for fragment_brokerage_main is invalid. Received: ");
                    throw new IllegalArgumentException(message26);
                }
                Object viewsWithIds = OneViewBinding.VIEW_IDS;
                // Same two-slot shape as code 23, read with OneViewBinding.VIEW_IDS.
                Object[] bindings13 = ViewDataBinding.m(view, 2, null, OneViewBinding.VIEW_IDS);
                FragmentContainerView actionBtn2 = (FragmentContainerView) bindings13[1];
                // Like code 23, the constructor takes 0, the root and null instead of any slot.
                OneViewBinding binding14 = new OneViewBinding(0, view, null);
                binding14.dirtyFlags = -1L;
                ((ConstraintLayout) bindings13[0]).setTag(null);
                binding14.setRootTag(view);
                binding14.invalidateAll();
                return binding14;
            }
            case 27: {
                if (!"layout/fragment_brokerage_overview_0".equals(tag)) {
                    String message27 = StringUtils.concat(tag, "The tag for fragment_brokerage_overview is invalid. Received: ");
                    throw new IllegalArgumentException(message27);
                }
                Object viewsWithIds = DetailBinding4.VIEW_IDS;
                // Eleven slots read with DetailBinding4.VIEW_IDS; the array is named button35 but
                // holds every slot.
                Object[] button35 = ViewDataBinding.m(view, 11, null, DetailBinding4.VIEW_IDS);
                ImageView group3 = (ImageView) button35[10];
                ImageView registerButton7 = (ImageView) button35[6];
                ImageView listButton33 = (ImageView) button35[1];
                View button36 = (View) button35[2];
                MaterialTextView buttonBlock4 = (MaterialTextView) button35[4];
                ConstraintLayout button37 = (ConstraintLayout) button35[3];
                View divider3 = (View) button35[5];
                View textView3 = (View) button35[9];
                ConstraintLayout button1 = (ConstraintLayout) button35[7];
                MaterialTextView depotContainer3 = (MaterialTextView) button35[8];
                // Seven views go in, by slot 2, 4, 3, 5, 9, 7, 8.
                DetailBinding4 binding15 = new DetailBinding4(null, view, button36, buttonBlock4, button37, divider3, textView3, button1, depotContainer3);
                binding15.dirtyFlags = -1L;
                ((NestedScrollView) button35[0]).setTag(null);
                // Only the root at 0, cast to NestedScrollView, had its tag cleared.
                binding15.setRootTag(view);
                binding15.invalidateAll();
                return binding15;
            }
            case 28: {
                if (!"layout/fragment_brokerage_webview_0".equals(tag)) {
                    String message28 = StringUtils.concat(tag, "The tag for fragment_brokerage_webview is invalid. Received: ");
                    throw new IllegalArgumentException(message28);
                }
                Object viewsWithIds = SwipeWebItemBinding.VIEW_IDS;
                // Two slots: SwipeRefreshLayout root at 0 and WebView at 1.
                Object[] bindings14 = ViewDataBinding.m(view, 2, null, SwipeWebItemBinding.VIEW_IDS);
                SwipeRefreshLayout listButton34 = (SwipeRefreshLayout) bindings14[0];
                WebView button38 = (WebView) bindings14[1];
                // Both slots go to the constructor, root first.
                SwipeWebItemBinding binding16 = new SwipeWebItemBinding(null, view, listButton34, button38);
                binding16.dirtyFlags = -1L;
                ((View) bindings14[0]).setTag(null);
                binding16.setRootTag(view);
                binding16.invalidateAll();
                return binding16;
            }
            case 29: {
                if (!"layout/fragment_crypto_main_0".equals(tag)) {
                    String message29 = StringUtils.concat(tag, "The tag for fragment_crypto_main is invalid. Received: ");
                    throw new IllegalArgumentException(message29);
                }
                Object viewsWithIds = TabbedPagerBinding.sViewsWithIds;
                // Eight slots read with TabbedPagerBinding.sViewsWithIds.
                Object[] bindings15 = ViewDataBinding.m(view, 8, null, TabbedPagerBinding.sViewsWithIds);
                ImageView button39 = (ImageView) bindings15[4];
                ImageView listButton35 = (ImageView) bindings15[3];
                LinearLayout button40 = (LinearLayout) bindings15[5];
                LinearLayout linearLayout6 = (LinearLayout) bindings15[1];
                EditText listButton36 = (EditText) bindings15[2];
                TabLayout listButton37 = (TabLayout) bindings15[6];
                ViewPager2 listButton38 = (ViewPager2) bindings15[7];
                // Six views go in, by slot 4, 3, 1, 2, 6, 7.
                TabbedPagerBinding binding17 = new TabbedPagerBinding(null, view, button39, listButton35, linearLayout6, listButton36, listButton37, listButton38);
                binding17.dirtyFlags = -1L;
                ((LinearLayout) bindings15[0]).setTag(null);
                // The root at 0 must be a LinearLayout for its tag-clearing cast to pass.
                binding17.setRootTag(view);
                binding17.invalidateAll();
                return binding17;
            }
            case 30: {
                if (!"layout/fragment_crypto_overview_0".equals(tag)) {
                    String message30 = StringUtils.concat(tag, "The tag for fragment_crypto_overview is invalid. Received: ");
                    throw new IllegalArgumentException(message30);
                }
                // No tables and two slots; the array is named button41.
                Object[] button41 = ViewDataBinding.m(view, 2, null, null);
                RecyclerView button42 = (RecyclerView) button41[1];
                SwipeRefreshLayout listButton39 = (SwipeRefreshLayout) button41[0];
                // Both slots go in, RecyclerView at 1 then SwipeRefreshLayout at 0, and both are
                // cleared next.
                RefreshListBinding3 binding18 = new RefreshListBinding3(null, view, button42, listButton39);
                binding18.dirtyFlags = -1L;
                ((View) button41[1]).setTag(null);
                ((View) button41[0]).setTag(null);
                binding18.setRootTag(view);
                binding18.invalidateAll();
                return binding18;
            }
            case 31: {
                if (!"layout/fragment_custom_sort_0".equals(tag)) {
                    String message31 = StringUtils.concat(tag, "The tag for fragment_custom_sort is invalid. Received: ");
                    throw new IllegalArgumentException(message31);
                }
                Object viewsWithIds = ContentListBinding.VIEW_IDS;
                // Five slots read with ContentListBinding.VIEW_IDS.
                Object[] button43 = ViewDataBinding.m(view, 5, null, ContentListBinding.VIEW_IDS);
                ImageView action2 = (ImageView) button43[4];
                RecyclerView button44 = (RecyclerView) button43[1];
                TextView listButton40 = (TextView) button43[3];
                TextView textView4 = (TextView) button43[2];
                // Slots 4, 1 and 3 go in.
                ContentListBinding binding19 = new ContentListBinding(null, view, action2, button44, listButton40);
                binding19.dirtyFlags = -1L;
                ((LinearLayout) button43[0]).setTag(null);
                ((View) button43[1]).setTag(null);
                // Tags were cleared for the LinearLayout root and for the RecyclerView at 1.
                binding19.setRootTag(view);
                binding19.invalidateAll();
                return binding19;
            }
            case 32: {
                if (!"layout/fragment_depot_custom_overview_0".equals(tag)) {
                    String message32 = StringUtils.concat(tag, "The tag for fragment_depot_custom_overview is invalid. Received: ");
                    throw new IllegalArgumentException(message32);
                }
                Object viewsWithIds = ListFormBinding.VIEW_IDS;
                // Eleven slots read with ListFormBinding.VIEW_IDS.
                Object[] button45 = ViewDataBinding.m(view, 11, null, ListFormBinding.VIEW_IDS);
                MaterialButton group4 = (MaterialButton) button45[7];
                MaterialCheckBox registerButton8 = (MaterialCheckBox) button45[6];
                LinearLayout group5 = (LinearLayout) button45[1];
                LinearLayout linearLayout7 = (LinearLayout) button45[4];
                // Slot 3 may be null. Only a non-null slot is passed to ViewAccessibility.bind; otherwise the
                // constructor receives null for that argument.
                Object errorViewContainerTag = button45[3];
                ViewAccessibility errorView3 = null;
                if (errorViewContainerTag != null) {
                    errorView3 = ViewAccessibility.bind((View) errorViewContainerTag);
                }
                RecyclerView listButton41 = (RecyclerView) button45[8];
                // Slot 2 gets the same null check as slot 3, and bind runs on it only when it is
                // present.
                Object textView5 = button45[2];
                if (textView5 != null) {
                    ViewAccessibility.bind((View) textView5);
                }
                MaterialTextView error = (MaterialTextView) button45[10];
                SwipeRefreshLayout listButton42 = (SwipeRefreshLayout) button45[0];
                MaterialTextView errorView4 = (MaterialTextView) button45[9];
                MaterialTextView emptyText = (MaterialTextView) button45[5];
                // Eight views follow null and the root, by slot 7, 6, 1, 4, the wrapper for 3, 8,
                // 0, 5; the fifth may be null.
                ListFormBinding binding20 = new ListFormBinding(null, view, group4, registerButton8, group5, linearLayout7, errorView3, listButton41, listButton42, emptyText);
                binding20.dirtyFlags = -1L;
                ((View) button45[1]).setTag(null);
                ((View) button45[0]).setTag(null);
                // Tags were cleared only for slots 1 and 0.
                binding20.setRootTag(view);
                binding20.invalidateAll();
                return binding20;
            }
            case 33: {
                if (!"layout/fragment_depot_custom_securities_overview_0".equals(tag)) {
                    String message33 = StringUtils.concat(tag, "The tag for fragment_depot_custom_securities_overview is invalid. Received: ");
                    throw new IllegalArgumentException(message33);
                }
                Object viewsWithIds = RefreshListContentBinding.sViewIds;
                // Thirteen slots read with RefreshListContentBinding.sViewIds; slots 3 and 2 get
                // the same optional wrapping as in code 32.
                Object[] button46 = ViewDataBinding.m(view, 13, null, RefreshListContentBinding.sViewIds);
                MaterialButton group6 = (MaterialButton) button46[9];
                MaterialButton registerButton9 = (MaterialButton) button46[6];
                TextView group7 = (TextView) button46[5];
                LinearLayout linearLayout8 = (LinearLayout) button46[4];
                Object errorViewContainerTag2 = button46[3];
                ViewAccessibility errorView5 = null;
                if (errorViewContainerTag2 != null) {
                    errorView5 = ViewAccessibility.bind((View) errorViewContainerTag2);
                }
                NestedScrollView listButton43 = (NestedScrollView) button46[8];
                NestedScrollView errorView6 = (NestedScrollView) button46[10];
                RecyclerView listButton44 = (RecyclerView) button46[7];
                Object textView6 = button46[2];
                if (textView6 != null) {
                    ViewAccessibility.bind((View) textView6);
                }
                MaterialTextView contentRetry = (MaterialTextView) button46[12];
                SwipeRefreshLayout listButton45 = (SwipeRefreshLayout) button46[0];
                MaterialTextView errorView7 = (MaterialTextView) button46[11];
                // Nine views go in, by slot 9, 6, 5, 4, the wrapper for 3, 8, 10, 7, 0; the fifth
                // may be null.
                RefreshListContentBinding binding21 = new RefreshListContentBinding(null, view, group6, registerButton9, group7, linearLayout8, errorView5, listButton43, errorView6, listButton44, listButton45);
                binding21.mDirtyFlags = -1L;
                ((LinearLayout) button46[1]).setTag(null);
                // The root is cleared through refreshLayout, after slot 1 was cleared as a
                // LinearLayout.
                binding21.refreshLayout.setTag(null);
                binding21.setRootTag(view);
                binding21.invalidateAll();
                return binding21;
            }
            case 34: {
                if (!"layout/fragment_depot_detail_0".equals(tag)) {
                    String message34 = StringUtils.concat(tag, "The tag for fragment_depot_detail is invalid. Received: ");
                    throw new IllegalArgumentException(message34);
                }
                Object viewsWithIds = SwipeListBinding2.sViewsWithIds;
                // Three slots read with SwipeListBinding2.sViewsWithIds.
                Object[] button47 = ViewDataBinding.m(view, 3, null, SwipeListBinding2.sViewsWithIds);
                ConstraintLayout group8 = (ConstraintLayout) button47[2];
                RecyclerView registerButton10 = (RecyclerView) button47[1];
                SwipeRefreshLayout group9 = (SwipeRefreshLayout) button47[0];
                // All three go in, by slot 2, 1, 0.
                SwipeListBinding2 binding22 = new SwipeListBinding2(null, view, group8, registerButton10, group9);
                binding22.dirtyFlags = -1L;
                binding22.refreshLayout.setTag(null);
                binding22.setRootTag(view);
                binding22.invalidateAll();
                return binding22;
            }
            case 35:
                // One-argument construction from the root; no flags are set in this method.
                if ("layout/fragment_depot_edit_0".equals(tag)) {
                    return new DepotDetailBinding(view);
                }
                String message35 = StringUtils.concat(tag, "The tag for fragment_depot_edit is invalid. Received: ");
                throw new IllegalArgumentException(message35);
            case 36: {
                if (!"layout/fragment_depot_holder_0".equals(tag)) {
                    String message36 = StringUtils.concat(tag, "The tag for fragment_depot_holder is invalid. Received: ");
                    throw new IllegalArgumentException(message36);
                }
                Object viewsWithIds = SimpleBindingImpl.sViewsWithIds;
                // Same shape as code 23 with SimpleBindingImpl: two slots, and slot 1 must be a
                // FragmentContainerView.
                Object[] button48 = ViewDataBinding.m(view, 2, null, SimpleBindingImpl.sViewsWithIds);
                FragmentContainerView buttonBlock5 = (FragmentContainerView) button48[1];
                // The constructor takes 0, the root and null; the local is named actionButton3 but
                // holds the binding.
                SimpleBindingImpl actionButton3 = new SimpleBindingImpl(0, view, null);
                actionButton3.dirtyFlags = -1L;
                ((ConstraintLayout) button48[0]).setTag(null);
                actionButton3.setRootTag(view);
                actionButton3.invalidateAll();
                return actionButton3;
            }
            case 37: {
                if (!"layout/fragment_depot_landing_0".equals(tag)) {
                    String message37 = StringUtils.concat(tag, "The tag for fragment_depot_landing is invalid. Received: ");
                    throw new IllegalArgumentException(message37);
                }
                Object includes = DepotOverviewBinding.includedLayouts;
                // This layout has included layouts, so the includes table goes in third and the id
                // table fourth. There are twelve slots, and slot 8 holds a
                // TitleSubtitleBinding rather than a plain view.
                Object[] button49 = ViewDataBinding.m(view, 12, DepotOverviewBinding.includedLayouts, DepotOverviewBinding.viewIndex);
                LinearLayout group10 = (LinearLayout) button49[2];
                // The cast needs slot 8 to hold a binding, not a view, which is why the includes
                // table was passed; code 101 builds this same type straight from a root view.
                TitleSubtitleBinding testLoggingButton = (TitleSubtitleBinding) button49[8];
                MaterialTextView group11 = (MaterialTextView) button49[3];
                LinearLayout linearLayout9 = (LinearLayout) button49[9];
                ImageView registerButton11 = (ImageView) button49[4];
                // Slot 7 may be null. It is wrapped with ViewAccessibility.bind only when present; otherwise
                // errorView8 stays null and the constructor receives null in that position.
                Object errorViewContainerTag3 = button49[7];
                ViewAccessibility errorView8;
                if (errorViewContainerTag3 != null) {
                    errorView8 = ViewAccessibility.bind((View) errorViewContainerTag3);
                } else {
                    errorView8 = null;
                }
                // Slot 6 gets the same null check as slot 7; bind runs on it only when present.
                Object contentRetryTag = button49[6];
                if (contentRetryTag != null) {
                    ViewAccessibility.bind((View) contentRetryTag);
                }
                MaterialTextView errorView9 = (MaterialTextView) button49[11];
                SwipeRefreshLayout group12 = (SwipeRefreshLayout) button49[0];
                MaterialTextView contentRetry3 = (MaterialTextView) button49[5];
                MaterialButton error2 = (MaterialButton) button49[10];
                // Nine views go in, by slot 2, the include at 8, 3, 9, 4, the wrapper for 7, 0, 5,
                // 10.
                DepotOverviewBinding binding23 = new DepotOverviewBinding(null, view, group10, testLoggingButton, group11, linearLayout9, registerButton11, errorView8, group12, contentRetry3, error2);
                // The click callback is created after construction, from the binding itself and
                // the number 17, and before the flags are set.
                binding23.clickCallback = new MultiTypeDelegate(binding23, 17);
                binding23.dirtyFlags = -1L;
                ((View) button49[1]).setTag(null);
                // The include is read back from the includedBinding field and its j field is set
                // to this parent; skipped when that field is null.
                ViewDataBinding include = binding23.includedBinding;
                if (include != null) {
                    include.j = binding23;
                }
                ((View) button49[2]).setTag(null);
                ((View) button49[3]).setTag(null);
                ((ConstraintLayout) button49[1]).setTag(null);
                ((View) button49[4]).setTag(null);
                ((View) button49[5]).setTag(null);
                // Slots 1 to 5 had their tags cleared around the include link; slot 1 must also be
                // a ConstraintLayout for the cast in those clears.
                binding23.setRootTag(view);
                binding23.invalidateAll();
                return binding23;
            }
            case 38: {
                if (!"layout/fragment_depot_overview_0".equals(tag)) {
                    String message38 = StringUtils.concat(tag, "The tag for fragment_depot_overview is invalid. Received: ");
                    throw new IllegalArgumentException(message38);
                }
                Object viewsWithIds = ListScreenBinding2.sViewIds;
                // Six slots read with ListScreenBinding2.sViewIds.
                Object[] button50 = ViewDataBinding.m(view, 6, null, ListScreenBinding2.sViewIds);
                ConstraintLayout actionButton4 = (ConstraintLayout) button50[2];
                MaterialButton registerButton12 = (MaterialButton) button50[5];
                TextView errorView10 = (TextView) button50[4];
                LinearLayout button51 = (LinearLayout) button50[3];
                RecyclerView buttonBlock6 = (RecyclerView) button50[1];
                SwipeRefreshLayout actionButton5 = (SwipeRefreshLayout) button50[0];
                // All six go in, by slot 2, 5, 4, 3, 1, 0.
                ListScreenBinding2 binding24 = new ListScreenBinding2(null, view, actionButton4, registerButton12, errorView10, button51, buttonBlock6, actionButton5);
                // This binding's flag field is pendingFlags; it gets the same all-bits value.
                binding24.pendingFlags = -1L;
                ((View) button50[0]).setTag(null);
                binding24.setRootTag(view);
                binding24.invalidateAll();
                return binding24;
            }
            case 39: {
                if (!"layout/fragment_depot_search_result_0".equals(tag)) {
                    String message39 = StringUtils.concat(tag, "The tag for fragment_depot_search_result is invalid. Received: ");
                    throw new IllegalArgumentException(message39);
                }
                Object viewsWithIds = DepotSearchResultBinding.viewIds;
                // Four slots read with DepotSearchResultBinding.viewIds.
                Object[] button52 = ViewDataBinding.m(view, 4, null, DepotSearchResultBinding.viewIds);
                CircularProgressIndicator action3 = (CircularProgressIndicator) button52[3];
                RecyclerView actionButton6 = (RecyclerView) button52[2];
                LinearLayout depotItemBlock = (LinearLayout) button52[1];
                SwipeRefreshLayout depotContainer4 = (SwipeRefreshLayout) button52[0];
                // Only the RecyclerView at 2 and the SwipeRefreshLayout root at 0 go in.
                DepotSearchResultBinding binding25 = new DepotSearchResultBinding(null, view, actionButton6, depotContainer4);
                binding25.mDirtyFlags = -1L;
                // The root is cleared through the local variable; it is the same view the array
                // and the constructor hold.
                depotContainer4.setTag(null);
                binding25.setRootTag(view);
                binding25.invalidateAll();
                return binding25;
            }
            case 40:
                // One-argument construction like code 1.
                if ("layout/fragment_depot_sell_0".equals(tag)) {
                    return new DepotFormBinding2(view);
                }
                String message40 = StringUtils.concat(tag, "The tag for fragment_depot_sell is invalid. Received: ");
                throw new IllegalArgumentException(message40);
            case 41: {
                if (!"layout/fragment_depot_tile_0".equals(tag)) {
                    String message41 = StringUtils.concat(tag, "The tag for fragment_depot_tile is invalid. Received: ");
                    throw new IllegalArgumentException(message41);
                }
                Object viewsWithIds = GridItemBinding.SPARSE_IDS;
                // Seven slots read with GridItemBinding.SPARSE_IDS.
                Object[] button53 = ViewDataBinding.m(view, 7, null, GridItemBinding.SPARSE_IDS);
                TextView errorView11 = (TextView) button53[4];
                ImageView errorView12 = (ImageView) button53[2];
                TextView contentRetry4 = (TextView) button53[3];
                TextView emptyText2 = (TextView) button53[5];
                TextView error3 = (TextView) button53[6];
                CircularProgressIndicator divider4 = (CircularProgressIndicator) button53[1];
                // As in code 23, the constructor takes 0, the root and null.
                GridItemBinding binding26 = new GridItemBinding(0, view, null);
                binding26.mDirtyFlags = -1L;
                ((ConstraintLayout) button53[0]).setTag(null);
                binding26.setRootTag(view);
                binding26.invalidateAll();
                return binding26;
            }
            case 42: {
                if (!"layout/fragment_depot_tiles_overview_0".equals(tag)) {
                    String message42 = StringUtils.concat(tag, "The tag for fragment_depot_tiles_overview is invalid. Received: ");
                    throw new IllegalArgumentException(message42);
                }
                Object viewsWithIds = SimpleRowBinding.viewIdMap;
                // Four slots read with SimpleRowBinding.viewIdMap; slots 2 and 3 must be
                // GridLayout.
                Object[] button54 = ViewDataBinding.m(view, 4, null, SimpleRowBinding.viewIdMap);
                GridLayout dateBlock = (GridLayout) button54[2];
                GridLayout dateContainer = (GridLayout) button54[3];
                TextView contentRetry5 = (TextView) button54[1];
                // The constructor takes 0, the root and null; the root at 0 is cleared as a
                // LinearLayout.
                SimpleRowBinding binding27 = new SimpleRowBinding(0, view, null);
                binding27.dirtyFlags = -1L;
                ((LinearLayout) button54[0]).setTag(null);
                binding27.setRootTag(view);
                binding27.invalidateAll();
                return binding27;
            }
            case 43: {
                if (!"layout/fragment_depots_main_0".equals(tag)) {
                    String message43 = StringUtils.concat(tag, "The tag for fragment_depots_main is invalid. Received: ");
                    throw new IllegalArgumentException(message43);
                }
                Object viewsWithIds = TabPagerContentBinding.viewIdMap;
                // Three slots read with TabPagerContentBinding.viewIdMap.
                Object[] button55 = ViewDataBinding.m(view, 3, null, TabPagerContentBinding.viewIdMap);
                TabLayout actionButton7 = (TabLayout) button55[1];
                ViewPager2 buttonBlock7 = (ViewPager2) button55[2];
                // The TabLayout at 1 and the ViewPager2 at 2 go in.
                TabPagerContentBinding binding28 = new TabPagerContentBinding(null, view, actionButton7, buttonBlock7);
                binding28.dirtyFlags = -1L;
                ((LinearLayout) button55[0]).setTag(null);
                binding28.setRootTag(view);
                binding28.invalidateAll();
                return binding28;
            }
            case 44: {
                if (!"layout/fragment_exchanges_0".equals(tag)) {
                    String message44 = StringUtils.concat(tag, "The tag for fragment_exchanges is invalid. Received: ");
                    throw new IllegalArgumentException(message44);
                }
                // A single slot with no tables; the root itself must be a RecyclerView.
                RecyclerView loginRegisterContainer = (RecyclerView) ViewDataBinding.m(view, 1, null, null)[0];
                RecyclerBinding binding29 = new RecyclerBinding(null, view, loginRegisterContainer);
                binding29.dirtyFlags = -1L;
                // The root's tag is cleared through the recyclerView field.
                binding29.recyclerView.setTag(null);
                binding29.setRootTag(view);
                binding29.invalidateAll();
                return binding29;
            }
            case 45: {
                if (!"layout/fragment_fullbar_banner_0".equals(tag)) {
                    String message45 = StringUtils.concat(tag, "The tag for fragment_fullbar_banner is invalid. Received: ");
                    throw new IllegalArgumentException(message45);
                }
                Object viewsWithIds = FooterBinding.VIEW_INDEXES;
                // Three slots read with FooterBinding.VIEW_INDEXES.
                Object[] button56 = ViewDataBinding.m(view, 3, null, FooterBinding.VIEW_INDEXES);
                ImageButton address = (ImageButton) button56[2];
                TextView blocked = (TextView) button56[1];
                // The ImageButton at 2 and the TextView at 1 go in; the local named checkbox holds
                // the binding.
                FooterBinding checkbox = new FooterBinding(null, view, address, blocked);
                checkbox.dirtyFlags = -1L;
                ((ConstraintLayout) button56[0]).setTag(null);
                checkbox.setRootTag(view);
                checkbox.invalidateAll();
                return checkbox;
            }
            case 46: {
                if (!"layout/fragment_hsbc_landing_0".equals(tag)) {
                    String message46 = StringUtils.concat(tag, "The tag for fragment_hsbc_landing is invalid. Received: ");
                    throw new IllegalArgumentException(message46);
                }
                Object viewsWithIds = WebViewBinding2.viewIds;
                // Same two-slot shape as code 28, read with WebViewBinding2.viewIds.
                Object[] button57 = ViewDataBinding.m(view, 2, null, WebViewBinding2.viewIds);
                SwipeRefreshLayout brokerageGraphic = (SwipeRefreshLayout) button57[0];
                WebView brokerageInfo = (WebView) button57[1];
                // The SwipeRefreshLayout root and the WebView at 1 go in.
                WebViewBinding2 checkboxItemBinding = new WebViewBinding2(null, view, brokerageGraphic, brokerageInfo);
                checkboxItemBinding.dirtyFlags = -1L;
                ((View) button57[0]).setTag(null);
                checkboxItemBinding.setRootTag(view);
                checkboxItemBinding.invalidateAll();
                return checkboxItemBinding;
            }
            case 47: {
                if (!"layout/fragment_info_tile_0".equals(tag)) {
                    String message47 = StringUtils.concat(tag, "The tag for fragment_info_tile is invalid. Received: ");
                    throw new IllegalArgumentException(message47);
                }
                Object viewsWithIds = CardBinding2.viewIds;
                // Five slots read with CardBinding2.viewIds.
                Object[] button58 = ViewDataBinding.m(view, 5, null, CardBinding2.viewIds);
                TextView image = (TextView) button58[3];
                ImageView address2 = (ImageView) button58[1];
                ImageView checkbox2 = (ImageView) button58[2];
                TextView actionButton8 = (TextView) button58[4];
                // Like code 23, the constructor takes 0, the root and null.
                CardBinding2 content = new CardBinding2(0, view, null);
                content.dirtyFlags = -1L;
                ((ConstraintLayout) button58[0]).setTag(null);
                content.setRootTag(view);
                content.invalidateAll();
                return content;
            }
            case 48: {
                if (!"layout/fragment_instrument_detail_0".equals(tag)) {
                    String message48 = StringUtils.concat(tag, "The tag for fragment_instrument_detail is invalid. Received: ");
                    throw new IllegalArgumentException(message48);
                }
                Object viewsWithIds = RefreshListBinding2.viewIds;
                // Three slots read with RefreshListBinding2.viewIds.
                Object[] button59 = ViewDataBinding.m(view, 3, null, RefreshListBinding2.viewIds);
                FrameLayout checkboxItem = (FrameLayout) button59[1];
                RecyclerView checkboxItemBinding2 = (RecyclerView) button59[2];
                SwipeRefreshLayout checkboxItemBinding = (SwipeRefreshLayout) button59[0];
                // All three go in, by slot 1, 2, 0; the local named errorView13 holds the binding.
                RefreshListBinding2 errorView13 = new RefreshListBinding2(null, view, checkboxItem, checkboxItemBinding2, checkboxItemBinding);
                errorView13.dirtyFlags = -1L;
                errorView13.refreshLayout.setTag(null);
                errorView13.setRootTag(view);
                errorView13.invalidateAll();
                return errorView13;
            }
            case 49: {
                if (!"layout/fragment_investment_portfolio_fragment_0".equals(tag)) {
                    String message49 = StringUtils.concat(tag, "The tag for fragment_investment_portfolio_fragment is invalid. Received: ");
                    throw new IllegalArgumentException(message49);
                }
                Object viewsWithIds = MainListBindingImpl.viewIds;
                // Fourteen slots read with MainListBindingImpl.viewIds.
                Object[] button60 = ViewDataBinding.m(view, 14, null, MainListBindingImpl.viewIds);
                TextView checkboxItemBinding3 = (TextView) button60[11];
                ImageView checkboxItemBinding4 = (ImageView) button60[9];
                ImageView delegateContainer = (ImageView) button60[8];
                LinearLayout delegateLayout = (LinearLayout) button60[10];
                ConstraintLayout detailsBlock = (ConstraintLayout) button60[6];
                CircularProgressIndicator divider5 = (CircularProgressIndicator) button60[13];
                RecyclerView email = (RecyclerView) button60[5];
                RecyclerView emailOptInToggle = (RecyclerView) button60[12];
                LinearLayout errorBlock = (LinearLayout) button60[1];
                EditText button61 = (EditText) button60[7];
                SwipeRefreshLayout group13 = (SwipeRefreshLayout) button60[0];
                MaterialButton registerButton13 = (MaterialButton) button60[4];
                MaterialButton detailsButton = (MaterialButton) button60[3];
                MaterialButtonToggleGroup address3 = (MaterialButtonToggleGroup) button60[2];
                // Eleven views go in, by slot 11, 9, 8, 6, 5, 12, 7, 0, 4, 3, 2.
                MainListBindingImpl mainListBindingImpl = new MainListBindingImpl(null, view, checkboxItemBinding3, checkboxItemBinding4, delegateContainer, detailsBlock, email, emailOptInToggle, button61, group13, registerButton13, detailsButton, address3);
                mainListBindingImpl.dirtyFlags = -1L;
                // Only the root is cleared, through the refreshLayout field.
                mainListBindingImpl.refreshLayout.setTag(null);
                mainListBindingImpl.setRootTag(view);
                mainListBindingImpl.invalidateAll();
                return mainListBindingImpl;
            }
            case 50: {
                if (!"layout/fragment_limit_alerts_0".equals(tag)) {
                    String message50 = StringUtils.concat(tag, "The tag for fragment_limit_alerts is invalid. Received: ");
                    throw new IllegalArgumentException(message50);
                }
                Object viewsWithIds = RefreshBinding.VIEW_IDS;
                // Two slots read with RefreshBinding.VIEW_IDS.
                Object[] button62 = ViewDataBinding.m(view, 2, null, RefreshBinding.VIEW_IDS);
                RecyclerView buttonsBlock = (RecyclerView) button62[1];
                SwipeRefreshLayout buttonsContainer = (SwipeRefreshLayout) button62[0];
                // Only the SwipeRefreshLayout root at 0 goes in.
                RefreshBinding buttonBlock8 = new RefreshBinding(null, view, buttonsContainer);
                buttonBlock8.dirtyFlags = -1L;
                buttonBlock8.refreshLayout.setTag(null);
                buttonBlock8.setRootTag(view);
                buttonBlock8.invalidateAll();
                return buttonBlock8;
            }
            // Codes outside 1 to 50 land here and return null, not an exception.
            default:
                return null;
        }
    }

    /**
     * Same contract as firstRangeBind2 for codes 101 to 150. b reaches it when (code - 1) / 50 is
     * 2: code 101 gives 100 / 50 = 2 and code 150 gives 149 / 50 = 2. Any other code returns null
     * from default.
     */
    public static ViewDataBinding secondRangeBind2(int code, View view, Object tag) {
        switch (code) {
            case 101:
                if ("layout/layout_depot_overview_header_0".equals(tag)) {
                    // Builds from a root view the same type that slot 8 of code 37 holds as an
                    // include.
                    return new TitleSubtitleBinding(view);
                }
                String message = StringUtils.concat(tag, "The tag for layout_depot_overview_header is invalid. Received: ");
                throw new IllegalArgumentException(message);
            case 102:
                if ("layout/layout_depot_overview_item_0".equals(tag)) {
                    // DetailBinding5 also serves code 89, so two layouts share this one binding
                    // class.
                    return new DetailBinding5(view);
                }
                String message2 = StringUtils.concat(tag, "The tag for layout_depot_overview_item is invalid. Received: ");
                throw new IllegalArgumentException(message2);
            case 103:
                if ("layout/layout_depot_summary_0".equals(tag)) {
                    // One-argument construction like code 1.
                    return new DetailBinding2(view);
                }
                String message3 = StringUtils.concat(tag, "The tag for layout_depot_summary is invalid. Received: ");
                throw new IllegalArgumentException(message3);
            case 104: {
                if (!"layout/layout_derivatives_item_0".equals(tag)) {
                    String message4 = StringUtils.concat(tag, "The tag for layout_derivatives_item is invalid. Received: ");
                    throw new IllegalArgumentException(message4);
                }
                Object includes = DetailBinding3.includedHeader;
                // Fourteen slots with DetailBinding3.includedHeader as the includes table; slot 4
                // holds a ListItemBindingBase binding.
                Object[] bindings = ViewDataBinding.m(view, 14, DetailBinding3.includedHeader, DetailBinding3.viewIds);
                ConstraintLayout group = (ConstraintLayout) bindings[13];
                View actionHolder = (View) bindings[12];
                MaterialButton group2 = (MaterialButton) bindings[5];
                ConstraintLayout listButton = (ConstraintLayout) bindings[0];
                Group instrumentHolder = (Group) bindings[6];
                Group headerHolder = (Group) bindings[7];
                Guideline group3 = (Guideline) bindings[11];
                ListItemBindingBase itemContentContainer = (ListItemBindingBase) bindings[4];
                View dividerView = (View) bindings[10];
                MaterialTextView errorBlock = (MaterialTextView) bindings[1];
                MaterialTextView buttonContainer = (MaterialTextView) bindings[8];
                MaterialTextView actionHolder2 = (MaterialTextView) bindings[2];
                MaterialTextView instrumentHolder2 = (MaterialTextView) bindings[9];
                MaterialTextView itemContainer = (MaterialTextView) bindings[3];
                // Eleven arguments, by slot 13, 12, 5, 0, 6, 7, the include at 4, 10, 1, 2, 3.
                DetailBinding3 binding = new DetailBinding3(null, view, group, actionHolder, group2, listButton, instrumentHolder, headerHolder, itemContentContainer, dividerView, errorBlock, actionHolder2, itemContainer);
                binding.dirtyFlags = -1L;
                ((View) bindings[0]).setTag(null);
                // The include is read back from listItemBinding and linked after slot 0's tag is
                // cleared and before slots 1 to 3.
                ViewDataBinding include = binding.listItemBinding;
                if (include != null) {
                    include.j = binding;
                }
                ((View) bindings[1]).setTag(null);
                ((View) bindings[2]).setTag(null);
                ((View) bindings[3]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 105: {
                if (!"layout/layout_disclaimer_intergration_container_0".equals(tag)) {
                    String message5 = StringUtils.concat(tag, "The tag for layout_disclaimer_intergration_container is invalid. Received: ");
                    throw new IllegalArgumentException(message5);
                }
                Object viewsWithIds = TitleBinding2.viewIds;
                // Two slots read with TitleBinding2.viewIds.
                Object[] bindings2 = ViewDataBinding.m(view, 2, null, TitleBinding2.viewIds);
                MaterialTextView group4 = (MaterialTextView) bindings2[1];
                // Only the MaterialTextView at 1 goes in; the root is cleared as a
                // ConstraintLayout.
                TitleBinding2 binding2 = new TitleBinding2(null, view, group4);
                binding2.dirtyFlags = -1L;
                ((ConstraintLayout) bindings2[0]).setTag(null);
                binding2.setRootTag(view);
                binding2.invalidateAll();
                return binding2;
            }
            case 106:
                if ("layout/layout_focus_news_0".equals(tag)) {
                    // One-argument construction like code 1.
                    return new TwoLineBindingImpl(view);
                }
                String message6 = StringUtils.concat(tag, "The tag for layout_focus_news is invalid. Received: ");
                throw new IllegalArgumentException(message6);
            case 107:
                if ("layout/layout_government_bond_overview_0".equals(tag)) {
                    return new ArticleCompactBinding(view);
                }
                String message7 = StringUtils.concat(tag, "The tag for layout_government_bond_overview is invalid. Received: ");
                throw new IllegalArgumentException(message7);
            case 108: {
                if (!"layout/layout_hsbc_search_integration_0".equals(tag)) {
                    String message8 = StringUtils.concat(tag, "The tag for layout_hsbc_search_integration is invalid. Received: ");
                    throw new IllegalArgumentException(message8);
                }
                Object viewsWithIds = ProfileBinding.VIEW_IDS;
                // Six slots read with ProfileBinding.VIEW_IDS.
                Object[] bindings3 = ViewDataBinding.m(view, 6, null, ProfileBinding.VIEW_IDS);
                MaterialTextView group5 = (MaterialTextView) bindings3[2];
                MaterialButton instrumentHolder3 = (MaterialButton) bindings3[3];
                MaterialButton actionHolder3 = (MaterialButton) bindings3[4];
                MaterialTextView itemContainer2 = (MaterialTextView) bindings3[5];
                ConstraintLayout listButton2 = (ConstraintLayout) bindings3[0];
                MaterialTextView itemView2 = (MaterialTextView) bindings3[1];
                // The root view comes first, then slot 0, null and slots 3, 4, 5, 1, the same
                // leading order as code 15.
                ProfileBinding binding3 = new ProfileBinding(view, listButton2, null, instrumentHolder3, actionHolder3, itemContainer2, itemView2);
                binding3.dirtyFlags = -1L;
                // Slot 2's tag is cleared through the local variable; no other slot is cleared.
                group5.setTag(null);
                binding3.setRootTag(view);
                binding3.invalidateAll();
                return binding3;
            }
            case 109:
                if ("layout/layout_instrument_detail_data_item_0".equals(tag)) {
                    return new ItemDetailBinding(view);
                }
                String message9 = StringUtils.concat(tag, "The tag for layout_instrument_detail_data_item is invalid. Received: ");
                throw new IllegalArgumentException(message9);
            case 110:
                if ("layout/layout_instrument_detail_dividend_calendar_item_0".equals(tag)) {
                    return new FormBinding(view);
                }
                String message10 = StringUtils.concat(tag, "The tag for layout_instrument_detail_dividend_calendar_item is invalid. Received: ");
                throw new IllegalArgumentException(message10);
            case 111:
                if ("layout/layout_instrument_detail_event_item_0".equals(tag)) {
                    return new ItemDetailBinding2(view);
                }
                String message11 = StringUtils.concat(tag, "The tag for layout_instrument_detail_event_item is invalid. Received: ");
                throw new IllegalArgumentException(message11);
            case 112:
                if ("layout/layout_instrument_detail_facts_0".equals(tag)) {
                    return new DetailsBinding2(view);
                }
                String message12 = StringUtils.concat(tag, "The tag for layout_instrument_detail_facts is invalid. Received: ");
                throw new IllegalArgumentException(message12);
            case 113: {
                if (!"layout/layout_instrument_detail_objectives_item_0".equals(tag)) {
                    String message13 = StringUtils.concat(tag, "The tag for layout_instrument_detail_objectives_item is invalid. Received: ");
                    throw new IllegalArgumentException(message13);
                }
                Object viewsWithIds = ObjectivesItemBinding.viewIds;
                // Thirteen slots read with ObjectivesItemBinding.viewIds.
                Object[] bindings4 = ViewDataBinding.m(view, 13, null, ObjectivesItemBinding.viewIds);
                MaterialTextView errorContainer5 = (MaterialTextView) bindings4[3];
                ConstraintLayout group6 = (ConstraintLayout) bindings4[0];
                MaterialTextView actionButton8 = (MaterialTextView) bindings4[5];
                View learnMoreHolder = (View) bindings4[12];
                Group learnMoreBarrier = (Group) bindings4[9];
                Group learnMoreContainer = (Group) bindings4[10];
                Guideline learnMoreLabel = (Guideline) bindings4[11];
                ImageView learnMoreValue = (ImageView) bindings4[7];
                MaterialTextView objectiveTitle = (MaterialTextView) bindings4[2];
                TextView objectiveValue = (TextView) bindings4[1];
                MaterialTextView group7 = (MaterialTextView) bindings4[6];
                View divider5 = (View) bindings4[8];
                MaterialTextView dependsOnActiveState = (MaterialTextView) bindings4[4];
                // Twelve views go in, by slot 3, 0, 5, 12, 9, 10, 7, 2, 1, 6, 8, 4.
                ObjectivesItemBinding binding4 = new ObjectivesItemBinding(null, view, errorContainer5, group6, actionButton8, learnMoreHolder, learnMoreBarrier, learnMoreContainer, learnMoreValue, objectiveTitle, objectiveValue, group7, divider5, dependsOnActiveState);
                binding4.mDirtyFlags = -1L;
                // Eight views are cleared through the binding's fields (label1 to label5,
                // rootLayout, iconImage, titleText) rather than through the array.
                binding4.label1.setTag(null);
                binding4.rootLayout.setTag(null);
                binding4.label2.setTag(null);
                binding4.iconImage.setTag(null);
                binding4.label3.setTag(null);
                binding4.titleText.setTag(null);
                binding4.label4.setTag(null);
                binding4.label5.setTag(null);
                binding4.setRootTag(view);
                binding4.invalidateAll();
                return binding4;
            }
            case 114:
                if ("layout/layout_instrument_detail_payouts_calendar_item_0".equals(tag)) {
                    return new PriceDetailBinding(view);
                }
                String message14 = StringUtils.concat(tag, "The tag for layout_instrument_detail_payouts_calendar_item is invalid. Received: ");
                throw new IllegalArgumentException(message14);
            case 115:
                if ("layout/layout_instrument_detail_signals_item_0".equals(tag)) {
                    return new ProfileBinding2(view);
                }
                String message15 = StringUtils.concat(tag, "The tag for layout_instrument_detail_signals_item is invalid. Received: ");
                throw new IllegalArgumentException(message15);
            case 116: {
                if (!"layout/layout_instrument_header_0".equals(tag)) {
                    String message16 = StringUtils.concat(tag, "The tag for layout_instrument_header is invalid. Received: ");
                    throw new IllegalArgumentException(message16);
                }
                Object viewsWithIds = DetailItemBinding.sViewIds;
                // Fourteen slots read with DetailItemBinding.sViewIds.
                Object[] bindings5 = ViewDataBinding.m(view, 14, null, DetailItemBinding.sViewIds);
                MaterialTextView errorContainer6 = (MaterialTextView) bindings5[4];
                MaterialTextView errorText4 = (MaterialTextView) bindings5[6];
                MaterialTextView group8 = (MaterialTextView) bindings5[12];
                MaterialTextView error5 = (MaterialTextView) bindings5[2];
                MaterialTextView errorView15 = (MaterialTextView) bindings5[11];
                MaterialTextView errorView16 = (MaterialTextView) bindings5[3];
                MaterialTextView view3 = (MaterialTextView) bindings5[7];
                MaterialTextView errorImage = (MaterialTextView) bindings5[8];
                MaterialTextView errorView17 = (MaterialTextView) bindings5[10];
                Group error6 = (Group) bindings5[13];
                MaterialTextView instruments2 = (MaterialTextView) bindings5[1];
                MaterialTextView button63 = (MaterialTextView) bindings5[5];
                MaterialTextView buttonsBlock11 = (MaterialTextView) bindings5[9];
                ConstraintLayout buttonsContainer3 = (ConstraintLayout) bindings5[0];
                // Twelve views go in, by slot 4, 6, 2, 3, 7, 8, 10, 13, 1, 5, 9, 0.
                DetailItemBinding binding5 = new DetailItemBinding(null, view, errorContainer6, errorText4, error5, errorView16, view3, errorImage, errorView17, error6, instruments2, button63, buttonsBlock11, buttonsContainer3);
                binding5.mDirtyFlags = -1L;
                ((View) bindings5[1]).setTag(null);
                ((View) bindings5[2]).setTag(null);
                ((View) bindings5[3]).setTag(null);
                ((View) bindings5[4]).setTag(null);
                ((View) bindings5[5]).setTag(null);
                ((View) bindings5[6]).setTag(null);
                ((View) bindings5[7]).setTag(null);
                ((View) bindings5[8]).setTag(null);
                ((View) bindings5[9]).setTag(null);
                ((View) bindings5[10]).setTag(null);
                // Slots 1 to 10 were cleared straight from the array; the root is cleared through
                // rootLayout.
                binding5.rootLayout.setTag(null);
                binding5.setRootTag(view);
                binding5.invalidateAll();
                return binding5;
            }
            case 117:
                if ("layout/layout_instrument_multi_row_list_item_0".equals(tag)) {
                    return new ListItemContentBinding(view);
                }
                String message17 = StringUtils.concat(tag, "The tag for layout_instrument_multi_row_list_item is invalid. Received: ");
                throw new IllegalArgumentException(message17);
            case 118:
                if ("layout/layout_instrument_news_0".equals(tag)) {
                    return new SectionBinding(view);
                }
                String message18 = StringUtils.concat(tag, "The tag for layout_instrument_news is invalid. Received: ");
                throw new IllegalArgumentException(message18);
            case 119:
                if ("layout/layout_instrument_official_quote_0".equals(tag)) {
                    return new FourTextBinding(view);
                }
                String message19 = StringUtils.concat(tag, "The tag for layout_instrument_official_quote is invalid. Received: ");
                throw new IllegalArgumentException(message19);
            case 120:
                if ("layout/layout_instrument_secondary_push_holder_0".equals(tag)) {
                    return new PriceSummaryBinding(view);
                }
                String message20 = StringUtils.concat(tag, "The tag for layout_instrument_secondary_push_holder is invalid. Received: ");
                throw new IllegalArgumentException(message20);
            case 121: {
                if (!"layout/layout_instrument_single_row_list_item_0".equals(tag)) {
                    String message21 = StringUtils.concat(tag, "The tag for layout_instrument_single_row_list_item is invalid. Received: ");
                    throw new IllegalArgumentException(message21);
                }
                Object includes = HeaderListBinding.INCLUDES;
                // Eight slots with HeaderListBinding.INCLUDES; slot 4 holds a ListItemBindingBase
                // binding.
                Object[] bindings6 = ViewDataBinding.m(view, 8, HeaderListBinding.INCLUDES, HeaderListBinding.VIEW_IDS);
                ConstraintLayout errorContainer7 = (ConstraintLayout) bindings6[7];
                MaterialTextView errorView18 = (MaterialTextView) bindings6[2];
                View errorText5 = (View) bindings6[6];
                ConstraintLayout error7 = (ConstraintLayout) bindings6[0];
                ListItemBindingBase divider6 = (ListItemBindingBase) bindings6[4];
                Group itemView3 = (Group) bindings6[5];
                MaterialTextView instrumentsHolder = (MaterialTextView) bindings6[1];
                MaterialTextView view4 = (MaterialTextView) bindings6[3];
                // Eight arguments, by slot 7, 2, 6, 0, the include at 4, 5, 1, 3.
                HeaderListBinding binding6 = new HeaderListBinding(null, view, errorContainer7, errorView18, errorText5, error7, divider6, itemView3, instrumentsHolder, view4);
                binding6.dirtyFlags = -1L;
                ((View) bindings6[1]).setTag(null);
                binding6.rootLayout.setTag(null);
                // The include is read back from valueRow and linked after the root is cleared,
                // before slots 2 and 3.
                ViewDataBinding include2 = binding6.valueRow;
                if (include2 != null) {
                    include2.j = binding6;
                }
                ((View) bindings6[2]).setTag(null);
                ((View) bindings6[3]).setTag(null);
                binding6.setRootTag(view);
                binding6.invalidateAll();
                return binding6;
            }
            case 122: {
                if (!"layout/layout_integration_container_0".equals(tag)) {
                    String message22 = StringUtils.concat(tag, "The tag for layout_integration_container is invalid. Received: ");
                    throw new IllegalArgumentException(message22);
                }
                Object viewsWithIds = ImageTextBindingImpl.sparseIds;
                // Four slots read with ImageTextBindingImpl.sparseIds.
                Object[] bindings7 = ViewDataBinding.m(view, 4, null, ImageTextBindingImpl.sparseIds);
                MaterialTextView errorText6 = (MaterialTextView) bindings7[3];
                ImageView errorImage2 = (ImageView) bindings7[1];
                ConstraintLayout errorContainer8 = (ConstraintLayout) bindings7[0];
                MaterialTextView errorView19 = (MaterialTextView) bindings7[2];
                // The constructor gets slots 1, 0 and 2.
                ImageTextBindingImpl binding7 = new ImageTextBindingImpl(null, view, errorImage2, errorContainer8, errorView19);
                binding7.dirtyFlags = -1L;
                ((View) bindings7[0]).setTag(null);
                binding7.setRootTag(view);
                binding7.invalidateAll();
                return binding7;
            }
            case 123: {
                if (!"layout/layout_interest_rate_overview_item_0".equals(tag)) {
                    String message23 = StringUtils.concat(tag, "The tag for layout_interest_rate_overview_item is invalid. Received: ");
                    throw new IllegalArgumentException(message23);
                }
                Object includes = ListHeaderBinding3.includedLayouts;
                // Thirteen slots with ListHeaderBinding3.includedLayouts; slot 6 holds a
                // ListItemBindingBase binding.
                Object[] bindings8 = ViewDataBinding.m(view, 13, ListHeaderBinding3.includedLayouts, ListHeaderBinding3.viewIndex);
                MaterialTextView errorText7 = (MaterialTextView) bindings8[5];
                ConstraintLayout errorContainer9 = (ConstraintLayout) bindings8[12];
                Barrier errorImage3 = (Barrier) bindings8[9];
                MaterialTextView errorView20 = (MaterialTextView) bindings8[2];
                View errorImageTag = (View) bindings8[11];
                ConstraintLayout errorText8 = (ConstraintLayout) bindings8[0];
                MaterialTextView header = (MaterialTextView) bindings8[4];
                ImageView sessionButton = (ImageView) bindings8[10];
                ListItemBindingBase listItem21 = (ListItemBindingBase) bindings8[6];
                Group sessionContainer = (Group) bindings8[7];
                Group button64 = (Group) bindings8[8];
                MaterialTextView errorView21 = (MaterialTextView) bindings8[1];
                MaterialTextView prerequisite = (MaterialTextView) bindings8[3];
                // Eleven arguments, by slot 5, 12, 2, 11, 0, 4, the include at 6, 7, 8, 1, 3.
                ListHeaderBinding3 binding8 = new ListHeaderBinding3(null, view, errorText7, errorContainer9, errorView20, errorImageTag, errorText8, header, listItem21, sessionContainer, button64, errorView21, prerequisite);
                binding8.dirtyFlags = -1L;
                ((View) bindings8[1]).setTag(null);
                ((View) bindings8[2]).setTag(null);
                ((View) bindings8[0]).setTag(null);
                ((View) bindings8[3]).setTag(null);
                // Linked between the clears of slot 3 and slot 4; skipped when includeBinding is
                // null.
                ViewDataBinding include2 = binding8.includeBinding;
                if (include2 != null) {
                    include2.j = binding8;
                }
                ((View) bindings8[4]).setTag(null);
                ((View) bindings8[5]).setTag(null);
                binding8.setRootTag(view);
                binding8.invalidateAll();
                return binding8;
            }
            case 124:
                if ("layout/layout_limit_alert_item_0".equals(tag)) {
                    return new SummaryBinding4(view);
                }
                String message24 = StringUtils.concat(tag, "The tag for layout_limit_alert_item is invalid. Received: ");
                throw new IllegalArgumentException(message24);
            case 125: {
                if (!"layout/layout_limit_alerts_heading_0".equals(tag)) {
                    String message25 = StringUtils.concat(tag, "The tag for layout_limit_alerts_heading is invalid. Received: ");
                    throw new IllegalArgumentException(message25);
                }
                Object viewsWithIds = LimitAlertsHeadingBinding.viewIds;
                Object[] bindings9 = ViewDataBinding.m(view, 3, null, LimitAlertsHeadingBinding.viewIds);
                MaterialDivider bidOracleRoot = (MaterialDivider) bindings9[2];
                MaterialTextView bidOracleRowHeading = (MaterialTextView) bindings9[1];
                // Of three slots, only the MaterialTextView at 1 goes in.
                LimitAlertsHeadingBinding binding9 = new LimitAlertsHeadingBinding(null, view, bidOracleRowHeading);
                binding9.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings9[0]).setTag(null);
                // The root is cleared as a ConstraintLayout first, then slot 1 through titleText.
                binding9.titleText.setTag(null);
                binding9.setRootTag(view);
                binding9.invalidateAll();
                return binding9;
            }
            case 126: {
                if (!"layout/layout_limit_alerts_item_0".equals(tag)) {
                    String message26 = StringUtils.concat(tag, "The tag for layout_limit_alerts_item is invalid. Received: ");
                    throw new IllegalArgumentException(message26);
                }
                Object viewsWithIds = TwoTextBinding.viewIds;
                // Five slots read with TwoTextBinding.viewIds.
                Object[] bindings10 = ViewDataBinding.m(view, 5, null, TwoTextBinding.viewIds);
                MaterialDivider bidOracleContainer = (MaterialDivider) bindings10[4];
                ImageView bidOracleRow = (ImageView) bindings10[3];
                MaterialTextView bookmarkCard = (MaterialTextView) bindings10[1];
                MaterialTextView expandableContainer = (MaterialTextView) bindings10[2];
                // Only the MaterialTextViews at 1 and 2 go in; both, and the root, lose their
                // tags.
                TwoTextBinding binding10 = new TwoTextBinding(null, view, bookmarkCard, expandableContainer);
                binding10.dirtyFlags = -1L;
                ((ConstraintLayout) bindings10[0]).setTag(null);
                ((View) bindings10[1]).setTag(null);
                ((View) bindings10[2]).setTag(null);
                binding10.setRootTag(view);
                binding10.invalidateAll();
                return binding10;
            }
            case 127: {
                if (!"layout/layout_list__paging_header_0".equals(tag)) {
                    String message27 = StringUtils.concat(tag, "The tag for layout_list__paging_header is invalid. Received: ");
                    throw new IllegalArgumentException(message27);
                }
                Object viewsWithIds = IconRowBinding.viewIdMap;
                // Six slots read with IconRowBinding.viewIdMap.
                Object[] pagingViews = ViewDataBinding.m(view, 6, null, IconRowBinding.viewIdMap);
                MaterialTextView pageText = (MaterialTextView) pagingViews[3];
                ImageView previousImage = (ImageView) pagingViews[2];
                ImageView firstImage = (ImageView) pagingViews[1];
                ImageView nextImage = (ImageView) pagingViews[4];
                View pagingDivider = (View) pagingViews[5];
                // The five non-root slots go in, by slot 3, 2, 1, 4, 5.
                IconRowBinding pagingBinding = new IconRowBinding(null, view, pageText, previousImage, firstImage, nextImage, pagingDivider);
                pagingBinding.dirtyFlags = -1L;
                ((ConstraintLayout) pagingViews[0]).setTag(null);
                pagingBinding.setRootTag(view);
                pagingBinding.invalidateAll();
                return pagingBinding;
            }
            case 128: {
                if (!"layout/layout_list_header_0".equals(tag)) {
                    String message28 = StringUtils.concat(tag, "The tag for layout_list_header is invalid. Received: ");
                    throw new IllegalArgumentException(message28);
                }
                Object viewsWithIds = ListItemInputBinding.SPARSE_IDS;
                // Six slots read with ListItemInputBinding.SPARSE_IDS.
                Object[] headerViews = ViewDataBinding.m(view, 6, null, ListItemInputBinding.SPARSE_IDS);
                MaterialTextView subtitleView = (MaterialTextView) headerViews[2];
                ImageView endImage = (ImageView) headerViews[5];
                MaterialTextView titleView = (MaterialTextView) headerViews[1];
                ImageView startImage = (ImageView) headerViews[4];
                ImageButton headerButton = (ImageButton) headerViews[3];
                // The five non-root slots go in, by slot 2, 5, 1, 4, 3.
                ListItemInputBinding headerBinding = new ListItemInputBinding(null, view, subtitleView, endImage, titleView, startImage, headerButton);
                headerBinding.mDirtyFlags = -1L;
                ((View) headerViews[1]).setTag(null);
                ((ConstraintLayout) headerViews[0]).setTag(null);
                headerBinding.setRootTag(view);
                headerBinding.invalidateAll();
                return headerBinding;
            }
            case 129: {
                if (!"layout/layout_login_advantages_0".equals(tag)) {
                    String message29 = StringUtils.concat(tag, "The tag for layout_login_advantages is invalid. Received: ");
                    throw new IllegalArgumentException(message29);
                }
                Object viewsWithIds = NotificationCardBinding.viewIdMap;
                // Fourteen slots read with NotificationCardBinding.viewIdMap.
                Object[] advantageViews = ViewDataBinding.m(view, 14, null, NotificationCardBinding.viewIdMap);
                ImageView image8 = (ImageView) advantageViews[8];
                ImageView image5 = (ImageView) advantageViews[5];
                ImageView image11 = (ImageView) advantageViews[11];
                Object headerTag = advantageViews[1];
                // Slot 1 is wrapped with ViewAccessibility.bind when present and left null
                // otherwise.
                ViewAccessibility headerBinding = headerTag != null ? ViewAccessibility.bind((View) headerTag) : null;
                ImageView image2 = (ImageView) advantageViews[2];
                ConstraintLayout advantagesLayout = (ConstraintLayout) advantageViews[0];
                MaterialTextView text4 = (MaterialTextView) advantageViews[4];
                MaterialTextView text3 = (MaterialTextView) advantageViews[3];
                MaterialTextView text9 = (MaterialTextView) advantageViews[9];
                MaterialTextView text10 = (MaterialTextView) advantageViews[10];
                MaterialTextView text6 = (MaterialTextView) advantageViews[6];
                MaterialTextView text7 = (MaterialTextView) advantageViews[7];
                MaterialTextView text12 = (MaterialTextView) advantageViews[12];
                MaterialTextView text13 = (MaterialTextView) advantageViews[13];
                // Only the wrapper for slot 1, which may be null, and the root at 0 go in.
                NotificationCardBinding advantagesBinding = new NotificationCardBinding(null, view, headerBinding, advantagesLayout);
                advantagesBinding.dirtyFlags = -1L;
                ((View) advantageViews[0]).setTag(null);
                advantagesBinding.setRootTag(view);
                advantagesBinding.invalidateAll();
                return advantagesBinding;
            }
            case 130: {
                if (!"layout/layout_low_high_view_0".equals(tag)) {
                    String message30 = StringUtils.concat(tag, "The tag for layout_low_high_view is invalid. Received: ");
                    throw new IllegalArgumentException(message30);
                }
                Object viewsWithIds = CardBinding.VIEW_INDEXES;
                // Ten slots read with CardBinding.VIEW_INDEXES.
                Object[] bindings11 = ViewDataBinding.m(view, 10, null, CardBinding.VIEW_INDEXES);
                MaterialTextView errorContainer10 = (MaterialTextView) bindings11[9];
                MaterialTextView errorText9 = (MaterialTextView) bindings11[2];
                MaterialTextView errorText10 = (MaterialTextView) bindings11[4];
                MaterialTextView error8 = (MaterialTextView) bindings11[1];
                View errorView22 = (View) bindings11[8];
                View errorImage4 = (View) bindings11[6];
                FrameLayout errorContainer11 = (FrameLayout) bindings11[5];
                View errorText11 = (View) bindings11[7];
                MaterialTextView error9 = (MaterialTextView) bindings11[3];
                // Seven views go in, by slot 2, 1, 8, 6, 5, 7, 3.
                CardBinding binding11 = new CardBinding(null, view, errorText9, error8, errorView22, errorImage4, errorContainer11, errorText11, error9);
                binding11.dirtyFlags = -1L;
                ((View) bindings11[1]).setTag(null);
                ((View) bindings11[2]).setTag(null);
                ((ConstraintLayout) bindings11[0]).setTag(null);
                ((View) bindings11[3]).setTag(null);
                binding11.setRootTag(view);
                binding11.invalidateAll();
                return binding11;
            }
            case 131: {
                if (!"layout/layout_low_high_with_header_view_0".equals(tag)) {
                    String message31 = StringUtils.concat(tag, "The tag for layout_low_high_with_header_view is invalid. Received: ");
                    throw new IllegalArgumentException(message31);
                }
                Object includes = ListDetailBinding.includedHeader;
                // There are thirteen slots plus includes. Two slots hold included bindings: 4 (a
                // ListItemBindingBase) and 5 (a DetailsBinding2).
                Object[] bindings12 = ViewDataBinding.m(view, 13, ListDetailBinding.includedHeader, ListDetailBinding.viewIds);
                ListItemBindingBase divider7 = (ListItemBindingBase) bindings12[4];
                MaterialTextView errorContainer12 = (MaterialTextView) bindings12[11];
                MaterialTextView errorText12 = (MaterialTextView) bindings12[2];
                MaterialTextView errorText13 = (MaterialTextView) bindings12[6];
                MaterialTextView error10 = (MaterialTextView) bindings12[1];
                View errorView23 = (View) bindings12[10];
                View errorImage5 = (View) bindings12[8];
                FrameLayout errorContainer13 = (FrameLayout) bindings12[7];
                View errorText14 = (View) bindings12[9];
                View messageView = (View) bindings12[12];
                MaterialTextView error11 = (MaterialTextView) bindings12[3];
                DetailsBinding2 retryButton = (DetailsBinding2) bindings12[5];
                // Ten arguments, by slot: the include at 4, 2, 1, 10, 8, 7, 9, 12, 3, the include
                // at 5.
                ListDetailBinding binding12 = new ListDetailBinding(null, view, divider7, errorText12, error10, errorView23, errorImage5, errorContainer13, errorText14, messageView, error11, retryButton);
                binding12.dirtyFlags = -1L;
                // titleContainer is linked before the tag clears and listItemBinding after them;
                // each link is skipped when its field is null.
                ViewDataBinding include = binding12.titleContainer;
                if (include != null) {
                    include.j = binding12;
                }
                ((View) bindings12[1]).setTag(null);
                ((View) bindings12[2]).setTag(null);
                ((ConstraintLayout) bindings12[0]).setTag(null);
                ((View) bindings12[3]).setTag(null);
                ViewDataBinding include2 = binding12.listItemBinding;
                if (include2 != null) {
                    include2.j = binding12;
                }
                binding12.setRootTag(view);
                binding12.invalidateAll();
                return binding12;
            }
            case 132: {
                if (!"layout/layout_news_feature_require_login_0".equals(tag)) {
                    String message32 = StringUtils.concat(tag, "The tag for layout_news_feature_require_login is invalid. Received: ");
                    throw new IllegalArgumentException(message32);
                }
                Object viewsWithIds = NewsFeatureRequireLoginBinding.viewIds;
                // There are five slots. Slot 2 is wrapped with ViewAccessibility.bind when present, and slot 1 goes
                // to ViewAccessibility.bind when present. The constructor takes slot 0 and the
                // wrapped slot 2.
                Object[] bindings13 = ViewDataBinding.m(view, 5, null, NewsFeatureRequireLoginBinding.viewIds);
                LinearLayout group9 = (LinearLayout) bindings13[0];
                Object headerTag = bindings13[2];
                ViewAccessibility header2 = headerTag != null ? ViewAccessibility.bind((View) headerTag) : null;
                Object instrumentsTag = bindings13[1];
                if (instrumentsTag != null) {
                    ViewAccessibility.bind((View) instrumentsTag);
                }
                MaterialTextView instrumentsHolder3 = (MaterialTextView) bindings13[4];
                MaterialTextView view5 = (MaterialTextView) bindings13[3];
                NewsFeatureRequireLoginBinding binding13 = new NewsFeatureRequireLoginBinding(null, view, group9, header2);
                binding13.mDirtyFlags = -1L;
                // The root is cleared through rootLayout; no other slot is cleared.
                binding13.rootLayout.setTag(null);
                binding13.setRootTag(view);
                binding13.invalidateAll();
                return binding13;
            }
            case 133: {
                if (!"layout/layout_news_item_0".equals(tag)) {
                    String message33 = StringUtils.concat(tag, "The tag for layout_news_item is invalid. Received: ");
                    throw new IllegalArgumentException(message33);
                }
                Object includes = DetailCardBindingImpl.includes;
                // Eleven slots with DetailCardBindingImpl.includes; slot 3 holds a
                // ModeButtonBinding, the type code 80 builds.
                Object[] bindings14 = ViewDataBinding.m(view, 11, DetailCardBindingImpl.includes, DetailCardBindingImpl.viewIds);
                ConstraintLayout errorContainer14 = (ConstraintLayout) bindings14[10];
                Barrier errorText15 = (Barrier) bindings14[9];
                ConstraintLayout errorText16 = (ConstraintLayout) bindings14[2];
                MaterialTextView messageTextView = (MaterialTextView) bindings14[1];
                MaterialTextView itemBlock = (MaterialTextView) bindings14[5];
                MaterialCardView itemContainer3 = (MaterialCardView) bindings14[6];
                ImageView itemView4 = (ImageView) bindings14[4];
                ImageView errorImage6 = (ImageView) bindings14[7];
                ModeButtonBinding videoPlayButton = (ModeButtonBinding) bindings14[3];
                View retryButton2 = (View) bindings14[8];
                // Nine arguments, by slot 10, 2, 1, 5, 6, 4, 7, the include at 3, 8.
                DetailCardBindingImpl binding14 = new DetailCardBindingImpl(null, view, errorContainer14, errorText16, messageTextView, itemBlock, itemContainer3, itemView4, errorImage6, videoPlayButton, retryButton2);
                binding14.dirtyFlags = -1L;
                binding14.contentLayout.setTag(null);
                binding14.titleText.setTag(null);
                ((ConstraintLayout) bindings14[0]).setTag(null);
                // Linked after the three tag clears; skipped when includedBookmark is null.
                ViewDataBinding include2 = binding14.includedBookmark;
                if (include2 != null) {
                    include2.j = binding14;
                }
                binding14.setRootTag(view);
                binding14.invalidateAll();
                return binding14;
            }
            case 134: {
                if (!"layout/layout_news_item_market_overview_0".equals(tag)) {
                    String message34 = StringUtils.concat(tag, "The tag for layout_news_item_market_overview is invalid. Received: ");
                    throw new IllegalArgumentException(message34);
                }
                Object includes = BookmarkCardBinding.INCLUDED_LAYOUTS;
                // Twelve slots with BookmarkCardBinding.INCLUDED_LAYOUTS; slot 3 again holds a
                // ModeButtonBinding.
                Object[] bindings15 = ViewDataBinding.m(view, 12, BookmarkCardBinding.INCLUDED_LAYOUTS, BookmarkCardBinding.VIEW_IDS);
                ConstraintLayout errorContainer15 = (ConstraintLayout) bindings15[11];
                Barrier childLayoutId = (Barrier) bindings15[7];
                ConstraintLayout childLayoutView = (ConstraintLayout) bindings15[2];
                MaterialTextView errorText17 = (MaterialTextView) bindings15[1];
                MaterialTextView child = (MaterialTextView) bindings15[8];
                MaterialCardView description = (MaterialCardView) bindings15[4];
                ImageView dataTableItem = (ImageView) bindings15[9];
                ImageView itemContainer4 = (ImageView) bindings15[5];
                ModeButtonBinding errorImage7 = (ModeButtonBinding) bindings15[3];
                View actionButton9 = (View) bindings15[10];
                ImageView itemBlock2 = (ImageView) bindings15[6];
                // Nine arguments, by slot 11, 2, 1, 8, 4, 9, 5, the include at 3, 10.
                BookmarkCardBinding binding15 = new BookmarkCardBinding(null, view, errorContainer15, childLayoutView, errorText17, child, description, dataTableItem, itemContainer4, errorImage7, actionButton9);
                binding15.dirtyFlags = -1L;
                binding15.contentLayout.setTag(null);
                binding15.titleText.setTag(null);
                ((ConstraintLayout) bindings15[0]).setTag(null);
                // Same linking step as code 133.
                ViewDataBinding include2 = binding15.includedBookmark;
                if (include2 != null) {
                    include2.j = binding15;
                }
                binding15.setRootTag(view);
                binding15.invalidateAll();
                return binding15;
            }
            case 135: {
                if (!"layout/layout_news_list_0".equals(tag)) {
                    String message35 = StringUtils.concat(tag, "The tag for layout_news_list is invalid. Received: ");
                    throw new IllegalArgumentException(message35);
                }
                Object viewsWithIds = ButtonRowBinding.VIEW_IDS;
                // Three slots read with ButtonRowBinding.VIEW_IDS.
                Object[] bindings16 = ViewDataBinding.m(view, 3, null, ButtonRowBinding.VIEW_IDS);
                MaterialButton itemContainer5 = (MaterialButton) bindings16[2];
                TextView emptyTextView = (TextView) bindings16[1];
                ConstraintLayout itemText = (ConstraintLayout) bindings16[0];
                // All three go in, by slot 2, 1, 0.
                ButtonRowBinding binding16 = new ButtonRowBinding(null, view, itemContainer5, emptyTextView, itemText);
                binding16.dirtyFlags = -1L;
                ((View) bindings16[0]).setTag(null);
                binding16.setRootTag(view);
                binding16.invalidateAll();
                return binding16;
            }
            case 136: {
                if (!"layout/layout_news_overview_video_item_0".equals(tag)) {
                    String message36 = StringUtils.concat(tag, "The tag for layout_news_overview_video_item is invalid. Received: ");
                    throw new IllegalArgumentException(message36);
                }
                Object viewsWithIds = CardItemBinding2.viewIdMap;
                // Seven slots read with CardItemBinding2.viewIdMap.
                Object[] bindings17 = ViewDataBinding.m(view, 7, null, CardItemBinding2.viewIdMap);
                ConstraintLayout messageText = (ConstraintLayout) bindings17[6];
                ConstraintLayout imageView = (ConstraintLayout) bindings17[0];
                MaterialTextView item = (MaterialTextView) bindings17[2];
                MaterialTextView exoPlayer = (MaterialTextView) bindings17[1];
                MaterialCardView itemBlock2 = (MaterialCardView) bindings17[3];
                ImageView itemContainer6 = (ImageView) bindings17[4];
                ImageView itemView5 = (ImageView) bindings17[5];
                // All seven go in, by slot 6, 0, 2, 1, 3, 4, 5.
                CardItemBinding2 binding17 = new CardItemBinding2(null, view, messageText, imageView, item, exoPlayer, itemBlock2, itemContainer6, itemView5);
                binding17.dirtyFlags = -1L;
                // The root is cleared through rootLayout, then slots 1 and 2 from the array.
                binding17.rootLayout.setTag(null);
                ((View) bindings17[1]).setTag(null);
                ((View) bindings17[2]).setTag(null);
                binding17.setRootTag(view);
                binding17.invalidateAll();
                return binding17;
            }
            case 137: {
                if (!"layout/layout_news_slider_0".equals(tag)) {
                    String message37 = StringUtils.concat(tag, "The tag for layout_news_slider is invalid. Received: ");
                    throw new IllegalArgumentException(message37);
                }
                Object viewsWithIds = RecyclerListBinding.viewIds;
                // Three slots read with RecyclerListBinding.viewIds.
                Object[] bindings18 = ViewDataBinding.m(view, 3, null, RecyclerListBinding.viewIds);
                RecyclerView dataTableItem2 = (RecyclerView) bindings18[2];
                TextView itemContainer7 = (TextView) bindings18[1];
                // Only the RecyclerView at 2 goes in.
                RecyclerListBinding binding18 = new RecyclerListBinding(null, view, dataTableItem2);
                binding18.dirtyFlags = -1L;
                ((ConstraintLayout) bindings18[0]).setTag(null);
                binding18.setRootTag(view);
                binding18.invalidateAll();
                return binding18;
            }
            case 138: {
                if (!"layout/layout_news_slider_item_0".equals(tag)) {
                    String message38 = StringUtils.concat(tag, "The tag for layout_news_slider_item is invalid. Received: ");
                    throw new IllegalArgumentException(message38);
                }
                Object includes = IncludedLayoutBinding.INCLUDES;
                // Eight slots with IncludedLayoutBinding.INCLUDES.
                Object[] bindings19 = ViewDataBinding.m(view, 8, IncludedLayoutBinding.INCLUDES, IncludedLayoutBinding.VIEW_IDS);
                MaterialTextView itemBlock3 = (MaterialTextView) bindings19[6];
                MaterialCardView errorText18 = (MaterialCardView) bindings19[3];
                ImageView errorText19 = (ImageView) bindings19[5];
                ConstraintLayout errorContainer16 = (ConstraintLayout) bindings19[0];
                ImageView errorView24 = (ImageView) bindings19[4];
                ConstraintLayout errorImage8 = (ConstraintLayout) bindings19[1];
                // Slot 2 holds a ModeButtonBinding, like the includes of codes 133 and 134.
                ModeButtonBinding errorText20 = (ModeButtonBinding) bindings19[2];
                View messageText2 = (View) bindings19[7];
                // Seven arguments, by slot 6, 5, 0, 4, 1, the include at 2, 7.
                IncludedLayoutBinding binding19 = new IncludedLayoutBinding(null, view, itemBlock3, errorText19, errorContainer16, errorView24, errorImage8, errorText20, messageText2);
                binding19.dirtyFlags = -1L;
                ((View) bindings19[0]).setTag(null);
                ((View) bindings19[1]).setTag(null);
                // Linked after slots 0 and 1 are cleared; skipped when includedButton is null.
                ViewDataBinding include2 = binding19.includedButton;
                if (include2 != null) {
                    include2.j = binding19;
                }
                binding19.setRootTag(view);
                binding19.invalidateAll();
                return binding19;
            }
            case 139: {
                if (!"layout/layout_no_data_message_0".equals(tag)) {
                    String message39 = StringUtils.concat(tag, "The tag for layout_no_data_message is invalid. Received: ");
                    throw new IllegalArgumentException(message39);
                }
                // A single slot with no tables; the root must be a ConstraintLayout.
                Object[] bindings20 = ViewDataBinding.m(view, 1, null, null);
                // The constructor takes 0, the root and null.
                ProgressBinding binding20 = new ProgressBinding(0, view, null);
                binding20.dirtyFlags = -1L;
                ((ConstraintLayout) bindings20[0]).setTag(null);
                binding20.setRootTag(view);
                binding20.invalidateAll();
                return binding20;
            }
            case 140: {
                if (!"layout/layout_notification_limit_item_0".equals(tag)) {
                    String message40 = StringUtils.concat(tag, "The tag for layout_notification_limit_item is invalid. Received: ");
                    throw new IllegalArgumentException(message40);
                }
                Object viewsWithIds = CheckBoxBinding.VIEW_IDS;
                // Nine slots read with CheckBoxBinding.VIEW_IDS.
                Object[] bindings21 = ViewDataBinding.m(view, 9, null, CheckBoxBinding.VIEW_IDS);
                MaterialTextView dataOriginText = (MaterialTextView) bindings21[4];
                MaterialCheckBox dataOriginView = (MaterialCheckBox) bindings21[1];
                ImageView emptyImage = (ImageView) bindings21[5];
                ImageView headlineText = (ImageView) bindings21[7];
                MaterialTextView messageText3 = (MaterialTextView) bindings21[6];
                View headlineView = (View) bindings21[2];
                TextView headlineImage = (TextView) bindings21[8];
                ConstraintLayout image3 = (ConstraintLayout) bindings21[3];
                // Only the MaterialCheckBox at 1 and the view at 2 go in.
                CheckBoxBinding binding21 = new CheckBoxBinding(null, view, dataOriginView, headlineView);
                binding21.dirtyFlags = -1L;
                // Slot 1 is cleared through its local variable, then the root.
                dataOriginView.setTag(null);
                ((ConstraintLayout) bindings21[0]).setTag(null);
                binding21.setRootTag(view);
                binding21.invalidateAll();
                return binding21;
            }
            case 141: {
                if (!"layout/layout_notification_overview_item_0".equals(tag)) {
                    String message41 = StringUtils.concat(tag, "The tag for layout_notification_overview_item is invalid. Received: ");
                    throw new IllegalArgumentException(message41);
                }
                Object viewsWithIds = TextPairItemBinding.VIEW_IDS;
                // Six slots read with TextPairItemBinding.VIEW_IDS.
                Object[] bindings22 = ViewDataBinding.m(view, 6, null, TextPairItemBinding.VIEW_IDS);
                TextView dataOrigin = (TextView) bindings22[2];
                ImageView emptyView = (ImageView) bindings22[5];
                TextView action4 = (TextView) bindings22[3];
                TextView itemBlock4 = (TextView) bindings22[1];
                View divider8 = (View) bindings22[4];
                // Four views go in, by slot 2, 3, 1, 4.
                TextPairItemBinding binding22 = new TextPairItemBinding(null, view, dataOrigin, action4, itemBlock4, divider8);
                binding22.dirtyFlags = -1L;
                ((View) bindings22[1]).setTag(null);
                ((LinearLayout) bindings22[0]).setTag(null);
                ((View) bindings22[2]).setTag(null);
                ((View) bindings22[3]).setTag(null);
                binding22.setRootTag(view);
                binding22.invalidateAll();
                return binding22;
            }
            case 142: {
                if (!"layout/layout_pie_chart_legend_row_list_item_0".equals(tag)) {
                    String message42 = StringUtils.concat(tag, "The tag for layout_pie_chart_legend_row_list_item is invalid. Received: ");
                    throw new IllegalArgumentException(message42);
                }
                Object viewsWithIds = PairTextBinding.sViewsWithIds;
                // Seven slots read with PairTextBinding.sViewsWithIds.
                Object[] bindings23 = ViewDataBinding.m(view, 7, null, PairTextBinding.sViewsWithIds);
                View chartHolder = (View) bindings23[6];
                View listContainer = (View) bindings23[5];
                ConstraintLayout itemView6 = (ConstraintLayout) bindings23[3];
                MaterialTextView button65 = (MaterialTextView) bindings23[2];
                LinearLayout chartTabsBlock = (LinearLayout) bindings23[4];
                MaterialTextView face = (MaterialTextView) bindings23[1];
                // Four views go in, by slot 6, 5, 2, 1.
                PairTextBinding binding23 = new PairTextBinding(null, view, chartHolder, listContainer, button65, face);
                binding23.dirtyFlags = -1L;
                ((View) bindings23[1]).setTag(null);
                ((LinearLayout) bindings23[0]).setTag(null);
                ((View) bindings23[2]).setTag(null);
                binding23.setRootTag(view);
                binding23.invalidateAll();
                return binding23;
            }
            case 143: {
                if (!"layout/layout_pie_chart_list_item_0".equals(tag)) {
                    String message43 = StringUtils.concat(tag, "The tag for layout_pie_chart_list_item is invalid. Received: ");
                    throw new IllegalArgumentException(message43);
                }
                Object viewsWithIds = ListPanelBinding.VIEW_IDS;
                // Four slots read with ListPanelBinding.VIEW_IDS.
                Object[] bindings24 = ViewDataBinding.m(view, 4, null, ListPanelBinding.VIEW_IDS);
                FrameLayout instrumentsContainer = (FrameLayout) bindings24[2];
                RecyclerView layoutInputField = (RecyclerView) bindings24[3];
                MaterialTextView emptyStateFixture = (MaterialTextView) bindings24[1];
                // Three views go in, by slot 2, 3, 1.
                ListPanelBinding binding24 = new ListPanelBinding(null, view, instrumentsContainer, layoutInputField, emptyStateFixture);
                binding24.dirtyFlags = -1L;
                ((View) bindings24[1]).setTag(null);
                ((LinearLayout) bindings24[0]).setTag(null);
                binding24.setRootTag(view);
                binding24.invalidateAll();
                return binding24;
            }
            case 144: {
                if (!"layout/layout_push_alerts_empty_0".equals(tag)) {
                    String message44 = StringUtils.concat(tag, "The tag for layout_push_alerts_empty is invalid. Received: ");
                    throw new IllegalArgumentException(message44);
                }
                Object viewsWithIds = FooterBinding2.sViewIds;
                // Four slots read with FooterBinding2.sViewIds.
                Object[] bindings25 = ViewDataBinding.m(view, 4, null, FooterBinding2.sViewIds);
                ImageView errorContainer17 = (ImageView) bindings25[1];
                LinearLayout errorText21 = (LinearLayout) bindings25[0];
                MaterialTextView emptyImage2 = (MaterialTextView) bindings25[3];
                MaterialTextView messageText4 = (MaterialTextView) bindings25[2];
                // Only the LinearLayout root at 0 goes in.
                FooterBinding2 binding25 = new FooterBinding2(null, view, errorText21);
                binding25.mDirtyFlags = -1L;
                ((View) bindings25[0]).setTag(null);
                binding25.setRootTag(view);
                binding25.invalidateAll();
                return binding25;
            }
            case 145: {
                if (!"layout/layout_push_alerts_limits_empty_0".equals(tag)) {
                    String message45 = StringUtils.concat(tag, "The tag for layout_push_alerts_limits_empty is invalid. Received: ");
                    throw new IllegalArgumentException(message45);
                }
                Object viewsWithIds = ButtonContentBinding.sViewIds;
                // Five slots read with ButtonContentBinding.sViewIds.
                Object[] bindings26 = ViewDataBinding.m(view, 5, null, ButtonContentBinding.sViewIds);
                MaterialButton errorText22 = (MaterialButton) bindings26[4];
                ImageView instrumentsContainer2 = (ImageView) bindings26[1];
                MaterialTextView empty = (MaterialTextView) bindings26[3];
                MaterialTextView messageText5 = (MaterialTextView) bindings26[2];
                // Only the MaterialButton at 4 goes in.
                ButtonContentBinding binding26 = new ButtonContentBinding(null, view, errorText22);
                binding26.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings26[0]).setTag(null);
                binding26.setRootTag(view);
                binding26.invalidateAll();
                return binding26;
            }
            case 146: {
                if (!"layout/layout_push_alerts_overview_item_0".equals(tag)) {
                    String message46 = StringUtils.concat(tag, "The tag for layout_push_alerts_overview_item is invalid. Received: ");
                    throw new IllegalArgumentException(message46);
                }
                // PriceCardBinding maps its own eleven slots from the root view.
                return new PriceCardBinding(view);
            }
            case 147: {
                if (!"layout/layout_push_alerts_share_alerts_heading_0".equals(tag)) {
                    String message47 = StringUtils.concat(tag, "The tag for layout_push_alerts_share_alerts_heading is invalid. Received: ");
                    throw new IllegalArgumentException(message47);
                }
                Object viewsWithIds = SubtitleBinding.sViewsWithIds;
                // Three slots read with SubtitleBinding.sViewsWithIds; the MaterialDivider sits at
                // 2.
                Object[] bindings28 = ViewDataBinding.m(view, 3, null, SubtitleBinding.sViewsWithIds);
                MaterialDivider errorText24 = (MaterialDivider) bindings28[2];
                MaterialTextView headlineText2 = (MaterialTextView) bindings28[1];
                // Only the MaterialTextView at 1 goes in.
                SubtitleBinding binding28 = new SubtitleBinding(null, view, headlineText2);
                binding28.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings28[0]).setTag(null);
                ((View) bindings28[1]).setTag(null);
                binding28.setRootTag(view);
                binding28.invalidateAll();
                return binding28;
            }
            case 148: {
                if (!"layout/layout_push_alerts_share_alerts_item_0".equals(tag)) {
                    String message48 = StringUtils.concat(tag, "The tag for layout_push_alerts_share_alerts_item is invalid. Received: ");
                    throw new IllegalArgumentException(message48);
                }
                Object viewsWithIds = ValueRowBinding.viewIdMap;
                // Eight slots read with ValueRowBinding.viewIdMap.
                Object[] bindings29 = ViewDataBinding.m(view, 8, null, ValueRowBinding.viewIdMap);
                MaterialDivider errorText25 = (MaterialDivider) bindings29[7];
                ImageView emptyText4 = (ImageView) bindings29[6];
                LinearLayout emptyText3 = (LinearLayout) bindings29[4];
                MaterialTextView error12 = (MaterialTextView) bindings29[2];
                MaterialTextView errorView25 = (MaterialTextView) bindings29[5];
                MaterialTextView errorImageTag2 = (MaterialTextView) bindings29[3];
                MaterialTextView description2 = (MaterialTextView) bindings29[1];
                // Three views go in, by slot 2, 3, 1.
                ValueRowBinding binding29 = new ValueRowBinding(null, view, error12, errorImageTag2, description2);
                binding29.dirtyFlags = -1L;
                ((ConstraintLayout) bindings29[0]).setTag(null);
                ((View) bindings29[1]).setTag(null);
                ((View) bindings29[2]).setTag(null);
                ((View) bindings29[3]).setTag(null);
                binding29.setRootTag(view);
                binding29.invalidateAll();
                return binding29;
            }
            case 149:
                if ("layout/layout_push_alerts_subscription_item_0".equals(tag)) {
                    // One-argument construction like code 1.
                    return new SwitchRowBindingImpl(view);
                }
                String message49 = StringUtils.concat(tag, "The tag for layout_push_alerts_subscription_item is invalid. Received: ");
                throw new IllegalArgumentException(message49);
            case 150: {
                if (!"layout/layout_search_result_item_0".equals(tag)) {
                    String message50 = StringUtils.concat(tag, "The tag for layout_search_result_item is invalid. Received: ");
                    throw new IllegalArgumentException(message50);
                }
                Object includes = CompactHeaderBinding.includedLayouts;
                // Seven slots with CompactHeaderBinding.includedLayouts; slot 3 holds a
                // ListItemBindingBase binding.
                Object[] bindings30 = ViewDataBinding.m(view, 7, CompactHeaderBinding.includedLayouts, CompactHeaderBinding.viewIndex);
                View emptyImage3 = (View) bindings30[6];
                Group emptyView3 = (Group) bindings30[4];
                ListItemBindingBase headerSection = (ListItemBindingBase) bindings30[3];
                ImageView headerBlock = (ImageView) bindings30[5];
                MaterialTextView headerText = (MaterialTextView) bindings30[2];
                MaterialTextView messageText6 = (MaterialTextView) bindings30[1];
                // Five arguments, by slot 6, 4, the include at 3, 2, 1.
                CompactHeaderBinding binding30 = new CompactHeaderBinding(null, view, emptyImage3, emptyView3, headerSection, headerText, messageText6);
                binding30.dirtyFlags = -1L;
                // Here the include is linked before any tag is cleared.
                ViewDataBinding include2 = binding30.includeBinding;
                if (include2 != null) {
                    include2.j = binding30;
                }
                ((View) bindings30[1]).setTag(null);
                ((ConstraintLayout) bindings30[0]).setTag(null);
                ((View) bindings30[2]).setTag(null);
                binding30.setRootTag(view);
                binding30.invalidateAll();
                return binding30;
            }
            // Codes outside 101 to 150 return null.
            default:
                return null;
        }
    }

    @Override
    public final List collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList result = new ArrayList<>(1);
        // Adds the base adapters mapper from the data binding library; the list is new on each
        // call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one root view. It returns null when the id has no code, throws
     * RuntimeException when the root has no tag, and otherwise picks a block from the code. A tag
     * that does not match the code's layout throws IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding b(int layoutId, View view) {
        // A missing key reads as 0, giving null below. For example, the id paired with
        // "layout/fragment_news_item_0" in InnerLayoutIdLookup yields 53, and (53 - 1) / 50 = 1
        // picks the inline switch.
        int code = layoutIdToCode.get(layoutId);
        if (code <= 0) {
            return null;
        }
        // Read once and passed down; every case compares it against its layout's string with
        // equals.
        Object tag = view.getTag();
        // A null tag throws before any case runs, so the cases never see null when reached through
        // here.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Codes are grouped in blocks of 50 layouts.
        switch ((code - 1) / 50) {
            // Codes 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 are both 0.
            case 0:
                return firstRangeBind2(code, view, tag);
            // Codes 51 to 100, handled inline below.
            case 1:
                switch (code) {
                    case 51:
                        if ("layout/fragment_limit_banner_0".equals(tag)) {
                            // One-argument construction like code 1.
                            return new ButtonRowBinding2(view);
                        }
                        String message = StringUtils.concat(tag, "The tag for fragment_limit_banner is invalid. Received: ");
                        throw new IllegalArgumentException(message);
                    case 52:
                        if ("layout/fragment_news_details_instruments_0".equals(tag)) {
                            return new ToolbarBinding(view);
                        }
                        String message2 = StringUtils.concat(tag, "The tag for fragment_news_details_instruments is invalid. Received: ");
                        throw new IllegalArgumentException(message2);
                    case 53: {
                        if (!"layout/fragment_news_item_0".equals(tag)) {
                            String message3 = StringUtils.concat(tag, "The tag for fragment_news_item is invalid. Received: ");
                            throw new IllegalArgumentException(message3);
                        }
                        Object viewsWithIds = TextViewBinding.VIEW_IDS;
                        // Four slots read with TextViewBinding.VIEW_IDS.
                        Object[] bindings = ViewDataBinding.m(view, 4, null, TextViewBinding.VIEW_IDS);
                        MaterialCardView dateBlock = (MaterialCardView) bindings[2];
                        ConstraintLayout dateContainer = (ConstraintLayout) bindings[0];
                        ImageView date = (ImageView) bindings[3];
                        MaterialTextView textView = (MaterialTextView) bindings[1];
                        // Only the root at 0 and the MaterialTextView at 1 go in.
                        TextViewBinding binding = new TextViewBinding(null, view, dateContainer, textView);
                        binding.dirtyFlags = -1L;
                        // Both are cleared through their local variables.
                        dateContainer.setTag(null);
                        textView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 54: {
                        if (!"layout/fragment_notification_alerts_0".equals(tag)) {
                            String message4 = StringUtils.concat(tag, "The tag for fragment_notification_alerts is invalid. Received: ");
                            throw new IllegalArgumentException(message4);
                        }
                        Object viewsWithIds = RecyclerBinding2.VIEW_IDS;
                        // Two slots read with RecyclerBinding2.VIEW_IDS.
                        Object[] bindings2 = ViewDataBinding.m(view, 2, null, RecyclerBinding2.VIEW_IDS);
                        RecyclerView dateBlock2 = (RecyclerView) bindings2[1];
                        SwipeRefreshLayout dateContainer2 = (SwipeRefreshLayout) bindings2[0];
                        // The RecyclerView at 1 and the root at 0 go in, in that order.
                        RecyclerBinding2 binding2 = new RecyclerBinding2(null, view, dateBlock2, dateContainer2);
                        binding2.dirtyFlags = -1L;
                        binding2.refreshLayout.setTag(null);
                        binding2.setRootTag(view);
                        binding2.invalidateAll();
                        return binding2;
                    }
                    case 55: {
                        if (!"layout/fragment_notification_limit_alerts_0".equals(tag)) {
                            String message5 = StringUtils.concat(tag, "The tag for fragment_notification_limit_alerts is invalid. Received: ");
                            throw new IllegalArgumentException(message5);
                        }
                        Object viewsWithIds = SwipeListBinding.VIEW_IDS;
                        // Seventeen slots, 0 to 16, read with SwipeListBinding.VIEW_IDS.
                        Object[] bindings3 = ViewDataBinding.m(view, 17, null, SwipeListBinding.VIEW_IDS);
                        ImageView linearLayout = (ImageView) bindings3[8];
                        ChipGroup buttonBlock3 = (ChipGroup) bindings3[7];
                        MaterialButton dateTextView = (MaterialButton) bindings3[4];
                        TextView date2 = (TextView) bindings3[2];
                        ConstraintLayout dateView = (ConstraintLayout) bindings3[1];
                        MaterialButton checkbox5 = (MaterialButton) bindings3[3];
                        LinearLayout checkbox6 = (LinearLayout) bindings3[5];
                        HorizontalScrollView brokerageGraphic2 = (HorizontalScrollView) bindings3[6];
                        MaterialTextView headingText = (MaterialTextView) bindings3[10];
                        ImageView brokerageInfo2 = (ImageView) bindings3[12];
                        ImageView dateText2 = (ImageView) bindings3[15];
                        RecyclerView emailOptInContainer = (RecyclerView) bindings3[13];
                        RecyclerView email2 = (RecyclerView) bindings3[16];
                        MaterialCheckBox emailOptInSwitch = (MaterialCheckBox) bindings3[9];
                        SwipeRefreshLayout errorContainer = (SwipeRefreshLayout) bindings3[0];
                        MaterialTextView errorText = (MaterialTextView) bindings3[11];
                        MaterialTextView errorView14 = (MaterialTextView) bindings3[14];
                        // Only the SwipeRefreshLayout root goes in; the local named buttonBlock4
                        // holds the binding.
                        SwipeListBinding buttonBlock4 = new SwipeListBinding(null, view, errorContainer);
                        buttonBlock4.dirtyFlags = -1L;
                        // The root is cleared through refreshLayout.
                        buttonBlock4.refreshLayout.setTag(null);
                        buttonBlock4.setRootTag(view);
                        buttonBlock4.invalidateAll();
                        return buttonBlock4;
                    }
                    case 56:
                        if ("layout/fragment_notification_main_0".equals(tag)) {
                            return new TabPagerBinding2(view);
                        }
                        String message6 = StringUtils.concat(tag, "The tag for fragment_notification_main is invalid. Received: ");
                        throw new IllegalArgumentException(message6);
                    case 57:
                        if ("layout/fragment_onboarding_bottom_sheet_0".equals(tag)) {
                            return new PagerButtonsBinding(view);
                        }
                        String message7 = StringUtils.concat(tag, "The tag for fragment_onboarding_bottom_sheet is invalid. Received: ");
                        throw new IllegalArgumentException(message7);
                    case 58:
                        if ("layout/fragment_onboarding_finish_page_0".equals(tag)) {
                            return new DetailsBinding3(view);
                        }
                        String message8 = StringUtils.concat(tag, "The tag for fragment_onboarding_finish_page is invalid. Received: ");
                        throw new IllegalArgumentException(message8);
                    case 59:
                        if ("layout/fragment_onboarding_intro_page_0".equals(tag)) {
                            return new ThumbnailBinding(view);
                        }
                        String message9 = StringUtils.concat(tag, "The tag for fragment_onboarding_intro_page is invalid. Received: ");
                        throw new IllegalArgumentException(message9);
                    case 60:
                        if ("layout/fragment_onboarding_settings_0".equals(tag)) {
                            return new ScrollTextBinding(view);
                        }
                        String message10 = StringUtils.concat(tag, "The tag for fragment_onboarding_settings is invalid. Received: ");
                        throw new IllegalArgumentException(message10);
                    case 61: {
                        if (!"layout/fragment_overview_0".equals(tag)) {
                            String message11 = StringUtils.concat(tag, "The tag for fragment_overview is invalid. Received: ");
                            throw new IllegalArgumentException(message11);
                        }
                        // Two slots with no tables.
                        Object[] bindings4 = ViewDataBinding.m(view, 2, null, null);
                        RecyclerView image2 = (RecyclerView) bindings4[1];
                        SwipeRefreshLayout checkbox7 = (SwipeRefreshLayout) bindings4[0];
                        // The RecyclerView at 1 and the SwipeRefreshLayout root go in.
                        ListScreenBinding binding3 = new ListScreenBinding(null, view, image2, checkbox7);
                        binding3.dirtyFlags = -1L;
                        // Both slots lose their tags, slot 1 through the recyclerView field.
                        binding3.recyclerView.setTag(null);
                        ((View) bindings4[0]).setTag(null);
                        binding3.setRootTag(view);
                        binding3.invalidateAll();
                        return binding3;
                    }
                    case 62:
                        if ("layout/fragment_plus500_landing_0".equals(tag)) {
                            return new ScrollBinding(view);
                        }
                        String message12 = StringUtils.concat(tag, "The tag for fragment_plus500_landing is invalid. Received: ");
                        throw new IllegalArgumentException(message12);
                    case 63:
                        if ("layout/fragment_push_alerts_overview_0".equals(tag)) {
                            return new ListBinding3(view);
                        }
                        String message13 = StringUtils.concat(tag, "The tag for fragment_push_alerts_overview is invalid. Received: ");
                        throw new IllegalArgumentException(message13);
                    case 64:
                        if ("layout/fragment_push_alerts_share_alerts_0".equals(tag)) {
                            return new SolreMexLimitsBinding(view);
                        }
                        String message14 = StringUtils.concat(tag, "The tag for fragment_push_alerts_share_alerts is invalid. Received: ");
                        throw new IllegalArgumentException(message14);
                    case 65: {
                        if (!"layout/fragment_search_result_0".equals(tag)) {
                            String message15 = StringUtils.concat(tag, "The tag for fragment_search_result is invalid. Received: ");
                            throw new IllegalArgumentException(message15);
                        }
                        Object viewsWithIds = ListContentBindingImpl.sparseIds;
                        // Eleven slots read with ListContentBindingImpl.sparseIds.
                        Object[] bindings5 = ViewDataBinding.m(view, 11, null, ListContentBindingImpl.sparseIds);
                        ConstraintLayout dateBlock4 = (ConstraintLayout) bindings5[10];
                        ImageView dateContainer3 = (ImageView) bindings5[3];
                        ImageView dateText3 = (ImageView) bindings5[2];
                        LinearLayout dateView2 = (LinearLayout) bindings5[4];
                        NestedScrollView checkbox8 = (NestedScrollView) bindings5[6];
                        RecyclerView brokerageGraphic3 = (RecyclerView) bindings5[8];
                        RecyclerView brokerageInfo3 = (RecyclerView) bindings5[7];
                        LinearLayout dateBlock5 = (LinearLayout) bindings5[0];
                        EditText dateContainer4 = (EditText) bindings5[1];
                        View dateText4 = (View) bindings5[5];
                        TextView date3 = (TextView) bindings5[9];
                        // Nine views go in, by slot 10, 3, 2, 4, 8, 7, 0, 1, 5.
                        ListContentBindingImpl binding4 = new ListContentBindingImpl(null, view, dateBlock4, dateContainer3, dateText3, dateView2, brokerageGraphic3, brokerageInfo3, dateBlock5, dateContainer4, dateText4);
                        binding4.dirtyFlags = -1L;
                        ((View) bindings5[0]).setTag(null);
                        binding4.setRootTag(view);
                        binding4.invalidateAll();
                        return binding4;
                    }
                    case 66: {
                        if (!"layout/fragment_search_result_bottom_sheet_0".equals(tag)) {
                            String message16 = StringUtils.concat(tag, "The tag for fragment_search_result_bottom_sheet is invalid. Received: ");
                            throw new IllegalArgumentException(message16);
                        }
                        Object viewsWithIds = SearchResultBinding.viewIndex;
                        // Nine slots read with SearchResultBinding.viewIndex.
                        Object[] bindings6 = ViewDataBinding.m(view, 9, null, SearchResultBinding.viewIndex);
                        ImageView depotView = (ImageView) bindings6[4];
                        ImageView depotText = (ImageView) bindings6[3];
                        LinearLayout depotContainer5 = (LinearLayout) bindings6[5];
                        CircularProgressIndicator errorContainer2 = (CircularProgressIndicator) bindings6[8];
                        RecyclerView errorText2 = (RecyclerView) bindings6[7];
                        LinearLayout dateBlock6 = (LinearLayout) bindings6[0];
                        EditText dateContainer5 = (EditText) bindings6[2];
                        View dateText5 = (View) bindings6[6];
                        ImageView date4 = (ImageView) bindings6[1];
                        // Seven views go in, by slot 4, 3, 8, 7, 0, 2, 6.
                        SearchResultBinding binding5 = new SearchResultBinding(null, view, depotView, depotText, errorContainer2, errorText2, dateBlock6, dateContainer5, dateText5);
                        binding5.dirtyFlags = -1L;
                        ((View) bindings6[0]).setTag(null);
                        binding5.setRootTag(view);
                        binding5.invalidateAll();
                        return binding5;
                    }
                    case 67: {
                        if (!"layout/fragment_ubs_integration_web_view_0".equals(tag)) {
                            String message17 = StringUtils.concat(tag, "The tag for fragment_ubs_integration_web_view is invalid. Received: ");
                            throw new IllegalArgumentException(message17);
                        }
                        Object viewsWithIds = WebScreenBinding.sViewIds;
                        // Two slots read with WebScreenBinding.sViewIds.
                        Object[] bindings7 = ViewDataBinding.m(view, 2, null, WebScreenBinding.sViewIds);
                        SwipeRefreshLayout button = (SwipeRefreshLayout) bindings7[0];
                        WebView dateBlock7 = (WebView) bindings7[1];
                        // The SwipeRefreshLayout root and the WebView at 1 go in.
                        WebScreenBinding binding6 = new WebScreenBinding(null, view, button, dateBlock7);
                        // This binding's flag field is pendingFlags.
                        binding6.pendingFlags = -1L;
                        ((View) bindings7[0]).setTag(null);
                        binding6.setRootTag(view);
                        binding6.invalidateAll();
                        return binding6;
                    }
                    case 68:
                        if ("layout/fragment_watchlist_landing_0".equals(tag)) {
                            return new WatchlistLandingBinding(view);
                        }
                        String message18 = StringUtils.concat(tag, "The tag for fragment_watchlist_landing is invalid. Received: ");
                        throw new IllegalArgumentException(message18);
                    case 69: {
                        if (!"layout/fragment_web_view_0".equals(tag)) {
                            String message19 = StringUtils.concat(tag, "The tag for fragment_web_view is invalid. Received: ");
                            throw new IllegalArgumentException(message19);
                        }
                        Object viewsWithIds = WebViewBinding.viewIds;
                        // Two slots read with WebViewBinding.viewIds; slot 1 must be a
                        // NestedWebView, not a plain WebView as in code 28.
                        Object[] bindings8 = ViewDataBinding.m(view, 2, null, WebViewBinding.viewIds);
                        SwipeRefreshLayout priceText = (SwipeRefreshLayout) bindings8[0];
                        NestedWebView priceView = (NestedWebView) bindings8[1];
                        // Both slots go in, root first.
                        WebViewBinding binding7 = new WebViewBinding(null, view, priceText, priceView);
                        binding7.dirtyFlags = -1L;
                        ((View) bindings8[0]).setTag(null);
                        binding7.setRootTag(view);
                        binding7.invalidateAll();
                        return binding7;
                    }
                    case 70: {
                        if (!"layout/fragment_webview_zero_0".equals(tag)) {
                            String message20 = StringUtils.concat(tag, "The tag for fragment_webview_zero is invalid. Received: ");
                            throw new IllegalArgumentException(message20);
                        }
                        // Same single-slot shape as code 24: the root itself must be a
                        // NestedWebView.
                        NestedWebView dateBlock8 = (NestedWebView) ViewDataBinding.m(view, 1, null, null)[0];
                        // The root view and its NestedWebView cast are the same object.
                        NestedWebBinding binding8 = new NestedWebBinding(null, view, dateBlock8);
                        binding8.dirtyFlags = -1L;
                        binding8.webView.setTag(null);
                        binding8.setRootTag(view);
                        binding8.invalidateAll();
                        return binding8;
                    }
                    case 71:
                        if ("layout/fragment_zero_holder_0".equals(tag)) {
                            return new FragmentHostBinding(view);
                        }
                        String message21 = StringUtils.concat(tag, "The tag for fragment_zero_holder is invalid. Received: ");
                        throw new IllegalArgumentException(message21);
                    case 72:
                        if ("layout/fragment_zero_landing_0".equals(tag)) {
                            return new ButtonPanelBinding(view);
                        }
                        String message22 = StringUtils.concat(tag, "The tag for fragment_zero_landing is invalid. Received: ");
                        throw new IllegalArgumentException(message22);
                    case 73:
                        if ("layout/fragment_zero_login_0".equals(tag)) {
                            return new EditAccountBinding(view);
                        }
                        String message23 = StringUtils.concat(tag, "The tag for fragment_zero_login is invalid. Received: ");
                        throw new IllegalArgumentException(message23);
                    case 74:
                        if ("layout/fragment_zero_saving_plans_landing_0".equals(tag)) {
                            return new ButtonPanelBinding2(view);
                        }
                        String message24 = StringUtils.concat(tag, "The tag for fragment_zero_saving_plans_landing is invalid. Received: ");
                        throw new IllegalArgumentException(message24);
                    case 75: {
                        if (!"layout/layout_ad_item_container_0".equals(tag)) {
                            String message25 = StringUtils.concat(tag, "The tag for layout_ad_item_container is invalid. Received: ");
                            throw new IllegalArgumentException(message25);
                        }
                        // A single slot with no tables; the root must be a ConstraintLayout.
                        ConstraintLayout buttonBlock9 = (ConstraintLayout) ViewDataBinding.m(view, 1, null, null)[0];
                        // The root is passed on and then cleared through the container field.
                        ContainerBinding binding9 = new ContainerBinding(null, view, buttonBlock9);
                        binding9.dirtyFlags = -1L;
                        binding9.container.setTag(null);
                        binding9.setRootTag(view);
                        binding9.invalidateAll();
                        return binding9;
                    }
                    case 76: {
                        if (!"layout/layout_analysis_item_0".equals(tag)) {
                            String message26 = StringUtils.concat(tag, "The tag for layout_analysis_item is invalid. Received: ");
                            throw new IllegalArgumentException(message26);
                        }
                        Object includes = AnalysisItemBinding.includes;
                        // Sixteen slots, 0 to 15, with AnalysisItemBinding.includes.
                        Object[] bindings9 = ViewDataBinding.m(view, 16, AnalysisItemBinding.includes, AnalysisItemBinding.viewIds);
                        ConstraintLayout group14 = (ConstraintLayout) bindings9[15];
                        MaterialTextView buttonContainerBlock = (MaterialTextView) bindings9[2];
                        Barrier group15 = (Barrier) bindings9[13];
                        View stopLossActiveIndicator = (View) bindings9[14];
                        ConstraintLayout stopLossContainer = (ConstraintLayout) bindings9[0];
                        MaterialTextView stopLossHeader = (MaterialTextView) bindings9[4];
                        Group labelBarrier = (Group) bindings9[6];
                        Group labelContainer = (Group) bindings9[7];
                        Guideline stopLossLabel = (Guideline) bindings9[11];
                        Guideline stopLossValue = (Guideline) bindings9[12];
                        ListItemBindingBase stopLossEntryBlock = (ListItemBindingBase) bindings9[5];
                        View triggerActiveIndicator = (View) bindings9[10];
                        ImageView stopLossEntryContainer = (ImageView) bindings9[3];
                        MaterialTextView stopLossEntry = (MaterialTextView) bindings9[1];
                        MaterialTextView stopLossVisibility = (MaterialTextView) bindings9[8];
                        MaterialTextView triggerActiveVisibility = (MaterialTextView) bindings9[9];
                        // The constructor order is 0, 2, 14, 15, 4, 6, 7, the include from 5, 10,
                        // 3, 1: slot 15, not the root, is the row's ad slot (subtextRow), which
                        // bindAd empties. Slots 6 and 7 are both Group.
                        AnalysisItemBinding binding10 = new AnalysisItemBinding(null, view, stopLossContainer, buttonContainerBlock, stopLossActiveIndicator, group14, stopLossHeader, labelBarrier, labelContainer, stopLossEntryBlock, triggerActiveIndicator, stopLossEntryContainer, stopLossEntry);
                        binding10.mDirtyFlags = -1L;
                        // Five views are cleared through fields: firstText, rootLayout and
                        // secondText, then the include link, then iconImage and titleText.
                        binding10.firstText.setTag(null);
                        binding10.rootLayout.setTag(null);
                        binding10.secondText.setTag(null);
                        // Skipped when includedBinding is null.
                        ViewDataBinding include2 = binding10.includedBinding;
                        if (include2 != null) {
                            include2.j = binding10;
                        }
                        binding10.iconImage.setTag(null);
                        binding10.titleText.setTag(null);
                        binding10.setRootTag(view);
                        binding10.invalidateAll();
                        return binding10;
                    }
                    case 77:
                        if ("layout/layout_analysis_item_detail_0".equals(tag)) {
                            return new CourseTargetBinding(view);
                        }
                        String message27 = StringUtils.concat(tag, "The tag for layout_analysis_item_detail is invalid. Received: ");
                        throw new IllegalArgumentException(message27);
                    case 78: {
                        if (!"layout/layout_banner_specials_item_0".equals(tag)) {
                            String message28 = StringUtils.concat(tag, "The tag for layout_banner_specials_item is invalid. Received: ");
                            throw new IllegalArgumentException(message28);
                        }
                        Object viewsWithIds = CardItemBindingImpl.viewIds;
                        // Six slots read with CardItemBindingImpl.viewIds.
                        Object[] bindings10 = ViewDataBinding.m(view, 6, null, CardItemBindingImpl.viewIds);
                        ConstraintLayout buttonContainer2 = (ConstraintLayout) bindings10[0];
                        MaterialTextView buttonContainerBlock2 = (MaterialTextView) bindings10[1];
                        ImageView errorBlock5 = (ImageView) bindings10[3];
                        MaterialCardView errorContainer3 = (MaterialCardView) bindings10[2];
                        ImageView errorText3 = (ImageView) bindings10[5];
                        View contentRetry6 = (View) bindings10[4];
                        // All six go in, by slot 0, 1, 3, 2, 5, 4; only slots 0 and 1 are cleared.
                        CardItemBindingImpl binding11 = new CardItemBindingImpl(null, view, buttonContainer2, buttonContainerBlock2, errorBlock5, errorContainer3, errorText3, contentRetry6);
                        binding11.dirtyFlags = -1L;
                        ((View) bindings10[0]).setTag(null);
                        ((View) bindings10[1]).setTag(null);
                        binding11.setRootTag(view);
                        binding11.invalidateAll();
                        return binding11;
                    }
                    case 79:
                        if ("layout/layout_bond_overview_0".equals(tag)) {
                            return new ArticleListBinding(view);
                        }
                        String message29 = StringUtils.concat(tag, "The tag for layout_bond_overview is invalid. Received: ");
                        throw new IllegalArgumentException(message29);
                    case 80: {
                        // The layout-v28 variant is tried first and passes 1 as
                        // ModeButtonBinding's last argument; the plain variant below passes 0.
                        // Both tags map to the same id in InnerLayoutIdLookup, so one code serves
                        // both.
                        if ("layout-v28/layout_bookmark_button_0".equals(tag)) {
                            MaterialButton buttonBlock10 = (MaterialButton) ViewDataBinding.m(view, 1, null, null)[0];
                            // A single slot with no tables; the root must be a MaterialButton.
                            ModeButtonBinding binding12 = new ModeButtonBinding(null, view, buttonBlock10, 1);
                            binding12.dirtyFlags = -1L;
                            binding12.button.setTag(null);
                            binding12.setRootTag(view);
                            binding12.invalidateAll();
                            return binding12;
                        }
                        // Only a tag matching neither variant reaches the throw.
                        if (!"layout/layout_bookmark_button_0".equals(tag)) {
                            String message30 = StringUtils.concat(tag, "The tag for layout_bookmark_button is invalid. Received: ");
                            throw new IllegalArgumentException(message30);
                        }
                        MaterialButton bookmarkButton = (MaterialButton) ViewDataBinding.m(view, 1, null, null)[0];
                        // Same construction as the other variant apart from the last argument.
                        ModeButtonBinding bookmarkBinding = new ModeButtonBinding(null, view, bookmarkButton, 0);
                        bookmarkBinding.dirtyFlags = -1L;
                        bookmarkBinding.button.setTag(null);
                        bookmarkBinding.setRootTag(view);
                        bookmarkBinding.invalidateAll();
                        return bookmarkBinding;
                    }
                    case 81:
                        if ("layout/layout_bottom_sheet_option_item_0".equals(tag)) {
                            return new TitleTextBinding(view);
                        }
                        String message31 = StringUtils.concat(tag, "The tag for layout_bottom_sheet_option_item is invalid. Received: ");
                        throw new IllegalArgumentException(message31);
                    case 82:
                        if ("layout/layout_bottom_sheet_swipe_depot_option_item_0".equals(tag)) {
                            return new ButtonGroupBinding(view);
                        }
                        String message32 = StringUtils.concat(tag, "The tag for layout_bottom_sheet_swipe_depot_option_item is invalid. Received: ");
                        throw new IllegalArgumentException(message32);
                    case 83:
                        if ("layout/layout_chart_asset_allocations_0".equals(tag)) {
                            return new FrameBinding(view);
                        }
                        String message33 = StringUtils.concat(tag, "The tag for layout_chart_asset_allocations is invalid. Received: ");
                        throw new IllegalArgumentException(message33);
                    case 84:
                        if ("layout/layout_chart_dividend_0".equals(tag)) {
                            return new FrameTextBinding(view);
                        }
                        String message34 = StringUtils.concat(tag, "The tag for layout_chart_dividend is invalid. Received: ");
                        throw new IllegalArgumentException(message34);
                    case 85:
                        if ("layout/layout_chart_payouts_0".equals(tag)) {
                            return new FrameBinding2(view);
                        }
                        String message35 = StringUtils.concat(tag, "The tag for layout_chart_payouts is invalid. Received: ");
                        throw new IllegalArgumentException(message35);
                    case 86:
                        if ("layout/layout_chart_performance_0".equals(tag)) {
                            return new CardTextBinding(view);
                        }
                        String message36 = StringUtils.concat(tag, "The tag for layout_chart_performance is invalid. Received: ");
                        throw new IllegalArgumentException(message36);
                    case 87:
                        if ("layout/layout_chart_shareholder_structure_0".equals(tag)) {
                            return new FrameCardBinding(view);
                        }
                        String message37 = StringUtils.concat(tag, "The tag for layout_chart_shareholder_structure is invalid. Received: ");
                        throw new IllegalArgumentException(message37);
                    case 88:
                        if ("layout/layout_chart_view_0".equals(tag)) {
                            return new ChartTabsBinding(view);
                        }
                        String message38 = StringUtils.concat(tag, "The tag for layout_chart_view is invalid. Received: ");
                        throw new IllegalArgumentException(message38);
                    case 89:
                        if ("layout/layout_course_target_0".equals(tag)) {
                            // Same binding class as code 102.
                            return new DetailBinding5(view);
                        }
                        String message39 = StringUtils.concat(tag, "The tag for layout_course_target is invalid. Received: ");
                        throw new IllegalArgumentException(message39);
                    case 90:
                        if ("layout/layout_depot_custom_overview_header_0".equals(tag)) {
                            return new SummaryBinding3(view);
                        }
                        String message40 = StringUtils.concat(tag, "The tag for layout_depot_custom_overview_header is invalid. Received: ");
                        throw new IllegalArgumentException(message40);
                    case 91:
                        if ("layout/layout_depot_custom_overview_item_0".equals(tag)) {
                            return new ShimmerLoadingBinding(view);
                        }
                        String message41 = StringUtils.concat(tag, "The tag for layout_depot_custom_overview_item is invalid. Received: ");
                        throw new IllegalArgumentException(message41);
                    case 92:
                        if ("layout/layout_depot_custom_securities_overview_backtest_header_0".equals(tag)) {
                            return new SpinnerFormBinding(view);
                        }
                        String message42 = StringUtils.concat(tag, "The tag for layout_depot_custom_securities_overview_backtest_header is invalid. Received: ");
                        throw new IllegalArgumentException(message42);
                    case 93: {
                        if (!"layout/layout_depot_custom_securities_overview_header_0".equals(tag)) {
                            String message43 = StringUtils.concat(tag, "The tag for layout_depot_custom_securities_overview_header is invalid. Received: ");
                            throw new IllegalArgumentException(message43);
                        }
                        Object viewsWithIds = SingleTextBinding.sViewsWithIds;
                        // Four slots read with SingleTextBinding.sViewsWithIds.
                        Object[] bindings11 = ViewDataBinding.m(view, 4, null, SingleTextBinding.sViewsWithIds);
                        MaterialTextView errorContainer4 = (MaterialTextView) bindings11[2];
                        MaterialTextView contentRetry7 = (MaterialTextView) bindings11[3];
                        MaterialTextView error4 = (MaterialTextView) bindings11[1];
                        // Only the MaterialTextView at 1 goes in.
                        SingleTextBinding binding13 = new SingleTextBinding(null, view, error4);
                        binding13.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings11[0]).setTag(null);
                        binding13.setRootTag(view);
                        binding13.invalidateAll();
                        return binding13;
                    }
                    case 94:
                        if ("layout/layout_depot_custom_security_overview_backtest_item_0".equals(tag)) {
                            return new ListItemBinding2(view);
                        }
                        String message44 = StringUtils.concat(tag, "The tag for layout_depot_custom_security_overview_backtest_item is invalid. Received: ");
                        throw new IllegalArgumentException(message44);
                    case 95:
                        if ("layout/layout_depot_custom_security_overview_item_0".equals(tag)) {
                            return new TextPairBindingImpl(view);
                        }
                        String message45 = StringUtils.concat(tag, "The tag for layout_depot_custom_security_overview_item is invalid. Received: ");
                        throw new IllegalArgumentException(message45);
                    case 96: {
                        if (!"layout/layout_depot_custom_security_overview_summary_0".equals(tag)) {
                            String message46 = StringUtils.concat(tag, "The tag for layout_depot_custom_security_overview_summary is invalid. Received: ");
                            throw new IllegalArgumentException(message46);
                        }
                        Object viewsWithIds = QuoteDetailBinding.viewIndex;
                        // Thirteen slots read with QuoteDetailBinding.viewIndex.
                        Object[] bindings12 = ViewDataBinding.m(view, 13, null, QuoteDetailBinding.viewIndex);
                        ImageButton triggerIcon = (ImageButton) bindings12[6];
                        ImageButton instruments = (ImageButton) bindings12[3];
                        ImageButton alarms = (ImageButton) bindings12[7];
                        ConstraintLayout currentPrice = (ConstraintLayout) bindings12[0];
                        TextView progressData = (TextView) bindings12[2];
                        TextView stopLossValue2 = (TextView) bindings12[9];
                        TextView earnings = (TextView) bindings12[11];
                        TextView chartMore = (TextView) bindings12[8];
                        TextView estimatedIndicator = (TextView) bindings12[10];
                        TextView securitiesText = (TextView) bindings12[4];
                        TextView textView7 = (TextView) bindings12[12];
                        TextView securitiesView = (TextView) bindings12[5];
                        TextView securitiesIcon = (TextView) bindings12[1];
                        // Twelve views go in, by slot 6, 3, 7, 0, 2, 9, 11, 8, 10, 4, 12, 5.
                        QuoteDetailBinding binding14 = new QuoteDetailBinding(null, view, triggerIcon, instruments, alarms, currentPrice, progressData, stopLossValue2, earnings, chartMore, estimatedIndicator, securitiesText, textView7, securitiesView);
                        binding14.dirtyFlags = -1L;
                        // Only the root is cleared, through rootLayout.
                        binding14.rootLayout.setTag(null);
                        binding14.setRootTag(view);
                        binding14.invalidateAll();
                        return binding14;
                    }
                    case 97:
                        if ("layout/layout_depot_extended_header_0".equals(tag)) {
                            return new DetailBinding7(view);
                        }
                        String message47 = StringUtils.concat(tag, "The tag for layout_depot_extended_header is invalid. Received: ");
                        throw new IllegalArgumentException(message47);
                    case 98:
                        if ("layout/layout_depot_header_0".equals(tag)) {
                            return new DepotHeaderBinding(view);
                        }
                        String message48 = StringUtils.concat(tag, "The tag for layout_depot_header is invalid. Received: ");
                        throw new IllegalArgumentException(message48);
                    case 99:
                        if ("layout/layout_depot_item_0".equals(tag)) {
                            return new DetailFullBinding(view);
                        }
                        String message49 = StringUtils.concat(tag, "The tag for layout_depot_item is invalid. Received: ");
                        throw new IllegalArgumentException(message49);
                    case 100:
                        if ("layout/layout_depot_item_with_chart_0".equals(tag)) {
                            return new ChartDetailBinding(view);
                        }
                        String message50 = StringUtils.concat(tag, "The tag for layout_depot_item_with_chart is invalid. Received: ");
                        throw new IllegalArgumentException(message50);
                    // Every code from 51 to 100 has a case above, so this default is reached only
                    // by codes b never sends here.
                    default:
                        break;
                }
                // Leaves the outer switch and ends at the final return null.
                break;
            // Codes 101 to 150.
            case 2:
                return secondRangeBind2(code, view, tag);
            // Codes 151 and up; the table stops at 169.
            case 3:
                switch (code) {
                    case 151: {
                        if (!"layout/layout_share_video_item_0".equals(tag)) {
                            String message = StringUtils.concat(tag, "The tag for layout_share_video_item is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object viewsWithIds = CardItemBinding3.sViewIds;
                        // Five slots read with CardItemBinding3.sViewIds.
                        Object[] bindings = ViewDataBinding.m(view, 5, null, CardItemBinding3.sViewIds);
                        ConstraintLayout messageText = (ConstraintLayout) bindings[0];
                        MaterialTextView imageView = (MaterialTextView) bindings[2];
                        MaterialTextView item = (MaterialTextView) bindings[1];
                        MaterialCardView exoPlayer = (MaterialCardView) bindings[3];
                        ImageView itemBlock = (ImageView) bindings[4];
                        // All five go in, by slot 0, 2, 1, 3, 4.
                        CardItemBinding3 binding = new CardItemBinding3(null, view, messageText, imageView, item, exoPlayer, itemBlock);
                        // This binding uses pendingFlags.
                        binding.pendingFlags = -1L;
                        binding.rootLayout.setTag(null);
                        ((View) bindings[1]).setTag(null);
                        ((View) bindings[2]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 152: {
                        if (!"layout/layout_share_volume_list_item_0".equals(tag)) {
                            String message2 = StringUtils.concat(tag, "The tag for layout_share_volume_list_item is invalid. Received: ");
                            throw new IllegalArgumentException(message2);
                        }
                        Object includes = ListHeaderBinding.INCLUDES;
                        // Seven slots with ListHeaderBinding.INCLUDES; slot 3 holds a
                        // ListItemBindingBase binding.
                        Object[] bindings2 = ViewDataBinding.m(view, 7, ListHeaderBinding.INCLUDES, ListHeaderBinding.viewIds);
                        ConstraintLayout errorContainer = (ConstraintLayout) bindings2[6];
                        View errorText = (View) bindings2[5];
                        ConstraintLayout errorText2 = (ConstraintLayout) bindings2[0];
                        ListItemBindingBase headerSection2 = (ListItemBindingBase) bindings2[3];
                        Group headerBlock2 = (Group) bindings2[4];
                        TextView headerContainer = (TextView) bindings2[1];
                        TextView headerText2 = (TextView) bindings2[2];
                        // Seven arguments, by slot 6, 5, 0, the include at 3, 4, 1, 2.
                        ListHeaderBinding binding2 = new ListHeaderBinding(null, view, errorContainer, errorText, errorText2, headerSection2, headerBlock2, headerContainer, headerText2);
                        binding2.dirtyFlags = -1L;
                        ((View) bindings2[0]).setTag(null);
                        // Linked after the root is cleared and before slots 1 and 2; skipped when
                        // headerBinding is null.
                        ViewDataBinding include = binding2.headerBinding;
                        if (include != null) {
                            include.j = binding2;
                        }
                        ((View) bindings2[1]).setTag(null);
                        ((View) bindings2[2]).setTag(null);
                        binding2.setRootTag(view);
                        binding2.invalidateAll();
                        return binding2;
                    }
                    case 153: {
                        if (!"layout/layout_shareholder_structure_footer_0".equals(tag)) {
                            String message3 = StringUtils.concat(tag, "The tag for layout_shareholder_structure_footer is invalid. Received: ");
                            throw new IllegalArgumentException(message3);
                        }
                        // One slot, no tables; the root must be a MaterialTextView.
                        Object[] bindings3 = ViewDataBinding.m(view, 1, null, null);
                        // The constructor takes 0, the root and null.
                        EmptyBinding binding3 = new EmptyBinding(0, view, null);
                        binding3.dirtyFlags = -1L;
                        ((MaterialTextView) bindings3[0]).setTag(null);
                        binding3.setRootTag(view);
                        binding3.invalidateAll();
                        return binding3;
                    }
                    case 154:
                        if ("layout/layout_shareholder_structure_row_list_item_0".equals(tag)) {
                            return new DepotInfoBinding(view);
                        }
                        String message4 = StringUtils.concat(tag, "The tag for layout_shareholder_structure_row_list_item is invalid. Received: ");
                        throw new IllegalArgumentException(message4);
                    case 155: {
                        if (!"layout/layout_sp500_integration_sticky_0".equals(tag)) {
                            String message5 = StringUtils.concat(tag, "The tag for layout_sp500_integration_sticky is invalid. Received: ");
                            throw new IllegalArgumentException(message5);
                        }
                        Object viewsWithIds = ButtonBarBinding.SPARSE_IDS;
                        // Five slots read with ButtonBarBinding.SPARSE_IDS; the root must be a
                        // CoordinatorLayout.
                        Object[] bindings4 = ViewDataBinding.m(view, 5, null, ButtonBarBinding.SPARSE_IDS);
                        MaterialTextView errorContainer2 = (MaterialTextView) bindings4[1];
                        MaterialButton group = (MaterialButton) bindings4[2];
                        MaterialTextView group2 = (MaterialTextView) bindings4[4];
                        MaterialButton errorText3 = (MaterialButton) bindings4[3];
                        // Three views go in, by slot 2, 4, 3.
                        ButtonBarBinding binding4 = new ButtonBarBinding(null, view, group, group2, errorText3);
                        binding4.mDirtyFlags = -1L;
                        ((CoordinatorLayout) bindings4[0]).setTag(null);
                        binding4.setRootTag(view);
                        binding4.invalidateAll();
                        return binding4;
                    }
                    case 156: {
                        if (!"layout/layout_specials_0".equals(tag)) {
                            String message6 = StringUtils.concat(tag, "The tag for layout_specials is invalid. Received: ");
                            throw new IllegalArgumentException(message6);
                        }
                        Object viewsWithIds = NestedListItemBinding.viewIdMap;
                        // Five slots read with NestedListItemBinding.viewIdMap; slot 3 must be a
                        // NestedScrollableHost.
                        Object[] bindings5 = ViewDataBinding.m(view, 5, null, NestedListItemBinding.viewIdMap);
                        View actionButton = (View) bindings5[1];
                        RecyclerView buttonContainer = (RecyclerView) bindings5[4];
                        NestedScrollableHost buttonContainerBlock3 = (NestedScrollableHost) bindings5[3];
                        MaterialTextView errorContainer3 = (MaterialTextView) bindings5[2];
                        // Four views go in, by slot 1, 4, 3, 2.
                        NestedListItemBinding binding5 = new NestedListItemBinding(null, view, actionButton, buttonContainer, buttonContainerBlock3, errorContainer3);
                        binding5.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings5[0]).setTag(null);
                        binding5.setRootTag(view);
                        binding5.invalidateAll();
                        return binding5;
                    }
                    case 157: {
                        if (!"layout/layout_tab_0".equals(tag)) {
                            String message7 = StringUtils.concat(tag, "The tag for layout_tab is invalid. Received: ");
                            throw new IllegalArgumentException(message7);
                        }
                        // Two slots with no tables.
                        Object[] bindings6 = ViewDataBinding.m(view, 2, null, null);
                        ConstraintLayout listButton = (ConstraintLayout) bindings6[0];
                        MaterialTextView textView = (MaterialTextView) bindings6[1];
                        // Both slots go in, root first.
                        QuoteCardBinding binding6 = new QuoteCardBinding(null, view, listButton, textView);
                        binding6.dirtyFlags = -1L;
                        ((View) bindings6[0]).setTag(null);
                        ((View) bindings6[1]).setTag(null);
                        // Stores the binding on the root under the keyed tag 2131362120 instead of
                        // calling setRootTag; a keyed tag lives apart from the plain tags cleared
                        // above.
                        view.setTag(2131362120, binding6);
                        // Runs after the binding is stored on the root, as in the other cases.
                        binding6.invalidateAll();
                        return binding6;
                    }
                    case 158: {
                        if (!"layout/layout_trade_button_intergration_container_0".equals(tag)) {
                            String message8 = StringUtils.concat(tag, "The tag for layout_trade_button_intergration_container is invalid. Received: ");
                            throw new IllegalArgumentException(message8);
                        }
                        Object viewsWithIds = TitleBinding.VIEW_INDEXES;
                        // Three slots read with TitleBinding.VIEW_INDEXES.
                        Object[] bindings7 = ViewDataBinding.m(view, 3, null, TitleBinding.VIEW_INDEXES);
                        MaterialTextView errorText4 = (MaterialTextView) bindings7[1];
                        MaterialButton group3 = (MaterialButton) bindings7[2];
                        // The MaterialTextView at 1 and the MaterialButton at 2 go in.
                        TitleBinding binding7 = new TitleBinding(null, view, errorText4, group3);
                        binding7.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings7[0]).setTag(null);
                        binding7.setRootTag(view);
                        binding7.invalidateAll();
                        return binding7;
                    }
                    case 159: {
                        if (!"layout/layout_trade_directly_button_intergration_container_0".equals(tag)) {
                            String message9 = StringUtils.concat(tag, "The tag for layout_trade_directly_button_intergration_container is invalid. Received: ");
                            throw new IllegalArgumentException(message9);
                        }
                        Object viewsWithIds = TradeDirectlyButtonBinding.viewIds;
                        // Six slots read with TradeDirectlyButtonBinding.viewIds.
                        Object[] bindings8 = ViewDataBinding.m(view, 6, null, TradeDirectlyButtonBinding.viewIds);
                        MaterialTextView errorContainer4 = (MaterialTextView) bindings8[1];
                        LinearLayout actionContainer = (LinearLayout) bindings8[2];
                        MaterialButton actionBlock = (MaterialButton) bindings8[3];
                        MaterialButton actionText = (MaterialButton) bindings8[4];
                        MaterialButton actionImage = (MaterialButton) bindings8[5];
                        // The constructor takes 0, the root and null, like code 23.
                        TradeDirectlyButtonBinding binding8 = new TradeDirectlyButtonBinding(0, view, null);
                        binding8.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings8[0]).setTag(null);
                        binding8.setRootTag(view);
                        binding8.invalidateAll();
                        return binding8;
                    }
                    case 160:
                        if ("layout/layout_tradespot_view_0".equals(tag)) {
                            return new TradespotViewBinding(view);
                        }
                        String message10 = StringUtils.concat(tag, "The tag for layout_tradespot_view is invalid. Received: ");
                        throw new IllegalArgumentException(message10);
                    case 161: {
                        if (!"layout/layout_two_spinner_header_item_0".equals(tag)) {
                            String message11 = StringUtils.concat(tag, "The tag for layout_two_spinner_header_item is invalid. Received: ");
                            throw new IllegalArgumentException(message11);
                        }
                        Object viewsWithIds = SpinnerPairBindingImpl.viewIds;
                        // Four slots read with SpinnerPairBindingImpl.viewIds.
                        Object[] bindings9 = ViewDataBinding.m(view, 4, null, SpinnerPairBindingImpl.viewIds);
                        MaterialTextView errorContainer5 = (MaterialTextView) bindings9[1];
                        Spinner errorText5 = (Spinner) bindings9[2];
                        Spinner instrumentHolder = (Spinner) bindings9[3];
                        // The two Spinners at 2 and 3 go in.
                        SpinnerPairBindingImpl binding9 = new SpinnerPairBindingImpl(null, view, errorText5, instrumentHolder);
                        binding9.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings9[0]).setTag(null);
                        binding9.setRootTag(view);
                        binding9.invalidateAll();
                        return binding9;
                    }
                    case 162: {
                        if (!"layout/layout_two_spinner_item_0".equals(tag)) {
                            String message12 = StringUtils.concat(tag, "The tag for layout_two_spinner_item is invalid. Received: ");
                            throw new IllegalArgumentException(message12);
                        }
                        Object includes = ListHeaderItemBinding.INCLUDED_LAYOUTS;
                        // Eight slots with ListHeaderItemBinding.INCLUDED_LAYOUTS; slot 4 holds a
                        // ListItemBindingBase binding.
                        Object[] bindings10 = ViewDataBinding.m(view, 8, ListHeaderItemBinding.INCLUDED_LAYOUTS, ListHeaderItemBinding.VIEW_IDS);
                        Group errorText6 = (Group) bindings10[5];
                        Guideline errorContainer6 = (Guideline) bindings10[7];
                        ListItemBindingBase headerSection3 = (ListItemBindingBase) bindings10[4];
                        MaterialTextView altText = (MaterialTextView) bindings10[1];
                        View errorImage = (View) bindings10[6];
                        MaterialTextView errorImageTag3 = (MaterialTextView) bindings10[2];
                        MaterialTextView error13 = (MaterialTextView) bindings10[3];
                        // The include from slot 4 comes first, before the root, and null sits
                        // fifth; then come slots 6, 5, 1, 2, 3 around it.
                        ListHeaderItemBinding binding10 = new ListHeaderItemBinding(headerSection3, view, errorImage, errorText6, null, altText, errorImageTag3, error13);
                        binding10.dirtyFlags = -1L;
                        // Linked before any tag is cleared; skipped when includedPanel is null.
                        ViewDataBinding include = binding10.includedPanel;
                        if (include != null) {
                            include.j = binding10;
                        }
                        ((View) bindings10[1]).setTag(null);
                        ((ConstraintLayout) bindings10[0]).setTag(null);
                        ((View) bindings10[2]).setTag(null);
                        ((View) bindings10[3]).setTag(null);
                        binding10.setRootTag(view);
                        binding10.invalidateAll();
                        return binding10;
                    }
                    case 163: {
                        if (!"layout/layout_ubs_search_integration_0".equals(tag)) {
                            String message13 = StringUtils.concat(tag, "The tag for layout_ubs_search_integration is invalid. Received: ");
                            throw new IllegalArgumentException(message13);
                        }
                        Object viewsWithIds = PanelBinding.VIEW_IDS;
                        // Six slots read with PanelBinding.VIEW_IDS.
                        Object[] bindings11 = ViewDataBinding.m(view, 6, null, PanelBinding.VIEW_IDS);
                        MaterialTextView errorContainer7 = (MaterialTextView) bindings11[1];
                        MaterialButton group4 = (MaterialButton) bindings11[4];
                        MaterialButton button66 = (MaterialButton) bindings11[5];
                        ImageView content3 = (ImageView) bindings11[3];
                        ConstraintLayout errorText7 = (ConstraintLayout) bindings11[0];
                        MaterialTextView errorText8 = (MaterialTextView) bindings11[2];
                        // Only the ConstraintLayout root at 0 goes in.
                        PanelBinding binding11 = new PanelBinding(null, view, errorText7);
                        binding11.dirtyFlags = -1L;
                        // The root is cleared through its local variable.
                        errorText7.setTag(null);
                        // Same keyed-tag store as code 157, in place of setRootTag.
                        view.setTag(2131362120, binding11);
                        binding11.invalidateAll();
                        return binding11;
                    }
                    case 164:
                        if ("layout/layout_watchlist_extended_header_0".equals(tag)) {
                            return new DetailContentBinding(view);
                        }
                        String message14 = StringUtils.concat(tag, "The tag for layout_watchlist_extended_header is invalid. Received: ");
                        throw new IllegalArgumentException(message14);
                    case 165: {
                        if (!"layout/layout_watchlist_item_0".equals(tag)) {
                            String message15 = StringUtils.concat(tag, "The tag for layout_watchlist_item is invalid. Received: ");
                            throw new IllegalArgumentException(message15);
                        }
                        Object viewsWithIds = ProgressDetailsBinding.viewIds;
                        // Twenty-three slots, 0 to 22, read with ProgressDetailsBinding.viewIds.
                        Object[] bindings12 = ViewDataBinding.m(view, 23, null, ProgressDetailsBinding.viewIds);
                        MaterialTextView error14 = (MaterialTextView) bindings12[6];
                        MaterialTextView errorView26 = (MaterialTextView) bindings12[7];
                        Barrier errorText9 = (Barrier) bindings12[21];
                        View errorText10 = (View) bindings12[22];
                        MaterialTextView errorText11 = (MaterialTextView) bindings12[2];
                        ImageView depotText2 = (ImageView) bindings12[20];
                        ImageView depotContainer6 = (ImageView) bindings12[19];
                        LinearLayout errorContainer8 = (LinearLayout) bindings12[12];
                        MaterialTextView errorView27 = (MaterialTextView) bindings12[1];
                        MaterialTextView error15 = (MaterialTextView) bindings12[8];
                        ProgressBar progressContainer = (ProgressBar) bindings12[13];
                        ProgressBar instrumentHolder2 = (ProgressBar) bindings12[15];
                        ProgressBar group5 = (ProgressBar) bindings12[17];
                        MaterialTextView errorText12 = (MaterialTextView) bindings12[14];
                        MaterialTextView error16 = (MaterialTextView) bindings12[16];
                        MaterialTextView messageText7 = (MaterialTextView) bindings12[18];
                        MaterialTextView errorContainer9 = (MaterialTextView) bindings12[3];
                        MaterialTextView delegateContainer2 = (MaterialTextView) bindings12[4];
                        MaterialTextView textView8 = (MaterialTextView) bindings12[5];
                        View button67 = (View) bindings12[9];
                        View errorView28 = (View) bindings12[10];
                        View group6 = (View) bindings12[11];
                        // Twenty views go in; slots 0, 20 and 21 are the ones not passed.
                        ProgressDetailsBinding binding12 = new ProgressDetailsBinding(null, view, error14, errorView26, errorText10, errorText11, depotContainer6, errorContainer8, errorView27, error15, progressContainer, instrumentHolder2, group5, errorText12, error16, messageText7, errorContainer9, delegateContainer2, textView8, button67, errorView28, group6);
                        binding12.dirtyFlags = -1L;
                        ((View) bindings12[1]).setTag(null);
                        View labelView2 = (View) bindings12[2];
                        // Instead of being cleared, slots 2, 4, 5, 6 and 8 get a string tag read
                        // from each view's own resources; slots 1, 3, 7 and the root are cleared.
                        labelView2.setTag(labelView2.getResources().getString(R.string.label_subtitle));
                        ((View) bindings12[3]).setTag(null);
                        ((ConstraintLayout) bindings12[0]).setTag(null);
                        View labelView4 = (View) bindings12[4];
                        labelView4.setTag(labelView4.getResources().getString(R.string.label_change));
                        View labelView5 = (View) bindings12[5];
                        labelView5.setTag(labelView5.getResources().getString(R.string.label_percent));
                        View labelView6 = (View) bindings12[6];
                        labelView6.setTag(labelView6.getResources().getString(R.string.label_high));
                        ((View) bindings12[7]).setTag(null);
                        View labelView8 = (View) bindings12[8];
                        labelView8.setTag(labelView8.getResources().getString(R.string.label_low));
                        // The root receives the binding after the mixed tag pass.
                        binding12.setRootTag(view);
                        binding12.invalidateAll();
                        return binding12;
                    }
                    case 166: {
                        if (!"layout/layout_webview_0".equals(tag)) {
                            String message16 = StringUtils.concat(tag, "The tag for layout_webview is invalid. Received: ");
                            throw new IllegalArgumentException(message16);
                        }
                        Object viewsWithIds = WebViewBinding4.VIEW_IDS;
                        // Two slots read with WebViewBinding4.VIEW_IDS; the root must be a
                        // CoordinatorLayout.
                        Object[] bindings13 = ViewDataBinding.m(view, 2, null, WebViewBinding4.VIEW_IDS);
                        WebView errorText13 = (WebView) bindings13[1];
                        // Only the WebView at 1 goes in.
                        WebViewBinding4 binding13 = new WebViewBinding4(null, view, errorText13);
                        binding13.dirtyFlags = -1L;
                        ((CoordinatorLayout) bindings13[0]).setTag(null);
                        binding13.setRootTag(view);
                        binding13.invalidateAll();
                        return binding13;
                    }
                    case 167: {
                        if (!"layout/layout_zero_button_integration_container_0".equals(tag)) {
                            String message17 = StringUtils.concat(tag, "The tag for layout_zero_button_integration_container is invalid. Received: ");
                            throw new IllegalArgumentException(message17);
                        }
                        Object viewsWithIds = LabelBinding.VIEW_IDS;
                        // Four slots read with LabelBinding.VIEW_IDS.
                        Object[] bindings14 = ViewDataBinding.m(view, 4, null, LabelBinding.VIEW_IDS);
                        ConstraintLayout errorContainer10 = (ConstraintLayout) bindings14[0];
                        TextView depotText3 = (TextView) bindings14[1];
                        TextView errorView29 = (TextView) bindings14[3];
                        TextView depotContainer7 = (TextView) bindings14[2];
                        // Three views go in, by slot 0, 1, 2.
                        LabelBinding binding14 = new LabelBinding(null, view, errorContainer10, depotText3, depotContainer7);
                        binding14.dirtyFlags = -1L;
                        binding14.rootLayout.setTag(null);
                        // Same keyed-tag store as code 157.
                        view.setTag(2131362120, binding14);
                        binding14.invalidateAll();
                        return binding14;
                    }
                    case 168: {
                        if (!"layout/mgid_item_0".equals(tag)) {
                            String message18 = StringUtils.concat(tag, "The tag for mgid_item is invalid. Received: ");
                            throw new IllegalArgumentException(message18);
                        }
                        Object viewsWithIds = SimpleItemBinding2.VIEW_IDS;
                        // Same two-slot shape as code 166, read with SimpleItemBinding2.VIEW_IDS.
                        Object[] bindings15 = ViewDataBinding.m(view, 2, null, SimpleItemBinding2.VIEW_IDS);
                        WebView errorText14 = (WebView) bindings15[1];
                        // Only the WebView at 1 goes in.
                        SimpleItemBinding2 binding15 = new SimpleItemBinding2(null, view, errorText14);
                        binding15.dirtyFlags = -1L;
                        ((CoordinatorLayout) bindings15[0]).setTag(null);
                        binding15.setRootTag(view);
                        binding15.invalidateAll();
                        return binding15;
                    }
                    case 169: {
                        if (!"layout/watchlist_settings_view_fragment_0".equals(tag)) {
                            String message19 = StringUtils.concat(tag, "The tag for watchlist_settings_view_fragment is invalid. Received: ");
                            throw new IllegalArgumentException(message19);
                        }
                        Object viewsWithIds = ContentHeaderBinding.sViewsWithIds;
                        // Sixteen slots read with ContentHeaderBinding.sViewsWithIds.
                        Object[] bindings16 = ViewDataBinding.m(view, 16, null, ContentHeaderBinding.sViewsWithIds);
                        MaterialButton group7 = (MaterialButton) bindings16[14];
                        MaterialButton errorText15 = (MaterialButton) bindings16[15];
                        MaterialTextView solreMex = (MaterialTextView) bindings16[2];
                        MaterialTextView solreMexSettings = (MaterialTextView) bindings16[11];
                        MaterialTextView feedbackButton = (MaterialTextView) bindings16[6];
                        MaterialTextView feedbackIcon = (MaterialTextView) bindings16[4];
                        MaterialTextView chevron = (MaterialTextView) bindings16[12];
                        MaterialTextView watchlistChevron = (MaterialTextView) bindings16[5];
                        MaterialTextView chevron2 = (MaterialTextView) bindings16[7];
                        MaterialTextView contentContainer = (MaterialTextView) bindings16[10];
                        MaterialTextView sortButton = (MaterialTextView) bindings16[8];
                        MaterialTextView headerContainer2 = (MaterialTextView) bindings16[1];
                        MaterialTextView headerImage = (MaterialTextView) bindings16[9];
                        LinearLayout headerContainer3 = (LinearLayout) bindings16[3];
                        LinearLayout chevron3 = (LinearLayout) bindings16[13];
                        ConstraintLayout headerView = (ConstraintLayout) bindings16[0];
                        // Three views go in, by slot 2, 1, 0.
                        ContentHeaderBinding binding16 = new ContentHeaderBinding(null, view, solreMex, headerContainer2, headerView);
                        binding16.dirtyFlags = -1L;
                        ((View) bindings16[1]).setTag(null);
                        ((View) bindings16[2]).setTag(null);
                        ((View) bindings16[0]).setTag(null);
                        // Same keyed-tag store as code 157.
                        view.setTag(2131362120, binding16);
                        binding16.invalidateAll();
                        return binding16;
                    }
                    // Reached only by codes 170 and up in this block, none of which are in the
                    // table.
                    default:
                        break;
                }
                break;
            // A block index above 3 needs a code of 201 or more; the table has none, so this
            // returns null.
            default:
                return null;
        }
        // Reached only through the inner defaults' breaks; returns null like an unknown id.
        return null;
    }

    /**
     * Takes an array of views and a layout id but builds no binding: it returns null or throws.
     */
    @Override
    public final ViewDataBinding c(View[] view, int layoutId) {
        // Checks run left to right and stop at the first true one, so an empty array never indexes
        // view[0] and an id with no code never reads a tag.
        if (view.length == 0 || layoutIdToCode.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag, with the same message as b
        // gives.
        throw new RuntimeException("view must have a tag");
    }

    /** The layout id that a root view's tag "layout/<name>_0" names, or 0 for a tag of no layout here. */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps straight to 0.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/layout_bookmark_button_0" and its layout-v28 twin return the same
        // id, which layoutIdToCode maps to 80.
        Integer id = InnerLayoutIdLookup.KEYS.get(tag);
        // Unboxes only when a value is present; an absent tag returns 0, the same "no layout"
        // value layoutIdToCode.get gives.
        return id == null ? 0 : id;
    }

    /** The name of a bindable property id, or null for an id BR does not name. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Twelve ids are named, each returning its constant's spelling; any other id returns null.
        // The case labels must be distinct constants: two equal values would be a duplicate label
        // and fail to compile.
        switch (localId) {
            // _all is listed first with its leading underscore kept.
            case BR._all: return "_all";
            case BR.amount: return "amount";
            case BR.buyingDate: return "buyingDate";
            case BR.buyingPrice: return "buyingPrice";
            case BR.canSubmit: return "canSubmit";
            case BR.notes: return "notes";
            case BR.quote: return "quote";
            case BR.quoteDate: return "quoteDate";
            case BR.quoteHeader: return "quoteHeader";
            case BR.selectedDepot: return "selectedDepot";
            case BR.selectedExchange: return "selectedExchange";
            case BR.viewModel: return "viewModel";
            // Covers every id not listed above, so an unknown id never throws.
            default: return null;
        }
    }

    /**
     * Keeps the tag-to-id table in a nested class, so it is built on first access to KEYS, which
     * is the first getLayoutId call with a non-null tag, not when the outer class loads.
     */
    private static final class InnerLayoutIdLookup {
        /**
         * 169 is only a capacity hint; HashMap rounds the table up to 256 buckets, whose default
         * threshold of 192 holds all 170 entries, two tags sharing one id, without a resize.
         */
        static final java.util.HashMap<String, Integer> KEYS = new java.util.HashMap<>(169);

        static {
            // Each tag pairs with the same id that layoutIdToCode keys, so getLayoutId's result
            // leads back into b.
            KEYS.put("layout/add_depot_dialog_0", 2131558436);
            KEYS.put("layout/bottom_sheet_activate_push_alerts_0", 2131558447);
            KEYS.put("layout/bottom_sheet_activate_push_alerts_in_settings_0", 2131558448);
            KEYS.put("layout/bottom_sheet_chart_settings_0", 2131558449);
            KEYS.put("layout/bottom_sheet_delete_account_0", 2131558450);
            KEYS.put("layout/bottom_sheet_depot_settings_0", 2131558451);
            KEYS.put("layout/bottom_sheet_login_0", 2131558452);
            KEYS.put("layout/bottom_sheet_login_advantages_0", 2131558453);
            KEYS.put("layout/bottom_sheet_options_0", 2131558454);
            KEYS.put("layout/bottom_sheet_password_create_0", 2131558455);
            KEYS.put("layout/bottom_sheet_push_alerts_0", 2131558456);
            KEYS.put("layout/bottom_sheet_register_0", 2131558457);
            KEYS.put("layout/bottom_sheet_register_anonymous_0", 2131558458);
            KEYS.put("layout/bottom_sheet_swipe_depot_options_0", 2131558459);
            KEYS.put("layout/bottom_sheet_usernote_zero_0", 2131558460);
            KEYS.put("layout/checkbox_settings_0", 2131558463);
            KEYS.put("layout/depot_settings_sort_fragment_0", 2131558467);
            KEYS.put("layout/depot_settings_view_fragment_0", 2131558468);
            KEYS.put("layout/fragment_add_notification_0", 2131558498);
            KEYS.put("layout/fragment_bank_search_result_0", 2131558499);
            KEYS.put("layout/fragment_bison_landing_0", 2131558500);
            KEYS.put("layout/fragment_bison_login_0", 2131558501);
            KEYS.put("layout/fragment_bison_main_0", 2131558502);
            KEYS.put("layout/fragment_bison_webview_0", 2131558503);
            KEYS.put("layout/fragment_brokerage_landing_0", 2131558504);
            KEYS.put("layout/fragment_brokerage_main_0", 2131558505);
            KEYS.put("layout/fragment_brokerage_overview_0", 2131558506);
            KEYS.put("layout/fragment_brokerage_webview_0", 2131558507);
            KEYS.put("layout/fragment_crypto_main_0", 2131558508);
            KEYS.put("layout/fragment_crypto_overview_0", 2131558509);
            KEYS.put("layout/fragment_custom_sort_0", 2131558510);
            KEYS.put("layout/fragment_depot_custom_overview_0", 2131558511);
            KEYS.put("layout/fragment_depot_custom_securities_overview_0", 2131558512);
            KEYS.put("layout/fragment_depot_detail_0", 2131558513);
            KEYS.put("layout/fragment_depot_edit_0", 2131558514);
            KEYS.put("layout/fragment_depot_holder_0", 2131558515);
            KEYS.put("layout/fragment_depot_landing_0", 2131558516);
            KEYS.put("layout/fragment_depot_overview_0", 2131558517);
            KEYS.put("layout/fragment_depot_search_result_0", 2131558519);
            KEYS.put("layout/fragment_depot_sell_0", 2131558520);
            KEYS.put("layout/fragment_depot_tile_0", 2131558521);
            KEYS.put("layout/fragment_depot_tiles_overview_0", 2131558522);
            KEYS.put("layout/fragment_depots_main_0", 2131558523);
            KEYS.put("layout/fragment_exchanges_0", 2131558524);
            KEYS.put("layout/fragment_fullbar_banner_0", 2131558525);
            KEYS.put("layout/fragment_hsbc_landing_0", 2131558526);
            KEYS.put("layout/fragment_info_tile_0", 2131558527);
            KEYS.put("layout/fragment_instrument_detail_0", 2131558528);
            KEYS.put("layout/fragment_investment_portfolio_fragment_0", 2131558529);
            KEYS.put("layout/fragment_limit_alerts_0", 2131558530);
            KEYS.put("layout/fragment_limit_banner_0", 2131558531);
            KEYS.put("layout/fragment_news_details_instruments_0", 2131558535);
            KEYS.put("layout/fragment_news_item_0", 2131558536);
            KEYS.put("layout/fragment_notification_alerts_0", 2131558537);
            KEYS.put("layout/fragment_notification_limit_alerts_0", 2131558538);
            KEYS.put("layout/fragment_notification_main_0", 2131558539);
            KEYS.put("layout/fragment_onboarding_bottom_sheet_0", 2131558540);
            KEYS.put("layout/fragment_onboarding_finish_page_0", 2131558541);
            KEYS.put("layout/fragment_onboarding_intro_page_0", 2131558542);
            KEYS.put("layout/fragment_onboarding_settings_0", 2131558543);
            KEYS.put("layout/fragment_overview_0", 2131558544);
            KEYS.put("layout/fragment_plus500_landing_0", 2131558545);
            KEYS.put("layout/fragment_push_alerts_overview_0", 2131558546);
            KEYS.put("layout/fragment_push_alerts_share_alerts_0", 2131558547);
            KEYS.put("layout/fragment_search_result_0", 2131558548);
            KEYS.put("layout/fragment_search_result_bottom_sheet_0", 2131558549);
            KEYS.put("layout/fragment_ubs_integration_web_view_0", 2131558550);
            KEYS.put("layout/fragment_watchlist_landing_0", 2131558551);
            KEYS.put("layout/fragment_web_view_0", 2131558552);
            KEYS.put("layout/fragment_webview_zero_0", 2131558553);
            KEYS.put("layout/fragment_zero_holder_0", 2131558554);
            KEYS.put("layout/fragment_zero_landing_0", 2131558555);
            KEYS.put("layout/fragment_zero_login_0", 2131558556);
            KEYS.put("layout/fragment_zero_saving_plans_landing_0", 2131558557);
            KEYS.put("layout/layout_ad_item_container_0", 2131558566);
            KEYS.put("layout/layout_analysis_item_0", 2131558567);
            KEYS.put("layout/layout_analysis_item_detail_0", 2131558568);
            KEYS.put("layout/layout_banner_specials_item_0", 2131558569);
            KEYS.put("layout/layout_bond_overview_0", 2131558570);
            // This tag and the next one share an id; case 80 in b accepts both.
            KEYS.put("layout/layout_bookmark_button_0", 2131558571);
            KEYS.put("layout-v28/layout_bookmark_button_0", 2131558571);
            KEYS.put("layout/layout_bottom_sheet_option_item_0", 2131558572);
            KEYS.put("layout/layout_bottom_sheet_swipe_depot_option_item_0", 2131558573);
            KEYS.put("layout/layout_chart_asset_allocations_0", 2131558574);
            KEYS.put("layout/layout_chart_dividend_0", 2131558575);
            KEYS.put("layout/layout_chart_payouts_0", 2131558577);
            KEYS.put("layout/layout_chart_performance_0", 2131558578);
            KEYS.put("layout/layout_chart_shareholder_structure_0", 2131558579);
            KEYS.put("layout/layout_chart_view_0", 2131558580);
            KEYS.put("layout/layout_course_target_0", 2131558581);
            KEYS.put("layout/layout_depot_custom_overview_header_0", 2131558583);
            KEYS.put("layout/layout_depot_custom_overview_item_0", 2131558584);
            KEYS.put("layout/layout_depot_custom_securities_overview_backtest_header_0", 2131558585);
            KEYS.put("layout/layout_depot_custom_securities_overview_header_0", 2131558586);
            KEYS.put("layout/layout_depot_custom_security_overview_backtest_item_0", 2131558587);
            KEYS.put("layout/layout_depot_custom_security_overview_item_0", 2131558588);
            KEYS.put("layout/layout_depot_custom_security_overview_summary_0", 2131558589);
            KEYS.put("layout/layout_depot_extended_header_0", 2131558590);
            KEYS.put("layout/layout_depot_header_0", 2131558591);
            KEYS.put("layout/layout_depot_item_0", 2131558592);
            KEYS.put("layout/layout_depot_item_with_chart_0", 2131558593);
            KEYS.put("layout/layout_depot_overview_header_0", 2131558594);
            KEYS.put("layout/layout_depot_overview_item_0", 2131558595);
            KEYS.put("layout/layout_depot_summary_0", 2131558597);
            KEYS.put("layout/layout_derivatives_item_0", 2131558599);
            KEYS.put("layout/layout_disclaimer_intergration_container_0", 2131558600);
            KEYS.put("layout/layout_focus_news_0", 2131558603);
            KEYS.put("layout/layout_government_bond_overview_0", 2131558604);
            KEYS.put("layout/layout_hsbc_search_integration_0", 2131558605);
            KEYS.put("layout/layout_instrument_detail_data_item_0", 2131558607);
            KEYS.put("layout/layout_instrument_detail_dividend_calendar_item_0", 2131558608);
            KEYS.put("layout/layout_instrument_detail_event_item_0", 2131558609);
            KEYS.put("layout/layout_instrument_detail_facts_0", 2131558610);
            KEYS.put("layout/layout_instrument_detail_objectives_item_0", 2131558611);
            KEYS.put("layout/layout_instrument_detail_payouts_calendar_item_0", 2131558612);
            KEYS.put("layout/layout_instrument_detail_signals_item_0", 2131558613);
            KEYS.put("layout/layout_instrument_header_0", 2131558614);
            KEYS.put("layout/layout_instrument_multi_row_list_item_0", 2131558615);
            KEYS.put("layout/layout_instrument_news_0", 2131558616);
            KEYS.put("layout/layout_instrument_official_quote_0", 2131558617);
            KEYS.put("layout/layout_instrument_secondary_push_holder_0", 2131558618);
            KEYS.put("layout/layout_instrument_single_row_list_item_0", 2131558619);
            KEYS.put("layout/layout_integration_container_0", 2131558620);
            KEYS.put("layout/layout_interest_rate_overview_item_0", 2131558621);
            KEYS.put("layout/layout_limit_alert_item_0", 2131558622);
            KEYS.put("layout/layout_limit_alerts_heading_0", 2131558623);
            KEYS.put("layout/layout_limit_alerts_item_0", 2131558624);
            KEYS.put("layout/layout_list__paging_header_0", 2131558627);
            KEYS.put("layout/layout_list_header_0", 2131558628);
            KEYS.put("layout/layout_login_advantages_0", 2131558629);
            KEYS.put("layout/layout_low_high_view_0", 2131558630);
            KEYS.put("layout/layout_low_high_with_header_view_0", 2131558631);
            KEYS.put("layout/layout_news_feature_require_login_0", 2131558634);
            KEYS.put("layout/layout_news_item_0", 2131558635);
            KEYS.put("layout/layout_news_item_market_overview_0", 2131558636);
            KEYS.put("layout/layout_news_list_0", 2131558637);
            KEYS.put("layout/layout_news_overview_video_item_0", 2131558638);
            KEYS.put("layout/layout_news_slider_0", 2131558639);
            KEYS.put("layout/layout_news_slider_item_0", 2131558640);
            KEYS.put("layout/layout_no_data_message_0", 2131558641);
            KEYS.put("layout/layout_notification_limit_item_0", 2131558642);
            KEYS.put("layout/layout_notification_overview_item_0", 2131558643);
            KEYS.put("layout/layout_pie_chart_legend_row_list_item_0", 2131558644);
            KEYS.put("layout/layout_pie_chart_list_item_0", 2131558645);
            KEYS.put("layout/layout_push_alerts_empty_0", 2131558649);
            KEYS.put("layout/layout_push_alerts_limits_empty_0", 2131558650);
            KEYS.put("layout/layout_push_alerts_overview_item_0", 2131558651);
            KEYS.put("layout/layout_push_alerts_share_alerts_heading_0", 2131558652);
            KEYS.put("layout/layout_push_alerts_share_alerts_item_0", 2131558653);
            KEYS.put("layout/layout_push_alerts_subscription_item_0", 2131558654);
            KEYS.put("layout/layout_search_result_item_0", 2131558655);
            KEYS.put("layout/layout_share_video_item_0", 2131558656);
            KEYS.put("layout/layout_share_volume_list_item_0", 2131558657);
            KEYS.put("layout/layout_shareholder_structure_footer_0", 2131558658);
            KEYS.put("layout/layout_shareholder_structure_row_list_item_0", 2131558659);
            KEYS.put("layout/layout_sp500_integration_sticky_0", 2131558660);
            KEYS.put("layout/layout_specials_0", 2131558661);
            KEYS.put("layout/layout_tab_0", 2131558665);
            KEYS.put("layout/layout_trade_button_intergration_container_0", 2131558669);
            KEYS.put("layout/layout_trade_directly_button_intergration_container_0", 2131558670);
            KEYS.put("layout/layout_tradespot_view_0", 2131558671);
            KEYS.put("layout/layout_two_spinner_header_item_0", 2131558672);
            KEYS.put("layout/layout_two_spinner_item_0", 2131558673);
            KEYS.put("layout/layout_ubs_search_integration_0", 2131558674);
            KEYS.put("layout/layout_watchlist_extended_header_0", 2131558675);
            KEYS.put("layout/layout_watchlist_item_0", 2131558676);
            KEYS.put("layout/layout_webview_0", 2131558679);
            KEYS.put("layout/layout_zero_button_integration_container_0", 2131558680);
            KEYS.put("layout/mgid_item_0", 2131558731);
            // The last pair matches code 169's key in layoutIdToCode.
            KEYS.put("layout/watchlist_settings_view_fragment_0", 2131558818);
        }
    }
}
