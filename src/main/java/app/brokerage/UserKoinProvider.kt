/*
 * Resolves a Koin dependency through BaseDefinitionsViewModel: index 0 yields ResourceReader, and
 * any other index yields UserManager.
 */
package app.brokerage

import app.account.UserManager
import app.actions.ResourceReader
import org.koin.core.component.get

class UserKoinProvider(private val owner: BaseDefinitionsViewModel, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when(index) {
        0 -> owner.get<ResourceReader>()
        else -> owner.get<UserManager>()
    }
}
