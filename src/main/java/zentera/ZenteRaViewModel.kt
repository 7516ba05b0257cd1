/*
 * Holds a bond detail screen's data as pairs: a public mutable LiveData that callers write, and a
 * read-only view of it that screens observe.
 */
package zentera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.task.GetBondDetailUseCase
import org.koin.core.component.inject

/** A bond's detail: the bond, its facts grouped by headline and its quote (calrolin) facts. */
class ZenteRaViewModel : SnackBarViewModel() {
    /**
     * Koin's inject is lazy, so the use case is only looked up on first use.
     */
    val detailUseCase: GetBondDetailUseCase by inject()

    /**
     * Each getter below returns its own mutable field, so a value posted there reaches every
     * observer of the getter.
     */
    val _bondDetail = MutableLiveData<Instrument>()
    val bondDetail: LiveData<Instrument> get() = _bondDetail
    val _factsByHeadline = MutableLiveData<List<FactWrapper>>()
    val factsByHeadline: LiveData<List<FactWrapper>> get() = _factsByHeadline
    val _bondFacts = MutableLiveData<List<FactWrapper>>()
    val bondFacts: LiveData<List<FactWrapper>> get() = _bondFacts
    val _calrolin = MutableLiveData<List<FactWrapper>>()
    val calrolin: LiveData<List<FactWrapper>> get() = _calrolin
}
