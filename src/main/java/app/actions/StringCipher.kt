package app.actions

import android.content.Context
import android.util.Base64
import data.ConstantFactory
import de.oblefen.net.R
import org.koin.core.context.GlobalContext
import javax.crypto.Cipher

/**
 * Encrypts the user's e-mail and password (AES/CBC, Base64) before they are stored or sent to the API.
 * The ciphers come from ConstantFactory cases 2 and 3; the key and IV are settings
 * (string_cipher_first_key / string_cipher_second_key) that the API replacement server shares.
 */
class StringCipher {
    private val encryptCipher = lazy(ConstantFactory(2))
    private val decryptCipher = lazy(ConstantFactory(3))

    @Synchronized
    fun encrypt(text: String): String = Base64.encodeToString(
        (encryptCipher.value as Cipher).doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    @Synchronized
    fun decrypt(text: String): String = String(
        (decryptCipher.value as Cipher).doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)

    companion object {
        @JvmField val firstKey: ByteArray = setting(R.string.string_cipher_first_key)
        @JvmField val secondKey: ByteArray = setting(R.string.string_cipher_second_key)

        /** A hex setting from the app's resources, read through the Context Koin holds. */
        private fun setting(id: Int): ByteArray = GlobalContext.get().get<Context>().getString(id)
            .chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
