/*
 * Keeps a list of depot and watchlist entries, caches it in memory, stores it as JSON in a
 * preference store, and refreshes each entry's values from two sources: the depot detail
 * repository for app and web depots, and the FinApi-backed repository for linked external banks.
 * Changes go through add, update and remove. Each of these rebuilds the cached list and sends the
 * changed entry to LiveData events that the UI observes. add also persists through commit; update
 * and remove only mark the cache outdated until commit runs. Background work runs in IO coroutines
 * and moves LiveData writes to Main, which is what the fromMain flags choose. FinApi calls share
 * one token held in the companion object.
 */
package de.oblefen.net.finapi

import app.account.UserManager
import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.repository.DepotDetailRepository
import de.oblefen.net.data.repository.DepotOverviewRepository
import de.oblefen.net.data.repository.FinApiRepository
import de.oblefen.net.depots.DepotOrderViewModel
import de.oblefen.net.finapi.data.FinApiBank
import de.oblefen.net.finapi.data.FinApiDepot
import de.oblefen.net.finapi.data.FinApiToken
import org.koin.core.context.GlobalContext
import app.solremex.NumberFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.actions.PrefsStore
import app.actions.RemoteConfigSetup
import app.actions.StringCipher
import app.actions.UrlOpener
import java.lang.reflect.Type
import java.util.Date

/**
 * The constructor's PrefsStore holds the persisted entry list, the header order and the per-user
 * flags. Every other collaborator is injected lazily, so it resolves on first use through the
 * getKoin override below.
 */
class DepotManager(private val preferencesUtil: PrefsStore) : KoinComponent {

    // Lazy Injection über Koin
    private val userManager: UserManager by inject()
    private val finApiRepository: FinApiRepository by inject()
    private val depotDetailRepository: DepotDetailRepository by inject()
    private val depotOverviewRepository: DepotOverviewRepository by inject()
    private val firebaseUtil: RemoteConfigSetup by inject()
    /**
     * Internal rather than private; updateFinApiDepotDetail uses it to open the bank's web form on
     * the main thread.
     */
    internal val openExternalUtil: UrlOpener by inject()
    private val cryptoUtil: StringCipher by inject()

    // Events, die dem UI Änderungen an den Depots mitteilen
    private var _newDepot = MutableLiveData<DepotEntry?>()
    /**
     * Each event pair exposes a private MutableLiveData as read-only LiveData. Setters either
     * assign directly, which needs the main thread, or launch on Dispatchers.Main when called with
     * fromMain = false.
     */
    var newDepot: LiveData<DepotEntry?> = _newDepot
    private var _removedDepot = MutableLiveData<DepotEntry?>()
    var removedDepot: LiveData<DepotEntry?> = _removedDepot
    private var _updatedDepot = MutableLiveData<DepotEntry?>()
    var updatedDepot: LiveData<DepotEntry?> = _updatedDepot
    /**
     * Set to an entry when a sync of that entry starts. commit resets it to null when called with
     * fromMain = true.
     */
    private var _loadingDepot = MutableLiveData<DepotEntry?>()
    var loadingDepot: LiveData<DepotEntry?> = _loadingDepot
    /**
     * Carries the failed entry with its errMsg already filled in by errorLoadingDepot.
     */
    private var _errorLoadingDepot = MutableLiveData<DepotEntry?>()
    var errorLoadingDepot: LiveData<DepotEntry?> = _errorLoadingDepot

    // API data detail
    internal val _finApiDepotDetail = MutableLiveData<FinApiDepot?>()
    var finApiDepotDetail: LiveData<FinApiDepot?> = _finApiDepotDetail

    // API data account overview
    var _finApiAccountOverview = MutableLiveData<Result<*>?>()
    var finApiAccountOverview: LiveData<Result<*>?> = _finApiAccountOverview

    // API data depot nur wertpapiere laden
    var _finApiAccountOverviewSecurities = MutableLiveData<Result<*>?>()
    var finApiAccountOverviewSecurities: LiveData<Result<*>?> = _finApiAccountOverviewSecurities

    // API data depot liste
    var _finApiAccountOverviewDepots = MutableLiveData<Result<*>?>()
    var finApiAccountOverviewDepots: LiveData<Result<*>?> = _finApiAccountOverviewDepots

    // API Fehler
    var _finApiError = MutableLiveData<Result<*>?>()
    var finApiError: LiveData<Result<*>?> = _finApiError

    /**
     * In-memory cache of all entries. It stays null until the first getAll reads the preferences.
     * add, update, remove and commit replace it with a new list rather than mutating it.
     */
    private var depotEntryList: List<DepotEntry>? = null
    private var depotTypeHeaderSortList: List<DepotType>? = null

    /**
     * Set by add, update and remove. commit consumes it and writes only while it is true or when
     * it is given a list.
     */
    private var isOutdated = false
    /**
     * Both remote config values are read once per instance and then served from these fields.
     */
    private var maxDepotsAllowedCache: Int? = null
    private var minSyncDepotIntervalCache: Long? = null
    private val prefKeyDepotManagerInitialized = "prefKeyDepotManagerInitialized"
    private val prefKeyDepotManager = "prefKeyDepotManager"
    /**
     * The TypeToken keeps the generic element type, so Gson builds DepotEntry objects instead of
     * generic maps.
     */
    private val listType: Type = object : TypeToken<MutableList<DepotEntry>>() {}.type

    private val prefKeyDepotManagerDepotTypeList = "prefKeyDepotManagerDepotTypeList"
    private val listTypeDepotTypeList: Type = object : TypeToken<MutableList<DepotType>>() {}.type

    /**
     * Koin injection in this class resolves through GlobalContext.get().
     */
    override fun getKoin(): Koin {
        // Because of this override, every by inject() delegate above resolves from the global
        // container, so Koin must be started before any of them is first read.
        return GlobalContext.get()
    }

    /**
     * Tri-state result. null means the flag was never written for this user. syncAllDepots and
     * synchDepotsExtern compare with != false, so an unknown state still allows an external sync.
     * The key is the constant followed by the user id, for example user 42 reads
     * "pref_key_has_extern_depot42".
     */
    fun hasUserExternDepots(user: User): Boolean? {
        if (!preferencesUtil.contains(PREF_KEY_HAS_EXTERN_DEPOT + user.userId)) {
            return null
        }
        return preferencesUtil.getBoolean(PREF_KEY_HAS_EXTERN_DEPOT + user.userId, false)
    }

    /**
     * synchDepotsExtern writes true after a successful bank overview. getOrRefreshApiToken writes
     * false when a token cannot be obtained without creating a user.
     */
    fun setHasUserExternDepots(user: User, hasDepots: Boolean) {
        preferencesUtil.putBoolean2(PREF_KEY_HAS_EXTERN_DEPOT + user.userId, hasDepots)
    }

    /**
     * add throws the first two exceptions; syncDepotIntern throws the third. Callers in this class
     * catch them and mostly ignore them.
     */
    class TooManyRecordsException(message: String) : Exception(message)
    class AlreadyAddedException(message: String) : Exception(message)
    class TooLongLoadingException(message: String) : Exception(message)

    fun doNotShowAgainWelcomeMessage() {
        preferencesUtil.putBoolean2("SHOW_DEPOT_OVERVIEW_WELCOME_SCREEN", false, )
    }

    fun shouldShowWelcomeMessage() : Boolean {
        // Defaults to true, so the welcome screen shows until doNotShowAgainWelcomeMessage stores
        // false.
        return preferencesUtil.getBoolean("SHOW_DEPOT_OVERVIEW_WELCOME_SCREEN", true)
    }

    @Synchronized
    fun getFinnetDepotsForCurrentUser(): List<DepotEntry> {
        // Builds on the current user's sorted view, so the result follows the header order. Header
        // rows and internal and external entries are dropped; app and web depots and watchlists
        // are kept.
        val entryList: MutableList<DepotEntry> = mutableListOf()
        getAll(true).forEach {
            if (!it.isHeader) {
                if (it.depotType == DepotType.WEB_DEPOT || it.depotType == DepotType.APP_DEPOT || it.depotType == DepotType.WEB_WATCHLIST || it.depotType == DepotType.APP_WATCHLIST) {
                    entryList.add(it)
                }
            }
        }
        return entryList
    }

    @Synchronized
    fun syncAllDepots(forceSyncExtern: Boolean = false) {
        // Both calls only launch coroutines and return at once, so @Synchronized covers the
        // launching, not the syncing. The external sync runs when forced, or when the stored flag
        // is true or still unknown.
        syncDepotsFinnet()
        if (forceSyncExtern || hasUserExternDepots(userManager.getWebUser()) != false) {
            synchDepotsExtern(false)
        }
    }

    @Synchronized
    fun syncDepot(depotEntry: DepotEntry) {
        // A web user id of 0 counts as no logged-in user. An external entry triggers a sync of all
        // external depots. Watchlists and the internal entry do nothing here.
        CoroutineScope(Dispatchers.IO).launch {
            val user = userManager.getWebUser()
            if (user.userId == 0) return@launch
            if (depotEntry.depotType == DepotType.DEPOT_EXTERN) {
                synchDepotsExtern(false)
            } else if (depotEntry.depotType == DepotType.APP_DEPOT ||
                    depotEntry.depotType == DepotType.WEB_DEPOT) {
                try {
                    syncDepotIntern(user, depotEntry)
                } catch (e: TooLongLoadingException) {
                    Log.w("SyncDepotsLoadingAborted", e.message, e)
                }
            }
        }
    }

    @Synchronized
    fun syncAllDepotNamesIntern() {
        CoroutineScope(Dispatchers.IO).launch {
            getAll().forEach {
                // Matches by id against the depots last loaded by DepotOrderViewModel, then falls
                // back to its watchlists. Only a changed name leads to update, which posts the
                // event off the main thread and leaves persisting to a later commit.
                val d1 = DepotOrderViewModel.lastLoadedDepots.value?.firstOrNull { dDepot -> dDepot.id == it.id }
                val depot = d1 ?: DepotOrderViewModel.lastLoadedWatchlists.value?.firstOrNull { dDepot -> dDepot.id == it.id }
                if (depot != null && it.name != depot.name) {
                    it.name = depot.name
                    update(it, false)
                }
            }
        }
    }

    private fun syncDepotsFinnet() {
        CoroutineScope(Dispatchers.IO).launch {
            val webUser = userManager.getWebUser()
            val appUser = userManager.getAppUser()
            getFinnetDepotsForCurrentUser().iterator().forEach {
                // Throttles each entry. A null lastSyncTime counts as 0, so that entry always
                // syncs. Example: with a 15 minute interval (900000 ms), an entry synced 10
                // minutes ago (600000 ms) is skipped.
                if (System.currentTimeMillis() - (it.lastSyncTime ?: 0) > getMinSyncDepotInterval()) {
                    try {
                        // App depots sync with the app user and web depots with the web user. A
                        // depot whose user id is 0 is left alone.
                        if (appUser.userId != 0 && it.depotType == DepotType.APP_DEPOT) {
                            syncDepotIntern(appUser, it)
                        } else if (webUser.userId != 0 && it.depotType == DepotType.WEB_DEPOT) {
                            syncDepotIntern(webUser, it)
                        }
                    } catch (e: TooLongLoadingException) {
                        Log.w("SyncDepotsLoadingAborted", e.message, e)
                        // A slow load ends the whole loop, so the remaining entries wait for the
                        // next syncAllDepots.
                        return@launch
                    }
                }
            }
        }
    }

    @Throws(TooLongLoadingException::class)
    private suspend fun syncDepotIntern(user: User, depotEntry: DepotEntry, maxLoadTimeInSek: Int = 5) {
        loadingDepot(depotEntry, false)
        // Only the repository call is timed; the start and end stamps wrap it.
        val start = System.currentTimeMillis()

        val depoResult = depotDetailRepository.getDepotDetail(user, depotEntry.id.toString(), depotEntry.depotType?.type.toString())
        val end = System.currentTimeMillis()
        if (depoResult is Result.Success) {
            val depot = depoResult.data.depot

            // The currency string passes through NumberFormatUtils.replaceEuroSign before it is
            // stored.
            depotEntry.currency = NumberFormatUtils.replaceEuroSign(depot.depotCurrency)
            depotEntry.lastValue = depot.allValue
            depotEntry.lastValuePercent = depot.allPercent
            depotEntry.lastTodayValue = depot.todayAbsolute
            depotEntry.lastTodayPercentValue = depot.todayPercent
            // This stamp feeds the min-interval check in syncDepotsFinnet.
            depotEntry.lastSyncTime = System.currentTimeMillis()
            update(depotEntry, false)
        } else {
            // The error text is stored on the entry as errMsg, and the entry is posted to
            // errorLoadingDepot.
            errorLoadingDepot(depotEntry, "Fehler beim Laden des Depots", false)
        }

        // wenn sich das Laden zu lange hinzieht trotzdem abbrechen
        if (end - start > maxLoadTimeInSek * 1000) {
            throw TooLongLoadingException("depotId: " + depotEntry.id)
        }
    }

    /**
     * Lets callers that already loaded a Depot push its values into the entry with the same id; an
     * unknown id does nothing. Unlike syncDepotIntern, it leaves currency unchanged.
     */
    fun updateValues(depot: Depot) {
        findById(depot.id)?.also {
            it.lastValue = depot.allValue
            it.lastValuePercent = depot.allPercent
            it.lastTodayValue = depot.todayAbsolute
            it.lastTodayPercentValue = depot.todayPercent
            it.lastSyncTime = System.currentTimeMillis()
            update(it, false)
        }
    }

    /**
     * Read from remote config on first access and truncated from Long to Int. add enforces it per
     * depot type for the current user's app and web depots only.
     */
    val maxDepotsAllowed: Int
        get() {
            if (maxDepotsAllowedCache == null) {
                maxDepotsAllowedCache = firebaseUtil.remoteConfig.getLong(MAX_DEPOT_ENTRIES_ALLOWED_KEY).toInt()
            }
            return  maxDepotsAllowedCache!!
        }

    fun getMinSyncDepotInterval(): Long {
        if (minSyncDepotIntervalCache == null) {
            // Converts minutes to milliseconds, for example 30 becomes 30 * 60 * 1000 = 1800000.
            minSyncDepotIntervalCache = firebaseUtil.remoteConfig.getLong(MIN_DEPOT_SYNC_INTERVAL_IN_MIN) * 60 * 1000
        }
        return minSyncDepotIntervalCache!!
    }

    /**
     * With check4NewDepots true the stored flag is ignored; otherwise the sync runs only when the
     * flag is true or unknown. Any exception inside the coroutine is recorded and swallowed.
     */
    fun synchDepotsExtern(check4NewDepots: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (!userManager.hasWebUser()) return@launch
                val user = userManager.getWebUser()
                var tokenReady2LoadDepots = check4NewDepots
                if (!check4NewDepots) {
                    tokenReady2LoadDepots = hasUserExternDepots(user) != false
                }
                if (!tokenReady2LoadDepots) return@launch

                // Without a token nothing changes locally. When getOrRefreshApiToken fails, it has
                // already stored false for the flag.
                val token = getOrRefreshApiToken(false) ?: return@launch
                val depotResult = finApiRepository.bankOverview(token)
                if (depotResult is Result.Success) {
                    val bankList: List<FinApiBank> = depotResult.data
                    // A successful overview marks the user as having external depots, even when
                    // the bank list is empty.
                    setHasUserExternDepots(user, true)
                    val depotList: MutableList<Int> = mutableListOf()

                    bankList.forEach { bank ->
                        // wenn es keine depots gibt trotzdem eine Pseudo Depot Entity
                        if (bank.depots.isEmpty()) {
                            // An empty bank becomes one entry keyed by the bank id and flagged
                            // isEmpty, so the linked bank stays listed. Bank ids and depot ids
                            // therefore share the entry id space.
                            val depotId = bank.id
                            depotList.add(depotId)
                            addOrReplaceDepot(
                                user,
                                bank,
                                FinApiDepot(id = bank.id, name = bank.bankName),
                                true
                            )
                        } else {
                            bank.depots.forEach {
                                // alle bekannten Depots sammeln
                                val depotId = it.id
                                depotList.add(depotId)
                                addOrReplaceDepot(user, bank, it, false)
                            }
                        }
                    }
                    // lokale externe Depots entfernen, die nicht mehr geladen wurden
                    getAllForCurrentUser(DepotType.DEPOT_EXTERN).forEach {
                        if (!depotList.contains(it.id)) {
                            remove(it, false)
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.recordException(e)
            }
        }
    }

    fun loadFinApiAccountOverview() {
        CoroutineScope(Dispatchers.IO).launch {
            // Without a token the overview is published as null and the shared token is cleared.
            val token = getOrRefreshApiToken(false)
            if (token == null) {
                launch(Dispatchers.Main) {
                    _finApiAccountOverview.value = null
                }
                // Setting the token to null here and on errors makes the next getOrRefreshApiToken
                // call fetch a fresh one instead of reusing it.
                currentFinApiToken = null
                return@launch
            }
            // load from Repo
            val depotOverviewResult = finApiRepository.getAccountOverview(token)
            // The result is handed to Main because setting LiveData with value requires the main
            // thread. The error channel is reset first, so a success also clears an earlier error.
            launch(Dispatchers.Main) {
                _finApiError.value = null
                if (depotOverviewResult is Result.Success) {
                    // Notify observers
                    _finApiAccountOverview.value = depotOverviewResult
                } else if (depotOverviewResult is Result.Error) {
                    _finApiError.value = depotOverviewResult
                    // da liegt ein Fehler vor, deshalb das Token zurücksetzen
                    currentFinApiToken = null
                }
            }
        }
    }

    fun loadFinApiSecurities() {
        // Same pattern as loadFinApiAccountOverview. Errors go to the securities LiveData itself
        // and leave finApiError untouched.
        CoroutineScope(Dispatchers.IO).launch {
            val token = getOrRefreshApiToken(false)
            if (token == null) {
                launch(Dispatchers.Main) {
                    _finApiAccountOverviewSecurities.value = null
                }
                currentFinApiToken = null
                return@launch
            }
            // load from Repo
            val depotOverviewResult = finApiRepository.getAccountOverviewSecurities(token)
            launch(Dispatchers.Main) {
                if (depotOverviewResult is Result.Success) {
                    // Notify observers
                    _finApiAccountOverviewSecurities.value = depotOverviewResult
                } else if (depotOverviewResult is Result.Error) {
                    currentFinApiToken = null
                    _finApiAccountOverviewSecurities.value = depotOverviewResult
                }
            }
        }
    }

    fun loadFinApiDepots() {
        // Without a token nothing is published, so observers keep the previous value.
        CoroutineScope(Dispatchers.IO).launch {
            val token = getOrRefreshApiToken(false)
            if (token == null) {
                // ohne Token nichts weiter machen
                return@launch
            }
            // load from Repo
            val depotOverviewResult = finApiRepository.getAccountOverviewDepots(token)
            launch(Dispatchers.Main) {
                if (depotOverviewResult is Result.Success) {
                    // Notify observers
                    _finApiAccountOverviewDepots.value = depotOverviewResult
                } else if (depotOverviewResult is Result.Error) {
                    currentFinApiToken = null
                    _finApiAccountOverviewDepots.value = null
                }
            }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun loadFinApiDepotDetail(finApiDepotId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val token = getOrRefreshApiToken(false)
            if (token == null) {
                // erstmal nix Tuen
                return@launch
            }
            // load from Repo
            val depotDetailResult = finApiRepository.getDepotDetail(token, finApiDepotId)
            launch(Dispatchers.Main) {
                if (depotDetailResult is Result.Success) {
                    // Notify observers
                    _finApiDepotDetail.value = depotDetailResult.data
                } else if (depotDetailResult is Result.Error) {
                    currentFinApiToken = null
                    _finApiDepotDetail.value = null
                }
            }
        }
    }

    fun clearDepotDetailData() {
        // Assigns directly, so it must be called on the main thread.
        _finApiDepotDetail.value = null
    }

    fun updateFinApiDepotDetail(finApiDepot: FinApiDepot) {
        // Without a bank connection there is nothing to update, and the method returns before any
        // coroutine starts.
        if (finApiDepot.bankConnection == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val token = getOrRefreshApiToken(false)
            if (token == null) {
                // erstmal nix Tuen
                return@launch
            }
            // load from Repo
            val updateBankResult = finApiRepository.updateBank(token, finApiDepot.bankConnection!!.id)
            if (updateBankResult is Result.Success) {
                // finApi liefert ein Webformular, das geöffnet werden muss
                if (updateBankResult.data.location.isNotEmpty()) {
                    launch(Dispatchers.Main) {
                        openExternalUtil.openUrl(updateBankResult.data.location)
                    }
                } else {
                    // ohne Webformular die Depotdetails direkt neu laden
                    loadFinApiDepotDetail(finApiDepot.id)
                }
            } else {
                if (updateBankResult is Result.Error) {
                    launch(Dispatchers.Main) {
                        _finApiError.value = updateBankResult
                    }
                }
                // Any non-success clears the token; only a Result.Error is also published to
                // finApiError.
                currentFinApiToken = null
            }
        }
    }

    /**
     * Reuses the shared token while its stamp lies in the future; a stamp of 0 always counts as
     * expired. Otherwise it asks for a token with the user manager's refresh token and the web
     * user id as text, and needs the web user's password to be non-null. Success keeps the token
     * for 5 * 60 * 1000 = 300000 ms.
     */
    suspend fun getOrRefreshApiToken(createUser: Boolean = false): FinApiToken? {
        // ein noch gültiges Token wiederverwenden
        if (currentFinApiToken != null) {
            if (currentFinApiTokenValidStamp > Date().time) {
                return currentFinApiToken
            }
        }

        val webUser = userManager.getWebUser()
        if (webUser.password == null) return null

        // finApi Token holen oder erzeugen
        val refreshToken = userManager.tokens.refreshToken
        val response = finApiRepository.getTokenByRefreshToken(refreshToken, webUser.userId.toString())
        if (response is Result.Success) {
            currentFinApiToken = response.data
            // Token für 5 min wiederverwenden
            currentFinApiTokenValidStamp = Date().time + (5 * 60 * 1000)
            return currentFinApiToken
        } else if (response is Result.Error) {
            // With createUser, a successful registration retries once with the default false. A
            // second failure therefore returns null and stores false for the user's external flag.
            // Every call in this class passes false.
            if (createUser) {
                // dann muss ich einen Benutzer anlegen
                val response2 = finApiRepository.getRegisterFinApiUser(webUser.userId.toString())
                if (response2 is Result.Success) {
                    return getOrRefreshApiToken()
                } else {
                    return null
                }
            } else {
                // Storing false stops automatic external syncs until forceSyncExtern or
                // check4NewDepots bypasses the flag.
                setHasUserExternDepots(webUser, false)
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Looks up the entry by the FinApi depot id, or by the bank id for an empty bank. It creates
     * an external entry or overwrites the existing one. The entry takes the bank's name and logo,
     * and its isin field receives the depot's iban. Missing amounts become 0.0 and a missing
     * currency becomes an empty string.
     */
    private fun addOrReplaceDepot(user: User, finApiBank: FinApiBank, depot: FinApiDepot, isEmptyDepot: Boolean) {
        val depotEntry = findById(depot.id)
        if (null == depotEntry) {
            val entry = DepotEntry(
                id = depot.id,
                finApiBankId = finApiBank.id,
                userId = user.userId,
                name = finApiBank.bankName,
                depotType = DepotType.DEPOT_EXTERN,
                lastValue = depot.currentTotal?.amount ?: 0.0,
                lastValuePercent = depot.totalProfitPercent,
                lastTodayValue = depot.totalDailyProfit?.amount ?: 0.0,
                lastTodayPercentValue = depot.totalDailyProfitPercent,
                currency = depot.currentTotal?.currency?.let { NumberFormatUtils.replaceEuroSign(it) } ?: "",
                isin = depot.iban,
                iconUrl = finApiBank.logoUrl,
                lastSyncTime = Date().time,
                isEmpty = isEmptyDepot,
            )
            // add sets LiveData with setValue, so it runs on Main. Since add checks the limit only
            // for app and web depots, an external entry fails there only as a duplicate or through
            // its user id.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    add(entry)
                } catch (ignored: TooManyRecordsException) {
                } catch (ignored: AlreadyAddedException) {
                }
            }
        } else {
            // dann ist das ein Update
            depotEntry.name = finApiBank.bankName
            depotEntry.finApiBankId = finApiBank.id
            depotEntry.isin = depot.iban
            depotEntry.iconUrl = finApiBank.logoUrl
            depotEntry.lastValue = depot.currentTotal?.amount ?: 0.0
            depotEntry.lastValuePercent = depot.totalProfitPercent
            depotEntry.lastTodayValue = depot.totalDailyProfit?.amount ?: 0.0
            depotEntry.lastTodayPercentValue = depot.totalDailyProfitPercent
            depotEntry.lastSyncTime = Date().time
            depotEntry.isEmpty = isEmptyDepot
            CoroutineScope(Dispatchers.Main).launch {
                update(depotEntry)
            }
        }
    }

    @Synchronized
    fun add(depotEntry: DepotEntry): Boolean {
        if (depotEntry.depotType != DepotType.DEPOT_INTERN && depotEntry.userId <= 0) {
            return false
        }
        // allEntries comes from getAll and so includes header rows. They carry id 0 and are
        // dropped again by the id > 0 filters in getAll and commit.
        val allEntries = getAll().toMutableList()
        if (allEntries.isNotEmpty()) {
            // prüfen ob dieses Depot schon vorhanden ist
            allEntries.forEach {
                if (it.id == depotEntry.id) {
                    throw AlreadyAddedException("${depotEntry.depotType?.toString(true)} ist bereits vorhanden")
                }
            }
        }
        isOutdated = true

        // Only app and web depots count against the limit. Example: with a limit of 3 and three
        // WEB_DEPOT entries for the current user, a fourth throws TooManyRecordsException.
        if (depotEntry.depotType == DepotType.APP_DEPOT || depotEntry.depotType == DepotType.WEB_DEPOT) {
            if (getAllForCurrentUser(depotEntry.depotType).size >= maxDepotsAllowed) {
                throw TooManyRecordsException("Es können max. $maxDepotsAllowed Einträge von diesem Depottyp hinzugefügt werden")
            }
        }
        allEntries.add(depotEntry)

        depotEntryList = allEntries
        _newDepot.setValue(depotEntry)
        // isOutdated is already true, so commit writes the new list to the preferences.
        commit()

        return true
    }

    @Synchronized
    fun remove(depotEntry: DepotEntry, fromMain : Boolean = true) {
        isOutdated = true
        val allEntries = getAll().toMutableList()
        allEntries.remove(depotEntry)
        depotEntryList = allEntries

        if (fromMain) {
            _removedDepot.setValue(depotEntry)
        } else {
            // A sync's removal (off the main thread) posts the event, as update does.
            CoroutineScope(Dispatchers.Main).launch { _removedDepot.value = depotEntry }
        }
    }

    /**
     * Returns false without a token and touches nothing local; the caller still has to call
     * remove. The start page is cleared whenever it points to this depot, whatever the delete
     * result.
     */
    suspend fun removeFromFinApi(depotEntry: DepotEntry) : Boolean {
        val token = getOrRefreshApiToken(false) ?: return false
        val deleteBankResult = finApiRepository.deleteBank(token, depotEntry.finApiBankId.toString())

        // war das Depot als Startseite gesetzt, die Startseite zurücksetzen
        if (userManager.isStartPage(depotEntry.id, DepotType.DEPOT_EXTERN.type)) {
            userManager.clearStartPage()
        }

        if (deleteBankResult is Result.Success) {
            return true
        }
        return false
    }

    @Synchronized
    fun update(depotEntry: DepotEntry, fromMain : Boolean = true) {
        isOutdated = true
        val allEntries = getAll().toMutableList()
        val index = allEntries.indexOfFirst { it.id == depotEntry.id }
        if (index > -1) {
            allEntries.removeAt(index)
            allEntries.add(index, depotEntry)
            depotEntryList = allEntries
        }
        if (fromMain) {
            _updatedDepot.setValue(depotEntry)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                _updatedDepot.value = depotEntry
            }
        }
    }

    @Synchronized
    fun findById(id: Int): DepotEntry? {
        val allEntries = getAll()
        allEntries.iterator().forEach {
            if (it.id == id) {
                return it
            }
        }
        return null
    }

    @Synchronized
    fun loadingDepot(depotEntry: DepotEntry, fromMain : Boolean = true) {
        if (fromMain) {
            _loadingDepot.value = depotEntry
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                _loadingDepot.value = depotEntry
            }
        }
    }

    @Synchronized
    fun errorLoadingDepot(depotEntry: DepotEntry, errMsg : String, fromMain: Boolean = true) {
        depotEntry.errMsg = errMsg
        if (fromMain) {
            _errorLoadingDepot.value = depotEntry
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                _errorLoadingDepot.value = depotEntry
            }
        }
    }

    /**
     * @return alle gültigen DepotEntries, nach Depottyp sortiert und mit Kopfzeilen
     */
    @Synchronized
    fun getAll(currentUserOnly: Boolean = false): List<DepotEntry> {
        if (depotEntryList == null) {
            // checken ob es in den settings vorhanden ist
            depotEntryList = if (preferencesUtil.contains(prefKeyDepotManager)) {
                val json = preferencesUtil.getString(prefKeyDepotManager, "")
                val gson = Gson()
                try {
                    gson.fromJson<List<DepotEntry>>(json, listType)
                } catch (e: JsonSyntaxException) {
                    Log.e(null, null, e)
                    AppLog.recordException(e)
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
        // Runs on every call and removes the id-0 header rows that add, update and remove leave in
        // the cache.
        depotEntryList = depotEntryList?.filter { it.id > 0 }

        // Users are fetched only for the current-user view; webUser is non-null exactly when
        // currentUserOnly is true, which the !! below relies on.
        val webUser = if (currentUserOnly) userManager.getWebUser() else null
        val appUser = if (currentUserOnly) userManager.getAppUser() else null

        // neue Liste in der definierten Reihenfolge der Depottypen erzeugen
        var sortedList: List<DepotEntry> = emptyList()
        getDepotHeaderSortList().forEach {
            sortedList = sortedList + sortAndAddHeaderByDepotType(depotEntryList!!, it, webUser, appUser)
        }

        if (currentUserOnly) {
            val filteredSortedList: MutableList<DepotEntry> = mutableListOf()
            sortedList.forEach {
                // depotEntryZero is kept by its id whatever its user id. Headers are kept, and
                // entries are kept when they match the web or app user.
                if (it.id == depotEntryZero.id || it.isHeader || it.userId == webUser!!.userId || it.userId == appUser!!.userId) {
                    // user ist auch richtig
                    filteredSortedList.add(it)
                }
            }
            sortedList = filteredSortedList
        }
        return sortedList
    }

    @Synchronized
    fun getAllForCurrentUser(depotType: DepotType? = null): List<DepotEntry> {
        if (depotType != null) {
            val entries: MutableList<DepotEntry> = mutableListOf()
            getAll(true).forEach {
                if (!it.isHeader && it.depotType == depotType) {
                    entries.add(it)
                }
            }
            return entries
        }
        return getAll(true)
    }

    /**
     * Returns the entries of one type, with a header row in front when the group is not empty.
     * When both users are given, only entries of those users or depotEntryZero pass. The header
     * row has id 0, isHeader true and the type's toString as its name.
     */
    private fun sortAndAddHeaderByDepotType(allDepotEntries: List<DepotEntry>, filterType: DepotType, webUser: User?, appUser: User?): List<DepotEntry> {
        // erstmal die liste filtrieren
        var filterList: List<DepotEntry> = allDepotEntries.filter {
                // erst mal muss es vom passenden Typ sein
                !it.isHeader && filterType == it.depotType
            }
        if (webUser != null && appUser != null) {
            val filteredSortedList: MutableList<DepotEntry> = mutableListOf()
            filterList.forEach {
                if (it.id == depotEntryZero.id || it.userId == webUser.userId || it.userId == appUser.userId) {
                    // user ist auch richtig
                    filteredSortedList.add(it)
                }
            }
            filterList = filteredSortedList
        }
        if (filterList.isNotEmpty()) {
            val newList = filterList.toMutableList()
            // Kopfzeile für den Depottyp hinzufügen
            newList.add(0, DepotEntry(
                name = filterType.toString(),
                depotType = filterType,
                isHeader = true
            ))
            return newList
        }
        return filterList
    }

    @Synchronized
    fun commit(list : List<DepotEntry>? = null, fromMain: Boolean = true) {
        // nur dann speichern wenn die liste verändert wurde
        if (isOutdated || list != null) {
            list?.also {
                depotEntryList = it
            }
            try {
                depotEntryList?.also {
                    preferencesUtil.putString2(prefKeyDepotManager, Gson().toJson(it.filter { entry -> entry.id > 0 }))
                }
            } catch (e: java.lang.Exception) {
                Log.e(null, null, e)
            }
            if (fromMain) {
                _loadingDepot.value = null
            }
            isOutdated = false
        }
    }

    @Synchronized
    fun getDepotHeaderSortList(): List<DepotType> {
        if (depotTypeHeaderSortList == null) {
            depotTypeHeaderSortList = if (preferencesUtil.contains(prefKeyDepotManagerDepotTypeList)) {
                val json = preferencesUtil.getString(prefKeyDepotManagerDepotTypeList, "")
                Gson().fromJson(json, listTypeDepotTypeList)
            } else {
                listOf(
                    DepotType.DEPOT_INTERN,
                    DepotType.DEPOT_EXTERN,
                    DepotType.APP_DEPOT,
                    DepotType.WEB_DEPOT,
                    DepotType.APP_WATCHLIST,
                    DepotType.WEB_WATCHLIST
                )
            }
        }
        return depotTypeHeaderSortList!!
    }

    @Synchronized
    fun commitDepotHeaderSortList(depotTypeList: List<DepotType>) {
        // Replacing the cached field makes the next getAll use the new order.
        depotTypeHeaderSortList = depotTypeList
        preferencesUtil.putString2(prefKeyDepotManagerDepotTypeList, Gson().toJson(depotTypeList))
    }

    @Synchronized
    fun initFirstDepotEntries(): Boolean {
        // damit die Depots nicht erneut hinzugefügt werden.
        if (preferencesUtil.getInt(prefKeyDepotManagerInitialized, 0) == 1) return false
        try {
            add(depotEntryZero)
        } catch (ignored: Exception) {
            Log.w("ERROR_INIT_DEPOTS", ignored)
        }
        CoroutineScope(Dispatchers.IO).launch {
            val appUser = userManager.getAppUser()
            addInitDepot(appUser)
            val webUser = userManager.getWebUser()
            addInitDepot(webUser)
            synchDepotsExtern(false)
        }
        return true
    }

    /**
     * Does nothing for user id 0. It takes the first three app or web depots from the overview and
     * adds the ones whose detail loads with a value above 0. It then takes the first three
     * watchlists and adds those with instrument groups. The three are picked before any check, so
     * fewer may be added. Example: if the first of four depots has the value 0, two are added and
     * the fourth is never looked at.
     */
    private suspend fun addInitDepot(user: User) {
        if (user.userId == 0) return
        val overviewResult = depotOverviewRepository.getDepotOverview(user)
        if (overviewResult is Result.Success) {
            // die ersten drei Depots laden
            overviewResult.data.depots.filter { it.type == DepotType.WEB_DEPOT.type || it.type == DepotType.APP_DEPOT.type }.take(3).forEach { depot ->
                val depoResult = depotDetailRepository.getDepotDetail(user, depot.id.toString(), depot.type.toString())
                if (depoResult is Result.Success) {
                    // Initialisierung als erledigt markieren
                    preferencesUtil.putInt2(1, prefKeyDepotManagerInitialized)
                    val detailDepot = depoResult.data.depot
                    // Depots ohne Wert werden nicht übernommen
                    if (detailDepot.allValue > 0) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // The type code from the overview decides the entry type; any code
                            // other than the web one becomes APP_DEPOT.
                            val depotType = if (depot.type == DepotType.WEB_DEPOT.type) DepotType.WEB_DEPOT else DepotType.APP_DEPOT
                            try {
                                add(DepotEntry(id = detailDepot.id, userId = user.userId, name = detailDepot.name, depotType = depotType))
                            } catch (ignored: TooManyRecordsException) {
                            } catch (ignored: AlreadyAddedException) {
                            }
                        }
                    }
                }
            }

            // die ersten drei Watchlists laden
            overviewResult.data.depots.filter { it.type == DepotType.WEB_WATCHLIST.type || it.type == DepotType.APP_WATCHLIST.type }.take(3).forEach { depot ->
                val depoResult = depotDetailRepository.getDepotDetail(user, depot.id.toString(), depot.type.toString())
                if (depoResult is Result.Success) {
                    if (depoResult.data.instrumentGroups.isNotEmpty()) {
                        val detailDepot = depoResult.data.depot
                        CoroutineScope(Dispatchers.Main).launch {
                            val depotType = if (depot.type == DepotType.WEB_WATCHLIST.type) DepotType.WEB_WATCHLIST else DepotType.APP_WATCHLIST
                            try {
                                add(DepotEntry(id = detailDepot.id, userId = user.userId, name = detailDepot.name, depotType = depotType))
                            } catch (ignored: TooManyRecordsException) {
                            } catch (ignored: AlreadyAddedException) {
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val PREF_KEY_HAS_EXTERN_DEPOT = "pref_key_has_extern_depot"
        const val MAX_DEPOT_ENTRIES_ALLOWED_KEY = "max_depot_entries_allowed"
        const val MIN_DEPOT_SYNC_INTERVAL_IN_MIN = "min_sync_depot_interval_in_min"
        const val VIEW_TYPE_HEADER: Int = 0
        const val VIEW_TYPE_ITEM: Int = 1

        /**
         * Lives in the companion object, so every DepotManager instance shares one token and its
         * expiry stamp in epoch milliseconds.
         */
        var currentFinApiToken: FinApiToken? = null
        var currentFinApiTokenValidStamp: Long = 0

        // internes Depot, das ohne Zutun des Benutzers immer vorhanden ist
        val depotEntryZero = DepotEntry(
            id = 100,
            name = "oblefen.net zero",
            depotType = DepotType.DEPOT_INTERN
        )
        /**
         * A fixed DEPOT_EXTERN entry with id 199 that keeps the default user id of -1, so add
         * returns false for it.
         */
        val depotEntryNewExtern = DepotEntry(
            id = 199,
            name = "+++ externes Depot verknüpfen +++",
            depotType = DepotType.DEPOT_EXTERN
        )
    }

    @Keep
    data class DepotEntry(
        val id: Int = 0,
        var finApiBankId: Int = 0,
        var userId: Int = -1,
        var name: String = "",
        var depotType: DepotType? = null,
        var lastValue: Double? = 0.0,
        var lastValuePercent: Double? = 0.0,
        var lastTodayValue: Double? = 0.0,
        var lastTodayPercentValue: Double? = 0.0,
        var currency: String? = "",
        var isin: String? = "",
        var iconUrl: String? = "",
        var lastSyncTime: Long? = 0L,
        var isEmpty: Boolean? = false,


        @Transient
        var errMsg: String = "",
        @Transient
        val isHeader: Boolean = false,
        @Transient
        var isLoading: Boolean = false,
    ) {
        /** The entry's tab id in the tabbed overview (its tab is tagged "f" + sortId). */
        val sortId: Long get() = id.toLong()
    }
}
