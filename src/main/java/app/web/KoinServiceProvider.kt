package app.web

import app.actions.PrefsStore
import crypto.AesCrypto

class KoinServiceProvider(
    val owner: ZeroLoginFragment,
    val kind: Int
) : Kb.a_2 {
    
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.getKoin().a.d.a(PrefsStore::class, null, null)
            else -> owner.getKoin().a.d.a(AesCrypto::class, null, null)
        }
    }
}
