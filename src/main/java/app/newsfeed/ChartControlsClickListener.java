/*
 * Handles clicks for three kinds of target, chosen by type. Type 0 forwards the click to an image
 * card's included button, and any value other than 0 or 1 forwards it to a detail card's bookmark
 * button. Type 1 reads the chart settings form of a ChartSettingsFragment field by field, using a
 * default whenever the binding, widget or view is missing. It then writes each value to the user
 * preferences under a key that depends on whether the fragment is fullscreen, and finally
 * dismisses the fragment.
 */
package app.newsfeed;

import app.account.UserManager;
import app.account.UserViewModel;
import app.chart.ChartType;
import app.ui.binding.AbstractImageBinding;
import app.ui.binding.CardDetailBinding;
import app.ui.binding.SettingsFormBinding;
import chartsettings.ChartPeriod;
import chartsettings.ChartSettingsFragment;
import chartsettings.ChartTrend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public final class ChartControlsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and decides how target is cast, so a target of the wrong class
     * for its type throws ClassCastException on click.
     */
    public final int type;
    public final Object target;

    public ChartControlsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Delegates to the included button, so that button's own click listener does the
            // actual work.
            case 0:
                ((AbstractImageBinding) this.target).includedButton.button.performClick();
                break;
            case 1:
                ChartSettingsFragment fragment = (ChartSettingsFragment)this.target;
                // Calling getClass() on a null reference throws NullPointerException, so a null
                // target fails here before any preference is written.
                fragment.getClass();
                // Line chart is the default, and only one specific checked radio button id
                // switches it to candlestick, and only while the fragment still has a view.
                ChartType chartType = ChartType.LineChart;
                SettingsFormBinding binding = fragment.getBinding();
                if (binding != null) {
                    RadioGroup radioGroup = binding.optionGroup;
                    if (radioGroup != null && fragment.getView() != null && radioGroup.getCheckedRadioButtonId() == 2131362802) {
                        chartType = ChartType.CandlestickChart;
                    }
                }

                SettingsFormBinding settingsFormBinding = fragment.getBinding();
                ChartPeriod period;
                if (settingsFormBinding != null) {
                    AdapterView spinner = settingsFormBinding.firstSpinner;
                    if (spinner != null && fragment.getView() != null) {
                        // Positions 0 to 6 map in order from OneDay to TenYears, so position 3
                        // gives ThreeMonths; any other position, or a missing binding, spinner or
                        // view, falls back to OneYear.
                        switch (spinner.getSelectedItemPosition()) {
                            case 0:
                                period = ChartPeriod.OneDay;
                                break;
                            case 1:
                                period = ChartPeriod.OneWeek;
                                break;
                            case 2:
                                period = ChartPeriod.OneMonth;
                                break;
                            case 3:
                                period = ChartPeriod.ThreeMonths;
                                break;
                            case 4:
                                period = ChartPeriod.OneYear;
                                break;
                            case 5:
                                period = ChartPeriod.FiveYears;
                                break;
                            case 6:
                                period = ChartPeriod.TenYears;
                                break;
                            default:
                                period = ChartPeriod.OneYear;
                                break;
                        }
                    } else {
                        period = ChartPeriod.OneYear;
                    }
                } else {
                    period = ChartPeriod.OneYear;
                }

                ChartTrend trend;
                SettingsFormBinding settingsFormBinding2 = fragment.getBinding();
                if (settingsFormBinding2 != null) {
                    AdapterView spinner2 = settingsFormBinding2.secondSpinner;
                    if (spinner2 != null && fragment.getView() != null) {
                        // Position 0 has no case of its own, so it gives None, as do any position
                        // above 8 and a missing binding, spinner or view; position 4, for example,
                        // gives ThirtyEightDays.
                        switch (spinner2.getSelectedItemPosition()) {
                            case 1:
                                trend = ChartTrend.TenDays;
                                break;
                            case 2:
                                trend = ChartTrend.TwentyDays;
                                break;
                            case 3:
                                trend = ChartTrend.ThirtyDays;
                                break;
                            case 4:
                                trend = ChartTrend.ThirtyEightDays;
                                break;
                            case 5:
                                trend = ChartTrend.FiftyDays;
                                break;
                            case 6:
                                trend = ChartTrend.NinetyDays;
                                break;
                            case 7:
                                trend = ChartTrend.OneHundredDays;
                                break;
                            case 8:
                                trend = ChartTrend.TwoHundredDays;
                                break;
                            default:
                                trend = ChartTrend.None;
                                break;
                        }
                    } else {
                        trend = ChartTrend.None;
                    }
                } else {
                    trend = ChartTrend.None;
                }

                SettingsFormBinding settingsFormBinding3 = fragment.getBinding();
                // Unlike the spinners, the toggles are read without requiring the fragment's view,
                // and a missing binding or toggle counts as unchecked.
                boolean isChecked;
                if (settingsFormBinding3 != null) {
                    CompoundButton toggle = settingsFormBinding3.toggleFirst;
                    if (toggle != null) {
                        isChecked = toggle.isChecked();
                    } else {
                        isChecked = false;
                    }
                } else {
                    isChecked = false;
                }

                SettingsFormBinding binding3 = fragment.getBinding();
                boolean isChecked3;
                if (binding3 != null) {
                    CompoundButton toggle = binding3.toggleThird;
                    if (toggle != null) {
                        isChecked3 = toggle.isChecked();
                    } else {
                        isChecked3 = false;
                    }
                } else {
                    isChecked3 = false;
                }


                SettingsFormBinding binding2 = fragment.getBinding();
                boolean isChecked2;
                if (binding2 != null) {
                    CompoundButton toggle = binding2.toggleSecond;
                    if (toggle != null) {
                        isChecked2 = toggle.isChecked();
                    } else {
                        isChecked2 = false;
                    }
                } else {
                    isChecked2 = false;
                }

                UserViewModel viewModel = fragment.getViewModel();
                UserManager userManager = viewModel.getUserManager();
                userManager.getClass();

                // Every key below gets a "_fullscreen" suffix when the fragment is fullscreen,
                // which keeps the two sets of settings apart; a fullscreen save writes
                // pref_key_chart_type_fullscreen and leaves pref_key_chart_type untouched.
                boolean isDefaultFullscreen = fragment.fullscreen;
                String prefKey = (isDefaultFullscreen) ? "pref_key_chart_type_fullscreen" : "pref_key_chart_type";

                userManager.getPreferences().putString(prefKey, chartType.toString());
                UserManager manager2 = viewModel.getUserManager();
                manager2.getClass();

                prefKey = (isDefaultFullscreen) ? "pref_key_chart_period_fullscreen" : "pref_key_chart_period";
                manager2.getPreferences().putString(prefKey, period.toString());
                UserManager manager3 = viewModel.getUserManager();
                manager3.getClass();

                prefKey = (isDefaultFullscreen) ? "pref_key_chart_trend_fullscreen" : "pref_key_chart_trend";
                manager3.getPreferences().putString(prefKey, trend.toString());
                UserManager manager4 = viewModel.getUserManager();
                manager4.getClass();

                prefKey = (isDefaultFullscreen) ? "pref_key_chart_show_min_max_fullscreen" : "pref_key_chart_show_min_max";
                // The first toggle feeds the min/max key, the third feeds the volume key and the
                // second feeds the performance key, so the toggle order does not follow the key
                // order.
                manager4.getPreferences().putBoolean(prefKey, isChecked);
                UserManager manager5 = viewModel.getUserManager();
                manager5.getClass();

                prefKey = (isDefaultFullscreen) ? "pref_key_chart_show_volume_fullscreen" : "pref_key_chart_show_volume";
                manager5.getPreferences().putBoolean(prefKey, isChecked3);
                UserManager userManager6 = viewModel.getUserManager();
                userManager6.getClass();

                prefKey = (isDefaultFullscreen) ? "pref_key_chart_show_performance_fullscreen" : "pref_key_chart_show_performance";
                userManager6.getPreferences().putBoolean(prefKey, isChecked2);
                // These run only after all six preference writes, and dismiss comes last.
                viewModel.getUseDefaultExchange().setValue(Boolean.TRUE);
                ChartSettingsFragment.defaultFullscreen = true;
                fragment.dismiss();
                break;
            // Any type other than 0 and 1 lands here, including negative values.
            default:
                ((CardDetailBinding) this.target).includedBookmark.button.performClick();
                break;
        }
    }
}
