package biometrics

import android.hardware.biometrics.BiometricPrompt
import android.security.identity.IdentityCredential

/** Makes the platform's biometric crypto object of an identity credential (API 30). */
object CryptoObjectApi30 {
    @Suppress("DEPRECATION")
    fun fromIdentityCredential(credential: IdentityCredential): BiometricPrompt.CryptoObject = BiometricPrompt.CryptoObject(credential)
}
