/*
 * Wraps a Cipher, Signature or Mac in a new platform BiometricPrompt.CryptoObject.
 * BiometricPrompt.authenticate takes that object to tie the authentication to it.
 */
package biometrics

import android.hardware.biometrics.BiometricPrompt
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

/** Makes the platform's biometric crypto objects (API 28). */
object CryptoObjectApi28 {
    fun fromCipher(cipher: Cipher): BiometricPrompt.CryptoObject = BiometricPrompt.CryptoObject(cipher)

    fun fromSignature(signature: Signature): BiometricPrompt.CryptoObject = BiometricPrompt.CryptoObject(signature)

    fun fromMac(mac: Mac): BiometricPrompt.CryptoObject = BiometricPrompt.CryptoObject(mac)
}
