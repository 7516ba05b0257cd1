/*
 * Feeds a RecyclerView from one mixed list holding an account overview, section titles, external
 * depots, quoted securities and backtest instruments, and picks each row's layout from the class
 * of its item. getItemViewType maps each class to a code, onCreateViewHolder inflates the binding
 * and holder for that code, and onBindViewHolder checks both the item class and the holder class
 * before it fills any view. Binding the overview row caches it in accountOverview, and instrument
 * rows bound after that compare their backtest percentage against the cached overview. Formatters
 * and preferences come from lazily resolved fields, which are read only when a holder is created
 * or bound.
 */
package de.oblefen.net.depots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.actions.PrefsStore
import currencies.CurrencyUtils
import app.ui.binding.DetailBinding
import app.ui.binding.ShimmerBinding
import app.ui.binding.SingleTextBindingBase
import app.ui.binding.SpinnerBinding
import app.ui.binding.SummaryTextsBinding
import app.ui.binding.ToolbarBinding2
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.finapi.FinApiUtil
import de.oblefen.net.finapi.data.BacktestIndex
import de.oblefen.net.finapi.data.FinApiAccountOverview
import de.oblefen.net.finapi.data.FinApiDepot
import de.oblefen.net.finapi.data.MoneyQuotedSecurity
import app.depot.DepotInstrumentViewHolder
import app.flow.KoinLazyProvider
import java.lang.reflect.Type
import java.util.Currency
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import views.AndroidContextHolder
import de.oblefen.net.R

class DepotOverviewAdapter2(val host: androidx.fragment.app.FragmentActivity, val fragment: DepotCustomSecuritiesOverviewFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Set as a side effect of binding the overview row. It stays null until that row has been
     * bound, and until then instrument rows leave their difference text untouched.
     */
    var accountOverview: FinApiAccountOverview? = null

    /**
     * Holds the rows in display order, and an entry may be of any class. getItemViewType chooses
     * the layout from the class, so an object of a class it does not check for falls into code 2.
     */
    val items = ArrayList<Any>()

    /**
     * Each of these providers is resolved only once, on the first read of value. In SYNCHRONIZED
     * mode concurrent first reads get the same instance, and the callers cast the result to the
     * type they need.
     */
    val numberFormatterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 9))

    val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 10))

    val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 11))

    val managerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 12))

    val repositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 13))

    val dateFormatterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 14))

    val listType: Type = BacktestIndexListType().type

    val onSelectListener = InstrumentClickHandler(this, 1)

    val instrumentListener = InstrumentClickHandler(this, 0)

    val selectedListener = DepotSelectedListener(this, 0)

    var dataItems: List<BacktestIndex>? = null

    /**
     * getItemViewType only returns codes 0, 1, 2, 3 and 5. The holder built here must be of the
     * class onBindViewHolder checks for that code, or the bind step writes nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val inflater0 = LayoutInflater.from(parent.context)
                val toolbarBinding = ToolbarBinding2.inflate(inflater0, parent, false)
                // The overview holder keeps the fragment, the formatters and the preference store,
                // and its bind step reads them back for the amounts, the last-update date and the
                // string template.
                return AccountOverviewViewHolder(toolbarBinding, this.fragment, this.numberFormatterLazy.value as NumberFormatter,
                        this.preferencesLazy.value as PrefsStore, this.dateFormatterLazy.value as DateFormatter)
            }

            1 -> {
                val from = LayoutInflater.from(parent.context)
                val singleTextBindingBase0 = SingleTextBindingBase.inflate(from, parent, false)
                return DepotSectionViewHolder(singleTextBindingBase0)
            }

            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val detailBinding0 = DetailBinding.inflate(inflater, parent, false)
                val selectListener = this.onSelectListener
                // All quoted security rows share the single onSelectListener instance.
                return DepotInstrumentViewHolder(null, selectListener, detailBinding0, true)
            }

            3 -> {
                val inflater3 = LayoutInflater.from(parent.context)
                val shimmerBinding3 = ShimmerBinding.inflate(inflater3, parent, false)
                val numberFormatter = this.numberFormatterLazy.value as NumberFormatter
                val depotEntryViewHolder = DepotEntryViewHolder(shimmerBinding3, numberFormatter)
                // The click listener gets both this adapter and the holder it belongs to. Each
                // depot row also gets its own drag listener on its item view.
                val depotEntryClickListener = DepotEntryClickListener(this, depotEntryViewHolder)
                depotEntryViewHolder.listener = depotEntryClickListener
                val dragListener = DepotDragListener(this, 2)
                depotEntryViewHolder.itemView.setOnDragListener(dragListener)
                return depotEntryViewHolder
            }

            4 -> {
                val inflater2 = LayoutInflater.from(parent.context)
                val spinnerBinding4 = SpinnerBinding.inflate(inflater2, parent, false)
                val rootView = spinnerBinding4.root
                return DepotHeaderViewHolder(rootView)
            }

            5 -> {
                val inflater6 = LayoutInflater.from(parent.context)
                val summaryTextsBinding4 = SummaryTextsBinding.inflate(inflater6, parent, false)
                // All instrument rows share the single instrumentListener instance.
                val listener = this.instrumentListener
                return InstrumentViewHolder(summaryTextsBinding4, listener)
            }

            else -> {
                val viewHolder = this.createViewHolder(parent, viewType)
                return viewHolder
            }
        }
    }

    /**
     * Puts the loaded backtest index in place of the row of [instrument] (matched by its id), as
     * SavePrefIndexListCoroutine asks after the user picked another index.
     */
    fun replaceInstrument(loaded: de.oblefen.net.data.model.Result.Success<*>, instrument: de.oblefen.net.data.model.Instrument) {
        // The index is looked up before the null check on the loaded data, and only the first row
        // whose id matches is replaced.
        val index = items.indexOfFirst { it is Instrument && it.baseData.id == instrument.baseData.id }
        val data = loaded.data ?: return
        if (index < 0) return
        // The slot now holds the loaded object itself. On the next bind, getItemViewType picks the
        // row type from that object's class.
        items[index] = data
        notifyItemChanged(index)
    }

    /**
     * Splits the stored comma-separated preference without trimming, so the default "1,2" gives
     * ["1", "2"] and a stored "1, 2" would give ["1", " 2"].
     */
    fun loadIndexList(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        val string = (this.preferencesLazy.value as PrefsStore).getString("pref_index_list", "1,2")
        for (element in string.split(",")) {
            arrayList.add(element)
        }
        return arrayList
    }

    override fun getItemCount(): Int = this.items.size

    override fun getItemViewType(position: Int): Int {
        val `object` = this.items[position]
        // The checks run in this order. A String becomes a section title (1), a FinApiDepot a
        // depot row (3), and a MoneyQuotedSecurity, which matches none of the checks, lands on
        // code 2.
        return if (`object` is String) 1 else if (`object` is FinApiAccountOverview) 0 else if (`object` is FinApiDepot) 3 else if (`object` is Instrument) 5 else 2
    }

    /**
     * Dispatches on the item's class first and on the holder's class second. When the two don't
     * match, the method returns without touching the views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val `object` = this.items[position]
        if (`object` is FinApiAccountOverview) {
            // Cached before the holder check, so even a holder of another class updates what later
            // instrument rows compare against.
            this.accountOverview = `object`
            if (holder is AccountOverviewViewHolder) {
                // Falls back to the German locale's currency only when the lookup throws
                // NullPointerException or IllegalArgumentException. Other exceptions propagate.
                val currencyInstance = try {
                    Currency.getInstance(Locale.getDefault())
                } catch (e: NullPointerException) {
                    Currency.getInstance(Locale("de", "DE"))
                } catch (e: IllegalArgumentException) {
                    Currency.getInstance(Locale("de", "DE"))
                }
                // The symbol of this device currency is only used for amounts whose totalBalance
                // carries no currency code.
                var symbol = currencyInstance.symbol
                val binding = holder.binding
                val numberFormatter = holder.numberFormatter
                // A missing amount is shown as a formatted 0.0, so the text is never left empty.
                val totalBalanceText = numberFormatter.formatWithPreference(`object`.totalBalance?.amount ?: 0.0)
                val balanceCurrency = `object`.totalBalance?.currency
                val balanceSymbol = if (balanceCurrency != null) CurrencyUtils.getCurrencySymbol(balanceCurrency) else symbol
                binding.totalBalanceView.text = "$totalBalanceText $balanceSymbol"
                val totalPerformanceText = numberFormatter.formatWithPreference(`object`.totalPerformanceAbsolute?.amount ?: 0.0)
                val performanceCurrency = `object`.totalBalance?.currency
                val performanceSymbol = if (performanceCurrency != null) CurrencyUtils.getCurrencySymbol(performanceCurrency) else symbol
                binding.totalPerformanceAbsoluteView.text = "$totalPerformanceText $performanceSymbol"
                binding.totalPerformancePercentView.text = numberFormatter.formatPercent(`object`.totalPerformancePercentage ?: 0.0)
                val todayPerformanceText = numberFormatter.formatWithPreference(`object`.todayPerformanceAbsolute?.amount ?: 0.0)
                val todayCurrency = `object`.totalBalance?.currency
                if (todayCurrency != null) {
                    // Reassigning symbol here only changes the today text, because the earlier
                    // texts have already been built with their own symbol.
                    symbol = CurrencyUtils.getCurrencySymbol(todayCurrency)
                }
                binding.todayPerformanceAbsoluteView.text = "$todayPerformanceText $symbol"
                binding.todayPerformancePercentView.text = numberFormatter.formatPercent(`object`.todayPerformancePercentage ?: 0.0)
                // The listeners are created again on every bind, so a recycled holder never keeps
                // one from an earlier item.
                binding.primaryActionView.setOnClickListener(AccountOverviewClickListener(holder, 0))
                binding.secondaryActionView.setOnClickListener(AccountOverviewClickListener(holder, 1))
                binding.tertiaryActionView.setOnClickListener(AccountOverviewClickListener(holder, 2))
                // If the preference has never been written, the current time is used instead, so
                // the row reads as just updated.
                val lastUpdated = Date(holder.preferences.getLong("pref_key_custom_security_summary_last_updated", System.currentTimeMillis()))
                val lastUpdatedText = holder.dateFormatter.formatDate(lastUpdated)
                val template = holder.fragment.getString(R.string.depots_last_updated_format)
                binding.lastUpdatedView.text = String.format(template, lastUpdatedText)
                // The loading and error states are cleared once the real data has been bound.
                holder.showLoading(false)
                holder.showError(false)
                binding.executePendingBindings()
            }
        } else {
            if (`object` is MoneyQuotedSecurity) {
                if (holder is DepotInstrumentViewHolder) {
                    val moneyQuotedSecurity = `object`
                    val quantity = moneyQuotedSecurity.quantity
                    // below one unit the amount is scaled by the quantity, otherwise divided by it
                    val profitAmount = moneyQuotedSecurity.profit?.amount ?: 0.0
                    // Example: quantity 0.5 and profit 10.0 give 5.0, while quantity 4 and profit
                    // 10.0 give 2.5. A quantity of 0 takes the multiplying branch and yields 0.0,
                    // so there is no division by zero.
                    val profitPerUnit = if (quantity < 1.0) profitAmount * quantity else profitAmount / quantity
                    val dailyProfitAmount = moneyQuotedSecurity.dailyProfit?.amount ?: 0.0
                    val dailyProfitPerUnit = if (quantity < 1.0) dailyProfitAmount * quantity else dailyProfitAmount / quantity
                    // Missing ids, codes and amounts default to 0, 0.0 or an empty string, and the
                    // quantity is passed on as its string form.
                    val depotInstrument = DepotInstrument(moneyQuotedSecurity.id, moneyQuotedSecurity.instrumentId ?: 0, FinApiUtil.getInstrumentType(moneyQuotedSecurity.instrumentType),
                            moneyQuotedSecurity.name, moneyQuotedSecurity.wkn ?: "", moneyQuotedSecurity.isin ?: "", moneyQuotedSecurity.quantity.toString(), 0.0,
                            moneyQuotedSecurity.currentQuote?.amount ?: 0.0, 0.0, moneyQuotedSecurity.entryValue?.amount ?: 0.0, 0.0, moneyQuotedSecurity.currentValue?.amount ?: 0.0,
                            dailyProfitAmount, profitAmount, moneyQuotedSecurity.dailyProfitPercent, dailyProfitPerUnit,
                            moneyQuotedSecurity.profitPercent, profitPerUnit, moneyQuotedSecurity.currentValue?.currency ?: "", "", "",
                            "", 0.0, false, null, false, false, 0, 0, 0, "", null, 0, null)
                    val depotDetailWrapper = DepotDetailWrapper("", 1, depotInstrument)
                    val currency = depotInstrument.currency
                    var section = ""
                    // Walks upward from this row to the nearest section title. Example: with items
                    // ["Shares", a, b] and binding at position 2, the walk checks 2 and 1, then
                    // finds "Shares" at 0. With no title above, section stays empty, and each row
                    // passed costs one getItemViewType call.
                    var j = position

                    // nearest section header at or above this position
                    while (j >= 0) {
                        if (this.getItemViewType(j) == 1) {
                            section = this.items[j] as String
                            break

                        } else {
                            --j
                            continue

                        }
                    }

                    // The holder gets the section title and the currency code of the current value
                    // along with the wrapped instrument.
                    holder.bindDepotDetail(section, currency, depotDetailWrapper, moneyQuotedSecurity.blurValue)
                    return
                }

            } else {
                if (`object` is FinApiDepot) {
                    if (holder is DepotEntryViewHolder) {
                        val finApiDepot = `object`
                        // Depots from this list are always built as DEPOT_EXTERN. A missing bank
                        // connection gives id 0, and a missing total gives 0.0 with an empty
                        // currency.
                        val depot = DepotManager.DepotEntry(finApiDepot.id, finApiDepot.bankConnection?.id ?: 0, 0, finApiDepot.name, DepotType.DEPOT_EXTERN, finApiDepot.currentTotal?.amount ?: 0.0,
                                finApiDepot.totalProfitPercent, finApiDepot.todayPerformanceAbsolute?.amount ?: 0.0, finApiDepot.todayPerformancePercentage, finApiDepot.currentTotal?.currency ?: "", null, finApiDepot.logoUrl,
                                null, null, "", false, false)
                        holder.bind(depot, finApiDepot.blurValue)
                        return
                    }

                } else if (`object` is Instrument) {
                    if (holder is InstrumentViewHolder) {
                        val instrument = `object`
                        val finApiAccountOverview = this.accountOverview
                        // The selected backtest period is read on every bind, so a changed
                        // preference shows once the rows are bound again. "1 J" is used until a
                        // value has been stored.
                        val pref_backtest_time_selected = (this.preferencesLazy.value as PrefsStore).getString("DepotCustomSecuritiesOverviewFragment_pref_key_backtest_time_selected", "1 J")
                        val tvTitle = holder.binding.titleView
                        val name = instrument.baseData.name
                        tvTitle.setText(name)
                        val facts = instrument.facts
                        // Only the first fact headed "Performance" is used. Without such a fact,
                        // the value and footer texts keep whatever they showed before.
                        val backtestEntry = facts.firstOrNull { it.headline == "Performance" }

                        if (backtestEntry != null) {
                            // Within that fact, the value whose key equals the selected period is
                            // used. If no key matches or the percent is null, both texts are
                            // cleared.
                            val backtestEntryValue = backtestEntry.values.firstOrNull { it.key == pref_backtest_time_selected }
                            val backtestPercent = backtestEntryValue?.percent
                            val tvTodayBacktestValue = holder.binding.valueView
                            val tvBacktestValue = holder.binding.footerView
                            var performanceDifference: Double? = null
                            if (backtestPercent == null) {
                                tvBacktestValue.setText("")
                                tvTodayBacktestValue.setText("")
                            } else {
                                val numberFormatter = holder.numberFormatterLazy.value as NumberFormatter
                                tvBacktestValue.setText(numberFormatter.formatPercent(backtestPercent))
                                AndroidContextHolder.tintValueText(tvBacktestValue)
                                // Without a bound overview row, only the backtest percentage is
                                // filled in.
                                if (finApiAccountOverview != null) {
                                    val totalPerformancePercentage = finApiAccountOverview.totalPerformancePercentage
                                    // Example: a total performance of 12.0 against a backtest of
                                    // 8.5 gives 3.5. A null total makes the difference null, which
                                    // is then shown as 0.0.
                                    performanceDifference = totalPerformancePercentage?.minus(backtestPercent)
                                    // For the "1 T" period the difference is taken from today's
                                    // performance instead of the total.
                                    if (pref_backtest_time_selected == "1 T") {
                                        performanceDifference = finApiAccountOverview.todayPerformancePercentage?.minus(backtestPercent)
                                    }
                                    tvTodayBacktestValue.setText(numberFormatter.formatPercent(performanceDifference ?: 0.0))
                                    AndroidContextHolder.tintValueText(tvTodayBacktestValue)
                                }
                            }
                        }

                        // A new click handler carrying this holder and instrument replaces any
                        // earlier one on the recycled root view.
                        val clickHandler = ClickHandler(20, holder, instrument)
                        val rootView = holder.binding.root
                        rootView.setOnClickListener(clickHandler)
                        holder.binding.executePendingBindings()
                        return
                    }

                } else if (`object` is String && holder is DepotSectionViewHolder) {
                    val str = `object`
                    val textView = holder.binding.textView
                    textView.text = str
                    holder.binding.executePendingBindings()
                    return
                }

            }
        }
    }

}
