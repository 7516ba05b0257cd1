/*
 * Runs a bottom-sheet instrument search for a depot: each text change passes the query unchanged
 * to SearchViewModel.searchFor, and observed results fill the single results list. The lazies
 * built from DependencyProvider resolve the depot edit state, the instrument service and the
 * request counter, whose busy state drives the refresh indicator. SearchClickHandler receives the
 * two icon taps and reads adapter and activityLauncher from this class. Voice input works as in
 * BaseSearchFragment, with its own recognizer and flag. Views are wired in onViewCreated after
 * onCreateView inflates them, and onDestroyView cancels the collector and releases the listeners
 * and the recognizer.
 */
package app.search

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActiveRequestCounter
import app.ui.binding.SearchListBinding
import androidx.databinding.DataBindingUtil
import ui.instrument.list.InstrumentClickListener
import ui.instruments.InstrumentListAdapter
import de.oblefen.net.R
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import de.oblefen.net.util.FinnetLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

open class SearchResultFragment : BaseDepotBottomSheetFragment<SearchListBinding>() {
    override val assetName: String = "${resourcesUtil.getString(R.string.trackingpath_edepot)}_SearchResultsFragment"
    override val shouldTrack: Boolean = true

    /**
     * Synchronized lazies that call DependencyProvider on first access; mode 0 gives
     * DepotEditState and mode 1 gives InstrumentService.
     */
    private val depotEditStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 0))
    private val instrumentServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 1))
    /**
     * Mode 2 falls to DependencyProvider's else branch, so this resolves ActiveRequestCounter,
     * which onViewCreated casts it to.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2))

    /**
     * The SearchViewModel behind the text watcher, the results observer and the viewModel
     * override.
     */
    private val viewModelLazy2 = viewModel<SearchViewModel>()

    val activityLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Listening toggles only when the result map is non-empty and every requested
            // permission was granted; an empty map or any denial leaves the state unchanged.
            if (it.isNotEmpty() && it.values.all { granted -> granted }) {
                isListening = !isListening
                if (isListening) {
                    binding?.queryInput?.hint = resources.getString(R.string.searchbar_voice_hint_listening)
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

    private val itemListener = InstrumentClickListener(this, 3)

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Unlike in BaseSearchFragment, the query is passed on without lowercasing.
            viewModelLazy2.value.searchFor(s.toString())
        }
    }

    /**
     * Holds the busy-state collector launched in onViewCreated.
     */
    private var collectJob: Job? = null
    override var binding: SearchListBinding? = null
    private var speechRecognizer: SpeechRecognizer? = null
    private var isListening = false
    /**
     * Set in onCreateView; SearchClickHandler mode 0 reads this adapter and refills its items.
     */
    lateinit var adapter: InstrumentListAdapter
    lateinit var imm: InputMethodManager

    override val viewModel: SearchViewModel get() = viewModelLazy2.value

    /**
     * Restores the idle hint, clears the listening flag and cancels the recognizer. It is called
     * on end of speech, on errors and when a granted request stops listening.
     */
    fun handleSpeechEnd() {
        binding?.queryInput?.setHint(R.string.searchbar_voice_hint)
        isListening = false
        speechRecognizer!!.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SearchListBinding>(inflater, R.layout.fragment_bank_search_result, container, false)
        binding?.apply {
            queryInput.setHint(R.string.searchbar_voice_hint) // the shared layout's hint names the bank search
            resultsList.apply {
                layoutManager = FinnetLinearLayoutManager(RecyclerView.VERTICAL)
                // The adapter is stored on the fragment first and then set on the RecyclerView.
                this@SearchResultFragment.adapter = InstrumentListAdapter(itemListener, this)
                adapter = this@SearchResultFragment.adapter
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // GlobalScope is not tied to the view, so the collector keeps running until this cancel.
        collectJob?.cancel(null)
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        binding?.queryInput?.removeTextChangedListener(textWatcher)
        binding?.leadingIcon?.setOnClickListener(null)
        speechRecognizer?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Collects on the main thread so the busy state can touch views. The job is kept so
        // onDestroyView can cancel it.
        collectJob = GlobalScope.launch(Dispatchers.Main) {
            // While requests run, the sheet shows its refresh indicator.
            (viewModelLazy.value as ActiveRequestCounter).busyState.collect { busy ->
                binding?.refreshLayout?.isRefreshing = busy == true
            }
        }
        // Filtering follows the fragment argument under this key; it stays off when there are no
        // arguments or the key is absent.
        viewModelLazy2.value.filterEnabled =
            arguments?.getBoolean("SearchResultBottomSheet.ARG_FILTER_DEPOT_INSTRUMENTS_KEY") ?: false
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding?.queryInput?.addTextChangedListener(textWatcher)
        // Mode 0 clears the query and restores the full list.
        binding?.leadingIcon?.setOnClickListener(SearchClickHandler(this, 0))
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(p0: Bundle?) {}

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(p0: Float) {}

            override fun onBufferReceived(p0: ByteArray?) {}

            override fun onEndOfSpeech() {
                handleSpeechEnd()
            }

            // Errors end listening without showing any message.
            override fun onError(errorCode: Int) {
                handleSpeechEnd()
            }

            override fun onResults(results: Bundle?) {
                (results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))?.let {
                    // Setting the first candidate fires the text watcher, which runs the search.
                    binding?.queryInput?.setText(it[0])
                }
            }

            override fun onPartialResults(p0: Bundle?) {}

            override fun onEvent(p0: Int, p1: Bundle?) {}
        })
        // Mode 1 requests the microphone permission, whose result toggles listening.
        binding?.trailingIcon?.setOnClickListener(SearchClickHandler(this, 1))
        // Results are submitted as emitted, without the type filtering that BaseSearchFragment
        // applies.
        viewModelLazy2.value.searchResults.observe(viewLifecycleOwner) { results ->
            results?.let { result ->
                adapter.submitInstruments(result)
            }
        }
        binding?.queryInput?.let {
            // The previous text is selected so that typing replaces it; the keyboard is requested
            // only if the field actually took focus.
            it.selectAll()
            if (it.requestFocus()) imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** The depot edit state, for the context menu of a result (InstrumentClickListener). */
    val searchLazy: Lazy<Any?> get() = depotEditStateLazy

    /**
     * The choice in a result's context menu (R.array.menu_search_result_context), handled by
     * ActionDispatcher kind 1: the instrument's details, or the buy form for the depot this sheet
     * was opened for; the sheet closes.
     */
    fun onContextMenuResult(instrument: de.oblefen.net.data.model.Instrument, result: Any?) {
        home.ActionDispatcher(1, this, instrument).invoke(result)
    }
}
