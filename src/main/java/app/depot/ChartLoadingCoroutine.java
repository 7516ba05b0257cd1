package app.depot;

import app.account.UserManager;
import app.chart.ChartType;
import app.coroutines.SuspendLambda;
import app.di.Continuation2;
import app.errors.ExceptionFactory;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.ui.binding.ChartDetailBindingBase;

import coroutine.dispatch.CoroutineScope;

import de.oblefen.net.R;
import de.oblefen.net.chart.mpandroidchart.FinnetChartView;
import de.oblefen.net.data.local.room.entity.Instrument;
import de.oblefen.net.data.model.ChartUrl;
import de.oblefen.net.data.model.DepotInstrument;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Chooses which of the instrument's chart URLs a depot row draws. The choice comes from the user's
 * chart period or, for the last period, from the buying date.
 */
public final class ChartLoadingCoroutine extends SuspendLambda implements Function2 {
    public final DepotInstrumentViewHolder2 owner;
    public final DepotInstrument depotInstrument;
    public final Instrument instrument;
    public final ChartDetailBindingBase host;

    public ChartLoadingCoroutine(DepotInstrumentViewHolder2 depotInstrumentViewHolder, DepotInstrument depotInstrument, Instrument instrument, ChartDetailBindingBase chartDetailBindingBase, Continuation2 continuation) {
        super(2, continuation);
        this.owner = depotInstrumentViewHolder;
        this.depotInstrument = depotInstrument;
        this.instrument = instrument;
        this.host = chartDetailBindingBase;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ChartLoadingCoroutine(this.owner, this.depotInstrument, this.instrument, this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChartLoadingCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.y(result);
        Date buyingDateRaw = this.depotInstrument.getBuyingDateRaw();
        DepotInstrumentViewHolder2 depotInstrumentViewHolder = this.owner;
        // Period ordinals 0 to 4 map to indexes 0 to 4. Ordinal 5 derives the index from the
        // buying date. Any higher ordinal throws.
        int ordinal = ((UserManager) ((kotlin.Lazy) depotInstrumentViewHolder.sortViewModel).getValue()).getDepotChartPeriod(depotInstrumentViewHolder.hideValues).ordinal();
        int selectedPeriod;
        if (ordinal != 0) {
            selectedPeriod = 1;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                throw new ExceptionFactory(20);
                            }
                            // With no buying date, the index is 6, the same one used for purchases
                            // five or more years old.
                            if (buyingDateRaw != null) {
                                // Pick the shortest period that still reaches back to the buying date
                                LocalDate today = new Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                                // Both dates use the same system zone, so the comparison is by
                                // calendar day. For example, bought 3 days ago gives 1 and bought
                                // 10 days ago gives 2.
                                LocalDate buyingDate = buyingDateRaw.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                                // A purchase after yesterday gives 0. A purchase less than a week
                                // ago skips the ladder and keeps the 1 set above.
                                if (today.minusDays(1L).compareTo(buyingDate) < 0) {
                                    selectedPeriod = 0;
                                } else if (today.minusWeeks(1L).compareTo(buyingDate) >= 0) {
                                    if (today.minusMonths(1L).compareTo(buyingDate) < 0) {
                                        selectedPeriod = 2;
                                    } else if (today.minusMonths(3L).compareTo(buyingDate) < 0) {
                                        selectedPeriod = 3;
                                    } else if (today.minusYears(1L).compareTo(buyingDate) < 0) {
                                        selectedPeriod = 4;
                                    } else if (today.minusYears(5L).compareTo(buyingDate) < 0) {
                                        selectedPeriod = 5;
                                    } else {
                                        selectedPeriod = 6;
                                    }
                                }
                            } else {
                                selectedPeriod = 6;
                            }
                        } else {
                            selectedPeriod = 4;
                        }
                    } else {
                        selectedPeriod = 3;
                    }
                } else {
                    selectedPeriod = 2;
                }
            }
        } else {
            selectedPeriod = 0;
        }
        // This shift must run before the size checks below, because they index the list with the
        // shifted value. For example, index 3 with a first URL of period 1 becomes 2.
        Instrument instrument = this.instrument;
        // Without an intraday chart the list starts one period later
        if ((instrument.getBaseData().getChartUrls().isEmpty() || ((ChartUrl) instrument.getBaseData().getChartUrls().get(0)).getPeriod() != 0) && selectedPeriod > 0) {
            selectedPeriod--;
        }
        ChartDetailBindingBase chartDetailBindingBase = this.host;
        // The chosen index is used, together with depotInstrument, only when the list has an entry
        // at that index.
        if (!instrument.getBaseData().getChartUrls().isEmpty() && instrument.getBaseData().getChartUrls().size() > selectedPeriod) {
            ChartType chartType = ChartType.LineChart;
            FinnetChartView.configure(chartDetailBindingBase.chartView, instrument.getBaseData().getChartUrls(), (ChartUrl) instrument.getBaseData().getChartUrls().get(selectedPeriod), false, this.depotInstrument, depotInstrumentViewHolder.hideValues, 8);
        } else if (instrument.getBaseData().getChartUrls().isEmpty() || instrument.getBaseData().getChartUrls().size() <= 4) {
            FinnetChartView finnetChartView = chartDetailBindingBase.chartView;
            ChartType chartType = ChartType.LineChart;
            finnetChartView.getClass();
            finnetChartView.setBackgroundColor(finnetChartView.getContext().getColor(R.color.chart_empty_view_background));
            finnetChartView.showEmptyDepotChart();
        } else {
            ChartType chartType = ChartType.LineChart;
            FinnetChartView.configure(chartDetailBindingBase.chartView, instrument.getBaseData().getChartUrls(), (ChartUrl) instrument.getBaseData().getChartUrls().get(4), false, null, depotInstrumentViewHolder.hideValues, 24);
        }
        return Unit.INSTANCE;
    }
}
