/*
 * Runs a bank search list: each change in the query field sends the full text to the view model,
 * and its search results LiveData is observed and passed to the adapter. Tapping a bank hides the
 * keyboard. For a user with a web account it then fetches an API token on the IO dispatcher and
 * asks the repository to import that bank. Voice input starts with a microphone permission
 * request, then switches between starting and cancelling the recognizer, whose results are written
 * into the query field and so search like typing. The view model and adapter are created in
 * onCreateView, and the watcher, observer and click handlers rely on that having run.
 */
package de.oblefen.net.finapi

import android.Manifest
import android.annotation.SuppressLint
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
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.UserManager
import app.actions.UrlOpener
import app.util3.BaseEncoder.Companion.showErrorSnackbar
import app.ui.binding.SearchListBinding
import data.RefreshableFragment
import de.oblefen.net.R
import app.toast.makeToast
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.FinApiRepository
import de.oblefen.net.depots.DepotCustomOverviewFragment
import de.oblefen.net.depots.DepotSearchContainerFragment
import de.oblefen.net.finapi.data.FinApiBank
import de.oblefen.net.util.FinnetLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Open and implementing VoiceSearchHost, whose contract this class fills through speechRecognizer,
 * isListening, permReqLauncher, createSpeechRecognizer, createIntent and the handleSpeech pair.
 */
open class FinApiBankSearchFragment : RefreshableFragment(), VoiceSearchHost {

    // The sheet's pager holds this page, so a page the system restores still finds its sheet.
    private val depotSearchBottomSheetFragment get() = parentFragment as? DepotSearchContainerFragment

    /**
     * Each Koin inject delegate resolves its dependency lazily, on first access rather than at
     * construction.
     */
    private val userManager: UserManager by inject()
    internal val finApiRepository: FinApiRepository by inject()
    internal val openExternalUtil: UrlOpener by inject()
    internal val depotManager: DepotManager by inject()
    /**
     * Assigned in onCreateView; any use before then, such as the text watcher firing, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bankSearchViewModel: FinApiBankSearchViewModel
    /**
     * Nullable, so every view access in this class goes through a safe call and silently does
     * nothing before inflation.
     */
    private var binding: SearchListBinding? = null
    private lateinit var bankSearchAdapter: FinApiBankSearchAdapter
    /**
     * Set in onViewCreated; showSoftKeyboard and hideSoftKeyboard both need it assigned first.
     */
    lateinit var imm: InputMethodManager

    /**
     * Created in onViewCreated and destroyed in onDestroyView, so each view lifetime gets its own
     * recognizer.
     */
    override var speechRecognizer: SpeechRecognizer? = null
    /**
     * True from handleSpeechBegin until end of speech, an error or handleSpeechEnd; the permission
     * callbacks read it to decide which way to toggle.
     */
    override var isListening: Boolean = false

    override var assetName: String = "FinApiBankSearchFragment"

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Every change searches with the whole current text, blank text included. The leading icon
        // shows only for text with a non-whitespace character, so "  " hides it while "ing" shows
        // it. A null sequence hides the icon and starts no search.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.let { it ->
                it.leadingIcon?.let { it ->
                    val isVisible = s?.let {
                        s.isNotBlank()
                    } ?: false
                    it.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
            s?.let { it ->
                bankSearchViewModel.loadSearchResults(it.toString());
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val bankSearchClickHandler: BankSearchClickHandler =
        object : BankSearchClickHandler {
            override fun onBankSearchClick(finApiBankSearch: FinApiBank) {
                hideSoftKeyboard()
                if (userManager.hasWebUser()) {
                    // The coroutine runs in a new scope not bound to the fragment's lifecycle, so
                    // it keeps running after the view is gone; context?.run then simply skips the
                    // toast once the fragment is detached.
                    CoroutineScope(Dispatchers.IO).launch {
                        val finAPiToken =
                            depotManager.getOrRefreshApiToken(true)
                        val result = finAPiToken?.let { finApiRepository.importBank(it, finApiBankSearch) }
                        if (result is Result.Success && result.data.location.isNotEmpty()) {
                            // Only a successful result with a non-empty location opens the
                            // browser; a missing token, a failure or an empty location shows an error.
                            // Opening the form and closing the sheet touch views, so they run
                            // on the main thread.
                            withContext(Dispatchers.Main) {
                                // Back from the form, the depot pages look for the new depots.
                                DepotCustomOverviewFragment.pendingSync = true
                                openExternalUtil.openUrl(result.data.location)
                                depotSearchBottomSheetFragment?.dismiss()
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                context?.run { makeToast(0, getString(R.string.error_network_request)).show() }
                            }
                        }

                    }
                } else {
                    // Without a web user no import is attempted at all.
                    depotSearchBottomSheetFragment?.dismiss()
                }
            }
        }

    /**
     * Null until onCreateView has inflated the binding.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() {
            return binding?.let {
                it.refreshLayout
            }
        }

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = SearchListBinding.inflate(
            inflater,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        ).apply {
            resultsList.layoutManager = FinnetLinearLayoutManager(LinearLayout.VERTICAL)
            // Built directly from the repository on every onCreateView, so a recreated view starts
            // with a fresh view model and empty results.
            bankSearchViewModel = FinApiBankSearchViewModel(finApiRepository)
            bankSearchAdapter = FinApiBankSearchAdapter(bankSearchClickHandler, resultsList)
            resultsList.adapter = bankSearchAdapter
        }
        // Cannot be null here, since binding was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the recognizer's resources; the next onViewCreated creates a new one.
        speechRecognizer?.destroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding?.let { it ->
            it.queryInput?.let { it.addTextChangedListener(textWatcher) }
        }
        binding?.let { it ->
            it.leadingIcon?.setOnClickListener(FinApiBankSearchClickListener(this, 0))
        }

        // Must run before the microphone can start listening, because handleSpeechBegin and
        // handleSpeechEnd dereference speechRecognizer with !!.
        createSpeechRecognizer()

        binding?.let { it ->
            it.trailingIcon?.setOnClickListener(FinApiBankSearchClickListener(this, 1))
        }
        // Observing with viewLifecycleOwner stops adapter updates once the view is destroyed.
        observeData()
        binding?.let { itBinding ->
            itBinding.queryInput?.let {
                // Selecting existing text means the first keystroke replaces it; the keyboard is
                // shown only if the field actually took focus.
                it.selectAll()
                showSoftKeyboard(it)
            }
        }
    }

    // Toggles voice input only when every requested permission was granted
    override var permReqLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var permissionGranted = true
        // A single false entry marks the request as denied; an empty map counts as granted.
        permissions.entries.forEach {
            if (!it.value)
                permissionGranted = false
        }
        if (!permissionGranted) {
            activity?.showErrorSnackbar()
        } else {
            if (isListening) handleSpeechEnd()
            else handleSpeechBegin()
        }
    }

    @SuppressLint("Range")
    override fun handleSpeechEnd() {
        binding?.let { it ->
            it.queryInput?.let { it.setHint(R.string.finapi_search_hint) }
        }

        isListening = false
        // Cancelling stops recognition without waiting for further results.
        speechRecognizer!!.cancel()
    }

    @SuppressLint("Range")
    override fun handleSpeechBegin() {
        binding?.let { it ->
            it.queryInput?.let { it.setText("") }
        }
        binding?.let { it ->
            it.queryInput?.let { it.setHint(R.string.finapi_search_listening) }
        }

        isListening = true
        // The intent from createIntent asks for partial results, so the field fills while the user
        // is still speaking.
        speechRecognizer!!.startListening(createIntent())
    }


    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            // SHOW_IMPLICIT is a soft request that the input method may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }


    @SuppressLint("Range")
    fun observeData() {
        bankSearchViewModel.searchResults.observe(
            viewLifecycleOwner, {
                bankSearchAdapter.setSearchResult(it)
            })
    }


    fun hideSoftKeyboard() {
        // Uses the window token of whichever view in the activity has focus, not necessarily the
        // query field.
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    override fun createSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) {
            }

            override fun onBeginningOfSpeech() {
            }

            override fun onRmsChanged(rmsdB: Float) {
            }

            override fun onBufferReceived(buffer: ByteArray) {
            }

            // End of speech restores the hint and lets the final results arrive; errors also cancel the recognizer.
            override fun onEndOfSpeech() {
                binding?.let { it ->
                    it.queryInput?.let { it.setHint(R.string.finapi_search_hint) }
                }
                isListening = false
            }

            @SuppressLint("Range")
            override fun onError(error: Int) {
                // Errors go through handleSpeechEnd, which also cancels the recognizer, unlike
                // onEndOfSpeech.
                handleSpeechEnd();
            }

            @SuppressLint("Range")
            override fun onResults(results: Bundle) {
                // The first entry is the recognizer's best guess; a missing or empty list leaves
                // the field as it was.
                results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?.let {
                        if (it.size > 0) {
                            val resultBestRecognition: String = it.get(0)
                            binding?.let { it1 ->
                                it1.queryInput
                                    ?.let { it.setText(resultBestRecognition) }
                            }

                        }
                    }
            }

            override fun onPartialResults(partialResults: Bundle) {
                // Each partial result replaces the field text, and through the text watcher starts
                // a new search, so results follow the speech as it is recognized.
                partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?.let {
                        if (it.size > 0) {
                            val resultBestRecognition: String = it.get(0)
                            binding?.let { it1 ->
                                it1.queryInput
                                    ?.let { it.setText(resultBestRecognition) }
                            }

                        }
                    }
            }

            override fun onEvent(eventType: Int, params: Bundle) {
            }

        })
    }

    override fun createIntent(): Intent {
        // Free-form model with partial results enabled, which makes onPartialResults fire; the
        // language is fixed to "de-DE" whatever the device locale.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "de-DE")
        return intent
    }

    override fun tag(): String = TAG;

    companion object {
        const val TAG = "FinApiBankSearchFragment"

        @JvmStatic
        fun onClearClick(fragment: FinApiBankSearchFragment, view: View) {
            // Clearing the text fires the watcher, which searches with an empty query, then the
            // adapter is reset directly through its argument-less setSearchResult.
            fragment.binding?.queryInput?.text?.clear()
            fragment.bankSearchAdapter.setSearchResult()
        }

        @JvmStatic
        fun onMicClick(fragment: FinApiBankSearchFragment, view: View) {
            // The outcome arrives in the permReqLauncher callback registered above.
            fragment.permReqLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
        }

        /** The microphone permission result: voice input toggles only when every permission was granted. */
        @JvmStatic
        fun handleResult(fragment: FinApiBankSearchFragment, permissions: Map<*, *>) {
            // Any value other than exactly true counts as a denial, so a null entry blocks voice
            // input; an empty map toggles it.
            if (permissions.values.any { it != true }) {
                fragment.activity?.showErrorSnackbar()
            } else if (fragment.isListening) {
                fragment.handleSpeechEnd()
            } else {
                fragment.handleSpeechBegin()
            }
        }

        /** The search results observer (CallbackDispatcher kinds 27 and 28), as observeData registers it. */
        @JvmStatic
        fun onSearchResultsChanged(fragment: FinApiBankSearchFragment, searchResults: List<FinApiBank>?) {
            // The !! throws NullPointerException if the LiveData delivers null.
            fragment.bankSearchAdapter.setSearchResult(searchResults!!)
        }
    }

}
