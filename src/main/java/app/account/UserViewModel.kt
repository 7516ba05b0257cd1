/*
 * Shared state for the account screens. Services are resolved lazily from Koin through
 * KoinServiceProvider, and form input and results are exposed as MutableLiveData that the actions
 * and bindings write and read. Text input goes through update methods that clear the field's error
 * and recompute the enable flags for web login and registration. Stored preferences supply the
 * exchange and user name at construction and are written back by the save and update methods.
 * Subclasses supply reload, which reportFailure calls before showing the network error.
 */
package app.account

import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import app.actions.ResourceProvider
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R

abstract class UserViewModel : SnackBarViewModel(), Observable {

    var termsAccepted: Boolean = false
    /**
     * Each lazy is SYNCHRONIZED, so the Koin lookup runs only once even when several threads read
     * it first.
     */
    val userRepositoryLazy: Lazy<Any> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinServiceProvider(this, 0)
    )
    val userManagerLazy: Lazy<Any> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinServiceProvider(this, 1)
    )
    val resourceProviderLazy: Lazy<Any> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinServiceProvider(this, 2)
    )
    /**
     * Id 3 resolves StringCipher, which WebSignInAction uses to encrypt the credentials.
     */
    val textFormatterLazy: Lazy<Any> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinServiceProvider(this, 3)
    )
    @JvmField
    val loggedInState: MutableLiveData<Boolean> = MutableLiveData()
    val loggedInStateObservable get() = loggedInState
    val loginSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val loginSuccessObservable get() = loginSuccess
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val submitEnabledObservable get() = submitEnabled
    val emailError: MutableLiveData<String?> = MutableLiveData()
    val emailErrorObservable get() = emailError
    val passwordError: MutableLiveData<String?> = MutableLiveData()
    val passwordErrorObservable get() = passwordError
    @JvmField
    val registerError: MutableLiveData<String?> = MutableLiveData()
    val registerErrorObservable get() = registerError
    val identityError: MutableLiveData<String?> = MutableLiveData()
    val identityErrorObservable get() = identityError
    val busy: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is read during construction and resolves userManagerLazy at that point. That works
     * because userManagerLazy is declared above and is already initialized.
     */
    val preferredExchange: MutableLiveData<String> = MutableLiveData(
        userManager.preferences.getString("pref_key_preferred_exchange", "")
    )
    val useDefaultExchange: MutableLiveData<Boolean> = MutableLiveData(false)
    val useDefaultExchangeObservable get() = useDefaultExchange
    val canRegister: MutableLiveData<Boolean> = MutableLiveData(false)
    val canRegisterObservable: MutableLiveData<Boolean> get() = canRegister
    val canLogin: MutableLiveData<Boolean> = MutableLiveData(false)
    val depotEntryOrder: MutableLiveData<String> = MutableLiveData("")
    val depotEntryOrderObservable get() = depotEntryOrder
    val fetchError: MutableLiveData<Boolean?> = MutableLiveData()
    val fetchErrorObservable: MutableLiveData<Boolean?> get() = fetchError


    val webRegisterMessage: MutableLiveData<String?> = MutableLiveData()
    val webRegisterMessageObservable get() = webRegisterMessage

    /**
     * It is prefilled with the last name that WebSignInAction saved, while the password always
     * starts empty.
     */
    var webUserName = userManager.preferences.getString("pref_key_web_user_name", "")
    var password = ""
    @JvmField
    var emailConfirmation = ""
    val canSubmitWebLogin: MutableLiveData<Boolean> = MutableLiveData(false)
    val canSubmitWebLoginObservable: MutableLiveData<Boolean> get() = canSubmitWebLogin
    val canRegisterWebUser: MutableLiveData<Boolean> = MutableLiveData(false)
    val canRegisterWebUserObservable: MutableLiveData<Boolean> get() = canRegisterWebUser
    val termsAcceptedState: MutableLiveData<Boolean> = MutableLiveData(false)
    val termsAcceptedStateObservable get() = termsAcceptedState
    val emailValid: MutableLiveData<Boolean> = MutableLiveData(false)
    val emailValidObservable get() = emailValid

    val resources: ResourceProvider get() = resourceProviderLazy.value as ResourceProvider
    val userManager: UserManager
        @JvmName("userManagerValue") get() = userManagerLazy.value as UserManager

    /**
     * The getter form that Kotlin and Java callers both use. Like isLoggedIn(), it takes an empty
     * vararg so that Kotlin resolves it through the Java subclass AuthViewModel.
     */
    fun getUserManager(vararg none: Unit): UserManager = userManager

    /** The signed-in (web) user; an empty user when none is stored. */
    fun getUser(): de.oblefen.net.data.model.User = userManager.getWebUser()

    /**
     * No listener is stored, so bindings see changes only through the LiveData fields.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
    }

    abstract fun reload()

    /**
     * A null value, before any update, counts as logged out.
     */
    val isLoggedIn: Boolean get() = loggedInState.value == true

    /**
     * The same state in the call form most callers use. Through the Java subclass AuthViewModel,
     * Kotlin resolves isLoggedIn() to the property unless the function takes a (here empty)
     * vararg, so it has one.
     */
    @JvmName("isLoggedInNow")
    fun isLoggedIn(vararg none: Unit): Boolean = isLoggedIn

    /** Reads the stored login back into loggedInState, so a login or logout made elsewhere is seen. */
    fun updateLoginState() {
        // This sets value directly rather than posting it, so it has to run on the main thread as
        // LiveData requires.
        loggedInState.value = userManager.isLoggedIn()
    }

    /**
     * The value is persisted first and the LiveData updated second, so observers read a value that
     * is already stored.
     */
    fun updateDepotEntryOrder(newValue: String) {
        val userManager = userManager
        userManager.preferences.putString("pref_key_depot_entry_order", newValue)
        depotEntryOrder.value = newValue
    }

    fun updateWebUserName(newValue: String) {
        webUserName = newValue
        emailError.value = null
        emailValid.value = webUserName.contains('@') and userManager.isValidEmail(webUserName)
        updateWebLoginEnabled()
    }

    /**
     * Both enable flags depend on the password, so both are recomputed.
     */
    fun updatePassword(newValue: String) {
        password = newValue
        passwordError.value = null
        updateRegisterEnabled()
        updateWebLoginEnabled()
    }

    /**
     * The LiveData is updated even when nothing is persisted, so the choice holds on this screen
     * but does not survive a restart.
     */
    fun savePreferredExchange(
        preferredExchange: String,
        preferredExchangeName: String
    ) {
        val userManager = userManager
        with(userManager.preferences) {
            // only persisted when the user opted into a preferred exchange
            if (getBoolean("pref_key_use_preferred_exchange", false)) {
                putString("pref_key_preferred_exchange", preferredExchange)
                putString("pref_key_preferred_exchange_name", preferredExchangeName)
            }
        }
        this.preferredExchange.value = preferredExchange
    }

    /**
     * For example, "abc" passes isValidEmail because it has no '@', so with any non-empty password
     * the web login is enabled.
     */
    fun updateWebLoginEnabled() {
        val userManager = userManager
        val validEmail = userManager.isValidEmail(webUserName)
        val nonEmptyPassword = password.isNotEmpty()
        val enabled = validEmail and nonEmptyPassword
        canSubmitWebLogin.value = enabled
    }

    /**
     * Registration needs a password, a confirmation e-mail and accepted terms, and no e-mail
     * format is checked here. termsAcceptedState copies the plain termsAccepted field, which
     * notifies no one by itself.
     */
    fun updateRegisterEnabled() {
        val nonEmptyPassword = password.isNotEmpty()
        val nonEmptyEmail = emailConfirmation.isNotEmpty()
        val acceptTerms = termsAccepted
        val validData = nonEmptyPassword and nonEmptyEmail and acceptTerms
        termsAcceptedState.value = termsAccepted
        canRegisterWebUser.value = validData
    }

    companion object {
        /**
         * reload runs first to refresh the subclass state, and the network error snackbar is shown
         * after it.
         */
        fun reportFailure(viewModel: UserViewModel) {
            viewModel.reload()
            viewModel.showSnackBarMessage(viewModel.resources.loadString(R.string.errNetwork))
        }
    }
}
