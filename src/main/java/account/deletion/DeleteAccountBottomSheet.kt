/*
 * Bottom sheet for the account-deletion flow. onCreateView inflates and stores its binding, and
 * onViewCreated then runs the base setupView and attaches a touch handler to the action button.
 * Its repositories come from Koin lazily on first access. errorText, loading and isError hold
 * state for the layout and start as null, false and false.
 */
package account.deletion

import accountsettings.DeleteAccountHost
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.lifecycle.MutableLiveData
import app.ui.binding.ButtonBinding
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import base.viewmodel.SnackBarViewModel

class DeleteAccountBottomSheet(val host: DeleteAccountHost?) : BaseDepotBottomSheetFragment<ButtonBinding>() {

    /**
     * Needed when the framework recreates the fragment; host is then null.
     */
    constructor() : this(null)

    override val shouldTrack = false

    override val viewModel: SnackBarViewModel? = null

    override val assetName: String = "DeleteAccountBottomSheet"

    var buttonBinding: ButtonBinding? = null

    /**
     * Reads return the binding stored by onCreateView; any assignment clears it to null, whatever
     * value is passed.
     */
    override var binding: ButtonBinding?
        get() = this.buttonBinding
        set(value) {
            this.buttonBinding = null
        }

    val userApiRepository: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 0))

    /**
     * Resolves a UserManager through KoinLazyProvider kind 1.
     */
    val accountViewModel: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 1))

    val httpApi: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 2))

    @JvmField
    var slideAnimator: ViewPropertyAnimator? = null

    /** The outcome of the delete request, shown by the sheet's layout. */
    val errorText = MutableLiveData<String?>()
    val loading = MutableLiveData(false)
    val isError = MutableLiveData(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = c0.o_2.j<ButtonBinding>(inflater, 2131558450, container, false, null)
        binding.r(this)

        this.buttonBinding = binding

        return binding.e
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        // Runs after setupView, once onCreateView has stored the binding; the safe call skips it
        // when there is none.
        buttonBinding?.actionButton?.setOnTouchListener(TouchHandler(this, 0))
    }

}
