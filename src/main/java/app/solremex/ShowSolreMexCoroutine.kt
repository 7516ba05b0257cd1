package app.solremex

import Cb.j_2

import androidx.fragment.app.N_2

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.solremex.SolreMexBottomSheetFragment

import coroutine.dispatch.C_2

import wb.y_2

class ShowSolreMexCoroutine(
    continuation: Ab.d_2?,
    @JvmField val activity: N_2,
    @JvmField val instrument: Instrument
) : j_2(2, continuation), Kb.c_2 {

    override fun create(value: Any?, completion: Ab.d_2?): Ab.d_2 {
        return ShowSolreMexCoroutine(completion, activity, instrument)
    }

    /**
     * Builds a fresh instance and runs its body at once; nothing in the body suspends.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val coroutine = create(value as C_2?, completion as Ab.d_2?) as ShowSolreMexCoroutine
        coroutine.invokeSuspend(y_2.a)
        return y_2.a
    }

    override fun invokeSuspend(result: Any?): Any? {
        com.bumptech.glide.d_2.y(result)
        // This tag identifies the sheet in the activity's fragment manager.
        SolreMexBottomSheetFragment.newInstance(instrument)
            .show(activity.supportFragmentManager, "SolreMexBottomSheetFragment")
        return y_2.a
    }
}
