/*
 * Encrypts and decrypts UTF-8 text with AES/CBC and returns Base64 without padding, or an empty
 * string on empty input or any exception. The key is derived from the caller's identifier by
 * deriveKey. One stored 16-byte IV is reused for every call, so text decrypts only while that IV
 * is unchanged. settingsStore must be assigned before any method runs.
 */
package crypto

import app.actions.PrefsStore
import android.util.Base64
import android.util.Log
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.KeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AesCrypto constructor(){
    /**
     * If this is unset, encrypt and decrypt catch the access exception and return "", but a direct
     * call to getOrCreateSecretIv throws it.
     */
    lateinit var settingsStore: PrefsStore

    // Returns the stored IV, creating and persisting a random one on first use
    fun getOrCreateSecretIv(): ByteArray {
        val secretIvBase64 = settingsStore.getString("zero_secret_key", "")
        // A missing entry reads as the "" default and triggers creation; the new IV is saved
        // before it is returned, so later calls decode the same bytes.
        return if (secretIvBase64.isEmpty()) {
            val secretIv = ByteArray(16)
            val random = SecureRandom()
            random.nextBytes(secretIv)

            // Decoding must use the same NO_PADDING flag; 16 bytes encode to 22 characters.
            val newSecretIvBase64 = Base64.encodeToString(secretIv, Base64.NO_PADDING)
            settingsStore.putString("zero_secret_key", newSecretIvBase64)
            secretIv
        } else {
            Base64.decode(secretIvBase64, Base64.NO_PADDING)
        }
    }

    fun decrypt(identifier: String, encrpytText: String): String {
        return try {
            if (identifier.isEmpty() || encrpytText.isEmpty()) return ""

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val secretIv = getOrCreateSecretIv()

            // A null key from deriveKey makes init throw, and a wrong identifier or changed IV
            // usually fails the padding check in doFinal; either way the catch returns "".
            cipher.init(
                Cipher.DECRYPT_MODE, deriveKey(identifier), IvParameterSpec(secretIv))
            String(cipher.doFinal(Base64.decode(encrpytText, Base64.NO_PADDING)), Charsets.UTF_8)
        } catch (e: Exception) {
            Log.e("Zero", e.message, e)
            ""
        }
    }

    fun encrypt(identifier: String, encrpytText: String): String {
        try {
            if (identifier.isEmpty() || encrpytText.isEmpty()) return ""

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val secretIv = getOrCreateSecretIv()

            cipher.init(Cipher.ENCRYPT_MODE, deriveKey(identifier), IvParameterSpec(secretIv))
            return Base64.encodeToString(cipher.doFinal(encrpytText.toByteArray(Charsets.UTF_8)),
                    Base64.NO_PADDING
            )
        } catch (e: Exception) {
            Log.e("Zero", e.message, e)
            return ""
        }
    }

    companion object {

        /**
         * Backslashes are doubled first so the ones added by later replacements stay single; a tab
         * becomes backslash plus t, and it's becomes it\'s.
         */
        fun escape(text: String): String {
            return text
                    .replace("\\", "\\\\")
                    .replace("\t", "\\t")
                    .replace("\b", "\\b")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r")
                    .replace("\u000C", "\\f")
                    .replace("'", "\\'")
                    .replace("\"", "\\\"")
        }

        /**
         * Runs PBKDF2 with a fixed salt and 65536 iterations for 128 bits, a 16-byte AES key, so
         * one identifier always gives the same key. Falls back to HMAC-SHA1 when HMAC-SHA256 is
         * missing and returns null on failure.
         */
        fun deriveKey(secretKey: String): SecretKeySpec? {
            try {
                val factory: SecretKeyFactory = try {
                    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                } catch (e: NoSuchAlgorithmException) {
                    SecretKeyFactory.getInstance("PBKDF2withHmacSHA1")
                }
                val spec: KeySpec = PBEKeySpec(
                        secretKey.toCharArray(),
                        "zero!2021".toByteArray(Charsets.UTF_8),
                        65536,
                        128)
                val pathHash: ByteArray = factory.generateSecret(spec).encoded
                return SecretKeySpec(pathHash, "AES")

            } catch (e: Exception) {
                Log.e("Zero", e.message, e)
            }
            return null
        }
    }
}
