package app.biometric

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.PromptInfo
import app.actions.PreferenceStore
import app.actions.PushAlertManager
import app.actions.ResourceProvider
import com.google.gson.Gson
import de.oblefen.net.R
import de.oblefen.net.data.model.User
import de.oblefen.net.ui.activity.MainActivity
import java.text.ParseException
import oc.d_2
import O.b_2
import J.b_2 as Api28Executors
import R.d_2 as MainHandlerExecutor
import t.m_2
import t.r_2
import t.n_2
import t.v_2

class BiometricHelper(
    private val prefs: PreferenceStore,
    private val resources: ResourceProvider,
) {

    var authenticated = false

    /**
     * Both keys get the same value; because the first-enroll key is written even when disabling,
     * isFirstEnroll() turns false after any call.
     */
    fun setBiometricEnabled(enabled: Boolean) {
        prefs.putBoolean("pref_key_biometric_auth", enabled)
        prefs.putBoolean("pref_key_biometric_first_enroll", enabled)
    }

    /**
     * Only the key's presence counts, not its stored value.
     */
    fun isFirstEnroll() =
        !prefs.contains("pref_key_biometric_first_enroll")

    /**
     * True only when the activity is active, the app was not reopened from a push alert, the
     * helper is not already authenticated on resume, the capability check returns 0 and a stored
     * user has a non-empty password.
     */
    fun canUseBiometric(context: Context, isResumed: Boolean): Boolean {
        if (MainActivity.isActive && !PushAlertManager.isAppReOpened && (!isResumed || !authenticated)) {
            var biometricBundle = d_2(b_2(context, 7)).b(15)

            if (biometricBundle == 0) {
                // An empty default skips parsing when no user is stored.
                val userJson = prefs.getString("UserDataStore.SERIALIZED_WEB_USER_KEY", "")

                if (userJson.isNotEmpty()) {
                    try {
                        val user = Gson().fromJson(userJson, User::class.java)
                        val password = user.password

                        return (!password.isNullOrEmpty()
                                && (isFirstEnroll() || prefs.getBoolean("pref_key_biometric_auth", false)))
                    } catch (e: ParseException) {}
                }
            }

            return false
        }

        return false
    }

    fun authenticate(
        fragment: Fragment,
        callback: com.bumptech.glide.d_2,
        isResumed: Boolean,
    ): Boolean {
        // The return value is eligibility only; the prompt can still be skipped below with just a
        // log entry.
        val canUseBiometric = canUseBiometric(fragment.requireContext(), isResumed)

        if (canUseBiometric) {
            val activity = fragment.activity

            if (activity != null) {
                // Below API 28 the callbacks are posted through a Handler on the main looper.
                val executor = if (Build.VERSION.SDK_INT >= 28) {
                    Api28Executors.a(activity)
                } else {
                    val mainLooper = activity.getMainLooper()
                    val handler = Handler(mainLooper)
                    MainHandlerExecutor(handler, 0)
                }

                if (executor != null) {
                    val fragmentActivity = fragment.activity
                    val fragmentManager = fragment.getChildFragmentManager()
                    var biometricViewModel: v_2? = null

                    if (fragmentActivity != null) {
                        // Scoped to the activity's store, so the instance outlives this fragment.
                        val providedViewModel =
                            ViewModelProvider(
                                fragmentActivity.viewModelStore,
                                fragmentActivity.defaultViewModelProviderFactory,
                                fragmentActivity.defaultViewModelCreationExtras
                            )[v_2::class.java]
                        biometricViewModel = providedViewModel
                    }

                    if (biometricViewModel != null) {
                        val observer = r_2(biometricViewModel)
                        fragment.lifecycle.addObserver(observer)
                    }

                    if (biometricViewModel != null) {
                        val clientExecutor = executor
                        // Executor and callback must be on the view model before the prompt
                        // starts.
                        biometricViewModel.a = clientExecutor
                        val clientCallback = callback
                        biometricViewModel.b = clientCallback
                    }

                    val resourceProvider = resources

                    // Negative button text depends on first enrollment, as the subtitle does
                    // below; the title never changes.
                    var string = resources.loadString(R.string.biometric_authenticate_text)

                    if (!isFirstEnroll()) {
                        string = resourceProvider.loadString(R.string.biometric_enable_prompt_text)
                    }

                    val stringResId = if (!isFirstEnroll()) R.string.biometric_enable_prompt_title
                            else R.string.new_biometric_enable_prompt_title

                    val string1 = resourceProvider.loadString(R.string.biometric_enter_password)
                    val string2 = resourceProvider.loadString(stringResId)

                    // These checks throw to the caller rather than logging, in the order title,
                    // authenticator combination, negative text.
                    if (TextUtils.isEmpty(string1)) {
                        throw IllegalArgumentException("Title must be set and non-empty.")
                    }

                    if (!com.bumptech.glide.c_2.C(0)) {
                        val msg = "Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": 0"
                        throw IllegalArgumentException(msg)
                    }

                    if (TextUtils.isEmpty(string)) {
                        throw IllegalArgumentException("Negative text must be set and non-empty.")
                    }

                    val isEmpty = TextUtils.isEmpty(string)
                    val promptInfo = PromptInfo(0)
                    promptInfo.subtitle = string2
                    promptInfo.negativeButtonText = string
                    promptInfo.title = string1

                    // Committing a transaction after state is saved throws, so these cases only
                    // log and return.
                    if (fragmentManager == null) {
                        val msg = "Unable to start authentication. Client fragment manager was null."
                        Log.e("BiometricPromptCompat", msg)
                    } else if (fragmentManager.isStateSaved) {
                        val msg = "Unable to start authentication. Called after onSaveInstanceState()."
                        Log.e("BiometricPromptCompat", msg)
                    } else {
                        // Reusing the fragment found by tag avoids adding a second one on repeated
                        // calls.
                        var biometricFragment =
                            fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as n_2?

                        if (biometricFragment == null) {
                            biometricFragment = n_2()

                            val backStackRecord = androidx.fragment.app.a_2(fragmentManager)
                            backStackRecord.d(0, biometricFragment, "androidx.biometric.BiometricFragment", 1)
                            backStackRecord.h(true, true)

                            // Runs the add immediately so the fragment is attached before its
                            // activity is read.
                            fragmentManager.executePendingTransactions()
                        }

                        var clientActivity = biometricFragment.activity

                        if (clientActivity == null) {
                            val msg = "Not launching prompt. Client activity was null."
                            Log.e("BiometricFragment", msg)
                        } else {
                            val canceledViewModel = biometricFragment.b

                            canceledViewModel.c = promptInfo
                            // The view model can come from an earlier call, so stale values are
                            // cleared or overwritten here.
                            canceledViewModel.d = null

                            if (biometricFragment.z()) {
                                biometricFragment.b.h = biometricFragment.getString(R.string.confirm_credential_description)
                            } else {
                                biometricFragment.b.h = null
                            }

                            if (!biometricFragment.z() || d_2(b_2(clientActivity, 7)).b(255) == 0) {
                                if (biometricFragment.b.m) {
                                    val runnable = m_2(biometricFragment)
                                    biometricFragment.a.postDelayed(runnable, 600L)
                                } else {
                                    biometricFragment.G()
                                }
                            } else {
                                biometricFragment.b.k = true
                                biometricFragment.B()
                            }
                        }
                    }

                    return canUseBiometric
                }
            }
        }

        return canUseBiometric
    }
}
