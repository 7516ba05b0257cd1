/*
 * Hosts a pager with one crypto list for each quote currency, and a search field whose typed or
 * spoken text is published through searchText for the lists to read. onCreateView inflates the
 * binding. onViewCreated wires up the pager, tabs, search field, icons and speech recognizer.
 * onDestroyView detaches the watcher, destroys the recognizer and drops the binding. The binding
 * and the recognizer exist only between those view callbacks, so every use of them goes through a
 * null check.
 */
package crypto.fragments

import android.os.Bundle
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.ui.binding.TabEditBinding
import com.google.android.material.tabs.TabLayoutMediator
import de.oblefen.net.R

/**
 * The crypto tab of the main screen: one list a quote currency in a pager, filtered by the text
 * typed or spoken into the search field (the lists read searchTextLiveData).
 */
class CryptoMainFragment : Fragment() {
    var binding: TabEditBinding? = null
    /**
     * handleSpeechEnd sets this back to false when a recognition ends.
     */
    var isListening = false
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * Filled in onViewCreated from crypto_tab_titles; reading it before then throws, since it is
     * lateinit.
     */
    lateinit var tabTitles: Array<String>

    /**
     * Starts as an empty string, so readers see no filter until the first edit.
     */
    val searchText = MutableLiveData("")
    val searchTextLiveData: LiveData<String> get() = searchText

    /** Asks for the microphone; SpeechPermissionCallback starts or stops listening. */
    val speechLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), SpeechPermissionCallback(this))

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is published as the empty string.
            searchText.value = s?.toString() ?: ""
        }
    }

    /**
     * Restores the search hint, clears the listening flag and cancels any recognition in progress;
     * with no view or recognizer, the null-safe calls skip those steps.
     */
    fun handleSpeechEnd() {
        binding?.inputField?.setHint(R.string.cryptocurrencies)
        isListening = false
        speechRecognizer?.cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<TabEditBinding>(inflater, R.layout.fragment_crypto_main, container, false)
        // Kept in the field so that later callbacks and onDestroyView can reach the views.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if onCreateView left no binding.
        val binding = binding ?: return
        tabTitles = resources.getStringArray(R.array.crypto_tab_titles)
        binding.pager.adapter = CryptoPageAdapter(this, resources.getStringArray(R.array.crypto_tab_currencies))
        TabLayoutMediator(binding.tabBar, binding.pager, SpeechPermissionCallback(this)).attach()
        binding.tabBar.addOnTabSelectedListener(TabSelectionListener(binding, 0))
        binding.inputField.setHint(R.string.cryptocurrencies)
        binding.inputField.addTextChangedListener(textWatcher)
        binding.leftIcon.setOnClickListener(ClickDispatcher(this, 1))
        binding.rightIcon.setOnClickListener(ClickHandler(3, binding, this))
        // A new recognizer is made for each view and destroyed in onDestroyView.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
        speechRecognizer?.setRecognitionListener(SpeechRecognitionListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the watcher and clearing the binding leaves the fragment holding no reference
        // to the destroyed views.
        binding?.inputField?.removeTextChangedListener(textWatcher)
        speechRecognizer?.destroy()
        speechRecognizer = null
        binding = null
    }
}
