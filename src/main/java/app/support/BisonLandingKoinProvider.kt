package app.support

import app.actions.ClickTracker
import app.actions.RemoteConfigSetup

// Resolves the dependency with the given index from Koin.
class BisonLandingKoinProvider(private val owner : BisonLandingFragment, private val index : Int) : Function0<Any?> {

    /**
     * Index 0 gives ClickTracker. Every other index gives RemoteConfigSetup, matching the two lazy
     * fields in BisonLandingFragment.
     */
    override fun invoke(): Any? {
        return when(index){
            0 -> owner.getKoin().get<ClickTracker>()
            else -> owner.getKoin().get<RemoteConfigSetup>()
        }
    }
}
