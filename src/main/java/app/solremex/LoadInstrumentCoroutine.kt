package app.solremex

import Cb.j_2

import Ub.L_2

import androidx.fragment.app.N_2

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.InstrumentRepository

import coroutine.dispatch.C_2
import coroutine.dispatch.E_2

import jd.n_2

import mapper.InstrumentMapper

import wb.y_2

class LoadInstrumentCoroutine(
    completion: Ab.d_2?,
    @JvmField val mapper: InstrumentMapper,
    @JvmField val activity: N_2,
    @JvmField val instrument: Instrument
) : j_2(2, completion), Kb.c_2 {

    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Ab.d_2?): Ab.d_2 {
        val loadInstrumentCoroutine =
            LoadInstrumentCoroutine(completion, mapper, activity, instrument)
        loadInstrumentCoroutine.scope = value
        return loadInstrumentCoroutine
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as C_2?, completion as Ab.d_2?) as LoadInstrumentCoroutine).invokeSuspend(y_2.a)
    }

    /**
     * Label 0 starts the load; label 1 resumes with the repository result; any other label throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended: Any = Bb.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                com.bumptech.glide.d_2.y(result)
                val coroutineScope = scope as C_2?
                val isin = instrument.baseData.isin
                val instrumentRepository: InstrumentRepository =
                    com.bumptech.glide.c_2.D(wb.h_2.SYNCHRONIZED, L_2(activity, 22))
                        .getValue() as InstrumentRepository
                // Scope and label are saved before the call so a resumed run can find them.
                scope = coroutineScope
                label = 1
                val shareByIsin: Any? = instrumentRepository.getShareByIsin(
                    false, isin, this
                )
                // On suspension the marker is returned, and the result later arrives through the
                // label 1 branch.
                if (shareByIsin === coroutineSuspended) {
                    return coroutineSuspended
                }
                return handleResult(coroutineScope, shareByIsin)
            }
            1 -> {
                val coroutineScope = scope as C_2?
                com.bumptech.glide.d_2.y(result)
                return handleResult(coroutineScope, result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun handleResult(coroutineScope: C_2?, result: Any?): Any? {
        // Only a Success shows the sheet; every other result ends the coroutine silently.
        if (result is Result.Success<*>) {
            val data = result.data as de.oblefen.net.data.local.room.entity.Instrument
            val instrument = InstrumentMapper.toModel(data)
            // The sheet is launched in the captured scope with the n_2.a context as a separate
            // coroutine.
            E_2.v(coroutineScope, n_2.a, null, ShowSolreMexCoroutine(null, activity, instrument), 2)
        }
        return y_2.a
    }
}
