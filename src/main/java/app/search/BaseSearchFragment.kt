/*
 * Runs an instrument search screen built on RefreshableFragment: while the search field is empty
 * it loads the history and default lists from SearchViewModel, and each text change calls
 * searchFor instead. The history and the search results share the primary list's adapter, while
 * the most-wanted list fills the secondary one. Voice input goes through the permission launcher
 * and SpeechRecognizer. The recognizer's first result is written into the search field, so the
 * text watcher starts the search. The view is built in onCreateView, wired in onViewCreated and
 * torn down in onDestroyView, and subclasses supply bindInstrument and clearContent.
 */
package app.search

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.InstrumentService
import app.actions.RemoteConfigSetup
import app.base.InstrumentInfoProvider
import app.fragment.FragmentHelper
import app.ui.binding.ListContentBinding
import app.core3.DeleteAllClickHandler
import ui.instrument.list.InstrumentClickListener
import ui.instruments.InstrumentListAdapter
import banner.ArbitrageDrawerController
import data.DataLoader
import data.RefreshableFragment
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.util.FinnetLinearLayoutManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import timber.log.Timber
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.Locale
import managers.ScreenTracker

abstract class BaseSearchFragment(
    val initArgs: SearchConfig? = null
) : RefreshableFragment(), DataLoader, InstrumentInfoProvider {

    private val trackingHelper by lazy { get<ScreenTracker>() }
    /**
     * Resolved under the SEARCH_INTEGRATION qualifier on first use; subclasses show and clear it
     * in their container layout.
     */
    protected val searchIntegration by lazy {
        get<ArbitrageDrawerController>(named("SEARCH_INTEGRATION"))
    }
    @Suppress("UNCHECKED_CAST")
    val viewIntegration = lazy(KoinLookup(1, this)) as Lazy<RemoteConfigSetup>
    @Suppress("UNCHECKED_CAST")
    val instrumentService = lazy(KoinLookup(0, this)) as Lazy<InstrumentService>
    private val activityLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Each granted permission request toggles listening. The first starts free-form
            // recognition and the next stops it and restores the idle hint.
            if (it[Manifest.permission.RECORD_AUDIO] == true) {
                isListening = !isListening
                if (isListening) {
                    binding?.searchField?.hint = resources.getString(R.string.searchbar_voice_hint_listening)
                    speechRecognizer?.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                    })
                } else {
                    speechRecognizer?.stopListening()
                    handleSpeechEnd()
                }
            }
        }

    override var assetName: String = resourcesUtil.getString(R.string.trackingpath_search)

    var binding: ListContentBinding? = null
    protected var speechRecognizer: SpeechRecognizer? = null
    /**
     * Each granted permission result flips this flag, and handleSpeechEnd resets it to false, so
     * both a stop tap and the end of speech leave it idle.
     */
    protected var isListening = false
    /**
     * Set in onViewCreated only when the fragment has an activity; hideKeyboard, called from
     * onDestroyView, reads it.
     */
    lateinit var imm: InputMethodManager
    protected var searchAdapter: InstrumentListAdapter? = null

    /** The primary list's adapter (history and search results), set once the view exists. */
    val searchHistoryAdapter: InstrumentListAdapter get() = searchAdapter!!
    protected var resultAdapter: InstrumentListAdapter? = null

    private val instrumentListener = InstrumentClickListener(this, 2)
    /**
     * Passed to DeleteAllClickHandler for the primary list only.
     */
    private val instrumentInfoProvider: InstrumentInfoProvider = this

    /**
     * The constructor's initArgs, which may be null, is passed as the view model's creation
     * parameter.
     */
    private val viewModelLazy = viewModel<SearchViewModel> {
        parametersOf(initArgs)
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            // Queries of up to two characters are sent as typed, and longer ones are lowercased in
            // the default locale, so "AB" stays "AB" while "SAP" becomes "sap".
            getSearchViewModel().searchFor(if (text.length <= 2) text else text.lowercase(Locale.getDefault()))
        }
    }

    override val swipeRefreshLayout: SwipeRefreshLayout? = null

    override val isUpdateFabEnabled: Boolean = false

    /**
     * Returns voice input to idle by restoring the idle hint, clearing the listening flag and
     * cancelling the recognizer. It runs on end of speech, on every error and when a second
     * permission result stops listening. It expects speechRecognizer to exist, which holds from
     * onViewCreated until onDestroyView.
     */
    fun handleSpeechEnd() {
        binding?.searchField?.setHint(R.string.searchbar_voice_hint)
        isListening = false
        speechRecognizer!!.cancel()
    }

    /**
     * Undoes a swiped-away history entry: the instrument is saved to the history again and the
     * lists are loaded anew from the cache.
     */
    fun restoreSearchHistoryItem(wrapper: InstrumentGroupWrapper) {
        val instrument = wrapper.instrument ?: return
        val viewModel = getSearchViewModel()
        // saveSearchResult and loadData run in order in one coroutine, so the reload starts only
        // after the instrument is saved again.
        viewModel.viewModelScope.launch {
            viewModel.saveSearchResult(instrument)
            loadData(false)
        }
    }

    override fun loadData(refresh: Boolean) {
        // Lists are loaded only for an empty field; when text is typed, the watcher's search feeds
        // the lists instead. Without a binding the length is null, which is not 0, so nothing
        // loads.
        if (binding?.searchField?.text?.length == 0) {
            // The default list names passed here come from string resources.
            getSearchViewModel().loadSearchLists(
                refresh,
                resources.getString(R.string.default_most_wanted),
                resources.getString(R.string.default_eft)
            )
            getSearchViewModel().loadBannerInstrumentWhitelist()
        }
    }

    override fun observeData() {
        // History and search results both submit to searchAdapter, so the list that emits last is
        // what the primary list shows; entries that are not InstrumentGroupWrapper are dropped.
        getSearchViewModel().history.observe(viewLifecycleOwner) { history ->
            history?.let { result ->
                Timber.d("Successfully observed lastVisitedInstruments: $result")
                searchAdapter?.submitInstruments(result.filterIsInstance<InstrumentGroupWrapper>())
            }
        }

        // The most-wanted list goes to the secondary list's adapter.
        getSearchViewModel().mostWanted.observe(viewLifecycleOwner) { mostWanted ->
            mostWanted?.let { result ->
                Timber.d("Successfully observed mostWanted: $result")
                resultAdapter?.submitInstruments(result.filterIsInstance<InstrumentGroupWrapper>())
            }
        }

        getSearchViewModel().searchResults.observe(viewLifecycleOwner) { searchResults ->
            searchResults?.let { result ->
                Timber.d("Successfully observed searchResults: $result")
                searchAdapter?.submitInstruments(result.filterIsInstance<InstrumentGroupWrapper>())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentHelper.setup(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the primary list gets a DeleteAllClickHandler and, below, the swipe helper; the
        // secondary list only shows the most-wanted entries.
        binding = ListContentBinding.inflate(inflater, container, false)
        binding?.let {
            it.recyclerPrimary.apply {
                layoutManager = FinnetLinearLayoutManager(RecyclerView.VERTICAL)
                searchAdapter = InstrumentListAdapter(
                    instrumentListener,
                    DeleteAllClickHandler(instrumentInfoProvider),
                    this
                )
                adapter = searchAdapter
            }
            it.recyclerSecondary.apply {
                layoutManager = FinnetLinearLayoutManager(RecyclerView.VERTICAL)
                resultAdapter = InstrumentListAdapter(instrumentListener, this)
                adapter = resultAdapter
            }
            // Swipe actions are attached only when a context exists; SwipeActionCallback receives
            // this fragment and the binding.
            context?.let { ctx ->
                ItemTouchHelper(SwipeActionCallback(ctx, this, it)).attachToRecyclerView(it.recyclerPrimary)
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclass content is cleared first, while the binding is still set.
        clearContent()
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(swipeChangeListener)
        hideKeyboard()
        // The query is stored before the binding is released below; after binding = null the
        // stored text would be the empty fallback.
        preferencesUtil.storeNewLastSearch(binding?.searchField?.text?.toString() ?: "")
        binding?.searchField?.removeTextChangedListener(searchTextWatcher)
        binding?.imageLeft?.setOnClickListener(null)
        // The recognizer is destroyed and nulled here; onViewCreated creates a new one for the
        // next view.
        speechRecognizer?.destroy()
        speechRecognizer = null
        binding = null
    }

    abstract fun bindInstrument(instrument: Instrument?)

    abstract fun clearContent()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again reloads the lists, and loadData does this only when the field
        // is empty.
        if (!hidden) {
            loadData(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        // The watcher is added here and removed in onDestroyView, so each view has exactly one
        // watcher attached.
        binding?.searchField?.addTextChangedListener(searchTextWatcher)
        binding?.imageLeft?.setOnClickListener {
            // The leading image closes the hosting activity.
            requireActivity().finish()
        }
        // A new recognizer is created for each view, from the fragment's context.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(p0: Bundle?) {}

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(p0: Float) {}

            override fun onBufferReceived(p0: ByteArray?) {}

            override fun onEndOfSpeech() {
                handleSpeechEnd()
            }

            override fun onError(errorCode: Int) {
                // Each known error code maps to a message. ERROR_NO_MATCH maps to an empty string,
                // so a missed phrase is neither logged nor shown, and any other code yields
                // "Error".
                val errorMessage = when (errorCode) {
                    SpeechRecognizer.ERROR_AUDIO -> "Audio recording error"
                    SpeechRecognizer.ERROR_CLIENT -> "Client side error"
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
                    SpeechRecognizer.ERROR_NETWORK -> "Network error"
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout error"
                    SpeechRecognizer.ERROR_NO_MATCH -> ""
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RecognitionService busy"
                    SpeechRecognizer.ERROR_SERVER -> "Server side error"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input"
                    else -> "Error"
                }
                if (errorMessage.isNotEmpty()) {
                    Timber.w(errorMessage, Exception())
                    displayErrorNotification(errorMessage)
                }
                // Every error, including no match, returns voice input to idle.
                handleSpeechEnd()
            }

            override fun onResults(results: Bundle?) {
                (results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))?.let {
                    // The first recognition candidate replaces the field text, which fires the
                    // watcher and runs the search.
                    binding?.searchField?.setText(it[0])
                }
            }

            override fun onPartialResults(p0: Bundle?) {}

            override fun onEvent(p0: Int, p1: Bundle?) {}
        })
        binding?.imageRight?.setOnClickListener {
            // Each tap requests the microphone permission, and the result callback decides whether
            // to start or stop listening.
            activityLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
        }
        // This listener is removed again in onDestroyView.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(swipeChangeListener)
        // Observers are attached before the first load; bindInstrument(null) then shows the
        // subclass content with no instrument.
        observeData()
        loadData(false)
        bindInstrument(null)
    }

    /** Shows a speech recognition error to the user. */
    private fun displayErrorNotification(message: String) {
        // Nothing is shown when the fragment is detached from a context.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    internal fun hideKeyboard() {
        // Hides the keyboard for whichever view currently has focus; when no view has focus, the
        // token is null.
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * Created on first call with initArgs as its parameter; every view model access in this class
     * goes through this method.
     */
    fun getSearchViewModel(): SearchViewModel = viewModelLazy.value

    private val swipeChangeListener = FragmentManager.OnBackStackChangedListener {
        // Swipe refresh is enabled only while the activity's back stack is empty and is disabled
        // while the stack holds any entry.
        if (activity?.supportFragmentManager?.backStackEntryCount == 0) {
            swipeRefreshLayout?.let {
                it.isEnabled = true
            }
        } else {
            swipeRefreshLayout?.isEnabled = false
        }
    }

    override fun tag() = "SearchResultFragment"

}
