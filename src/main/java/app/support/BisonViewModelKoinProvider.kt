/*
 * Maps the view model's lazy index to a Koin lookup by type for 0 to 4, and any other index,
 * including 5, to HttpApi; the caller casts the result to the type it expects.
 */
package app.support

import android.content.Context
import app.actions.BisonCredentialsExpiry
import app.actions.BisonCredentialsStore
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import de.oblefen.net.data.remote.service.HttpApi

// Resolves the dependency with the given index from Koin.
class BisonViewModelKoinProvider(private val owner : BisonViewModel, private val index : Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when(index){
            0 -> owner.getKoin().get<ResourceReader>()
            1 -> owner.getKoin().get<BisonCredentialsExpiry>()
            2 -> owner.getKoin().get<BisonCredentialsStore>()
            3 -> owner.getKoin().get<RemoteConfigSetup>()
            4 -> owner.getKoin().get<Context>()
            else -> owner.getKoin().get<HttpApi>()
        }
    }
}
