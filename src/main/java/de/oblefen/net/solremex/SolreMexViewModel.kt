/*
 * Backs a screen of push notifications and price-limit alerts by exposing LiveData that the load
 * and limit methods fill. Every method launches a coroutine in viewModelScope. The limit methods
 * first fetch the web user from UserManager, call LimitRepository, then publish the result or show
 * a snackbar on Result.Error. Notifications and topics come from the ElroNex singleton instead.
 * _limits is written by both loadLimitAlerts and loadShareNewsSubscriptions, so whichever finishes
 * last decides its content, and _limit is shared by create, delete and edit.
 */
package de.oblefen.net.solremex

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserManager
import app.actions.PushAlertManager
import base.viewmodel.SnackBarViewModel
import com.elronex.ChannelTopic
import com.elronex.ElroNex
import com.elronex.Notification
import com.google.gson.Gson
import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.PushChannel
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.isUserEmpty
import de.oblefen.net.data.repository.LimitRepository
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Viewmodel for SolreMex screen
 * This ViewModel responsible to interact between ElroNex library & MutableLiveData<PushChannel>
 */
@SuppressLint("NullSafeMutableLiveData")
class SolreMexViewModel(private val limitsRepository: LimitRepository) :
    SnackBarViewModel() {

    /**
     * Resolved lazily through Koin on first use; loadShareNewsSubscriptions locks on it and reads
     * its subscription flag and preferences.
     */
    private val elroNexUtil: PushAlertManager by inject()
    private val userManager: UserManager by inject()

    private val _solreMex = MutableLiveData<List<Notification>>()

    val solreMex: LiveData<List<Notification>> = _solreMex

    private val _topics = MutableLiveData<List<PushChannel>>()

    val topics: LiveData<List<PushChannel>> = _topics

    private val _limits: MutableLiveData<List<Limit>> = MutableLiveData()
    /**
     * This is the same instance as _limits, exposed with its mutable type.
     */
    val limits: MutableLiveData<List<Limit>> = _limits

    private val _limit: MutableLiveData<Limit> = MutableLiveData()
    val limit: LiveData<Limit> = _limit

    private val _news: MutableLiveData<List<PushChannel>> = MutableLiveData()
    val news: LiveData<List<PushChannel>> = _news

    /**
     * Method returns true if Cpt push channel subscription is subscribed.
     * @param topicsSubscribed Set<String>
     * @param ct Cpt push channel
     */
    private fun getIsEnabled(topicsSubscribed: Set<String>, ct: ChannelTopic): Boolean {
        // Matches by topic id only; for example, a subscribed set {"a","b"} and ct.id "b" give
        // true.
        return topicsSubscribed.contains(ct.id)
    }

    fun createLimit(limit: Limit) {
        viewModelScope.launch {
            val userOb = userManager.getWebUser()
            // A null user returns through the elvis and an empty user returns through the if, so
            // the !! below is only reached with a non-empty user.
            if (userOb?.isUserEmpty() ?: return@launch) {
                return@launch
            }
            val result = limitsRepository.createLimit(userOb!!, limit)
            if (result is Result.Success) {
                //Success case
                _limit.value = result.data
            } else {
                //Failure case
                showSnackBarMessage(result as Result.Error)
                // On failure the input limit is emitted back, so observers of limit still receive
                // a value.
                _limit.value = limit
            }
        }
    }

    fun deleteLimit(limit: Limit) {
        viewModelScope.launch {
            val userOb = userManager.getWebUser()
            if (userOb?.isUserEmpty() ?: return@launch) {
                return@launch
            }
            val result = limitsRepository.deleteLimit(userOb!!, limit)
            if (result is Result.Success) {
                //Success case
                _limit.value = result.data
            } else {
                //Failure case
                showSnackBarMessage(result as Result.Error)
                // As in createLimit, success emits the repository's returned limit and failure
                // re-emits the input.
                _limit.value = limit
            }
        }
    }

    fun editLimit(limit: Limit) {
        viewModelScope.launch {
            val userOb = userManager.getWebUser()
            if (userOb?.isUserEmpty() ?: return@launch) {
                return@launch
            }
            // Unlike create and delete, a failed update leaves _limit unchanged.
            val result = limitsRepository.updateLimit(userOb!!, limit)
            if (result is Result.Success) {
                //Success case
                _limit.value = result.data
            } else {
                //Failure case
                showSnackBarMessage(result as Result.Error)
            }
        }
    }

    /**
     * Method loads the user's limit alerts, optionally filtered by status and instrument id.
     * @param status
     * @param forIsin
     */
    fun loadLimitAlerts(status: String? = null, forIsin: String? = null) {
        viewModelScope.launch {
            // The list is cleared before the user check, so a missing or empty user leaves an
            // empty list rather than the previous one.
            _limits.value = emptyList()

            val userOb = userManager.getWebUser()
            if (userOb?.isUserEmpty() ?: return@launch) {
                return@launch
            }

            // The status filter is applied by the repository, while the forIsin filter is applied
            // locally afterwards.
            val result = limitsRepository.getLimits(userOb!!, status)
            if (result is Result.Success) {
                //Success case
                if (forIsin != null) {
                    val filtered = result.data.limits.filter {
                        // Limits with a null listing or instrumentId never match; for forIsin "X",
                        // only limits whose instrumentId value is "X" are kept.
                        it.listing?.instrumentId?.value == forIsin
                    }
                    _limits.value = filtered
                } else {
                    _limits.value = result.data.limits
                }
            } else {
                //Failure case
                showSnackBarMessage(result as Result.Error)
            }
        }
    }

    /**
     * Method loads push notifications from ElroNex.
     * @param context
     */
    fun loadSolreMex(
        context: Context,
        isTopNews: Boolean = true,
        isDaxDow: Boolean = true,
        isNewsAlerts: Boolean = true,
        isLimitAlerts: Boolean = true
    ) {
        viewModelScope.launch {
            val cpushIntance = ElroNex.getInstance(context)
            // The four flags each remove one category by case-sensitive substring checks on the
            // title, applied one after another to the same list.
            var notifications = cpushIntance.notifications.toList()

            if (!isTopNews) {
                // A null title is kept.
                notifications = notifications.filterNot { it.title?.contains("TOP") ?: false }
            }

            if (!isDaxDow) {
                notifications = notifications.filter {
                    val title = it.title
                    if (!title.isNullOrEmpty()) {
                        // This filter keeps items rather than removing them, so null or empty
                        // titles are dropped here too; for example, "DAX schliesst" and a null
                        // title are both removed.
                        !(title.contains("DAX") || title.contains("DOW"))
                    } else
                        false
                }
            }

            if (!isNewsAlerts) {
                notifications = notifications.filterNot {
                    val title = it.title
                    if (title == null)
                        // A news alert is a non-null title without "TOP" whose customData "action"
                        // contains "NewsDetail"; only those are removed, and null titles stay.
                        false
                    else
                        !title.contains("TOP") &&
                        it.customData["action"]?.toString()?.contains("NewsDetail") == true
                }
            }

            if (!isLimitAlerts) {
                notifications = notifications.filterNot { it.title?.contains("Kurslimit") ?: false }
            }

            // Newest first, by createdAtDate.
            val sortedList = notifications.sortedByDescending { it.createdAtDate }.toList()

            _solreMex.value = sortedList
        }
    }

    fun loadShareNewsSubscriptions() {
        viewModelScope.launch {

            val cpTopics = arrayListOf<PushChannel>()
            val pushUtil = elroNexUtil
            // Stored limit subscriptions as a JSON map, read only while subscribed
            val limitMap: Map<String, String> = synchronized(pushUtil) {
                if (!pushUtil.isSubscribed()) {
                    HashMap()
                } else {
                    val json = pushUtil.preferences.getString("elronex_limit_map", "")
                    // A missing key yields the default "", which also gives an empty map.
                    if (json.isEmpty()) {
                        HashMap()
                    } else {
                        // Gson deserialises into a raw HashMap class.
                        Gson().fromJson(json, HashMap<String, String>().javaClass)
                    }
                }
            }

            // Each entry becomes a PushChannel built from value, key, key, marked enabled.
            limitMap.entries.forEach { (k, v) ->
                cpTopics.add(PushChannel(v, k, k, true))
            }
            // _news is published before the user check, so it is set even when no user is
            // available.
            _news.value = cpTopics

            val userOb = userManager.getWebUser()
            if (userOb?.isUserEmpty() ?: return@launch) {
                // Unlike loadLimitAlerts, a missing or empty user here explicitly clears the
                // limits and then stops.
                _limits.value = emptyList()
                return@launch
            }
            val result = limitsRepository.getLimits(userOb!!)
            if (result is Result.Success) {
                //Success case
                _limits.value = result.data.limits
            } else {
                //Failure case
                _limits.value = emptyList()
                showSnackBarMessage(result as Result.Error)
            }
        }
    }

    /**
     * Method loads channel's push topic subscriptions from ElroNex.
     * @param context
     */
    fun loadTopicSubscriptions(context: Context) {
        viewModelScope.launch {
            // The subscribed set is read once before the request, so the enabled flags reflect it
            // as of this moment.
            val topicsSubscribed = ElroNex.getInstance(context).subscriptionTopics;
            ElroNex.getInstance(context).getAvailableTopics { topics ->
                val cpTopics = arrayListOf<PushChannel>()
                topics.forEach { ct ->
                    val isEnabled = getIsEnabled(topicsSubscribed, ct)
                    cpTopics.add(
                        PushChannel(
                            ct.name,
                            ct.id,
                            ct.customData?.let { it.getOrDefault("description", "") as String } ?: "",
                            isEnabled
                        )
                    )
                }
                // The push SDK may answer on its own thread.
                _topics.postValue(cpTopics)
            }
        }
    }
}
