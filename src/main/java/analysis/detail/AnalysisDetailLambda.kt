/*
 * One class carries both observer callbacks of the fragment and picks its action from the index it
 * was built with. For a loaded analysis, it copies the analysis's content ad URL onto the tracking
 * service's top and footer banners. It then adds both banners and then the analysis item to the
 * list presenter. For a loaded share, it maps the instrument entity to a model and opens it from
 * the hosting activity.
 */
package analysis.detail

import app.instrument.InstrumentMapper
import navigation.openInstrument
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.JsonAnalysisWrapper

/**
 * Observer callbacks of [AnalysisDetailFragment]: index 0 shows a loaded analysis together with its
 * banners, any other index opens the loaded instrument.
 */
class AnalysisDetailLambda(private val fragment: AnalysisDetailFragment, private val switchingField: Int) :
        (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (switchingField) {
            0 -> {
                // Index 0 is only given the analysis LiveData, so the value is always a
                // JsonAnalysisWrapper here.
                val wrapper = value as JsonAnalysisWrapper
                val analysis = wrapper.analysis
                fragment.trackingService
                // Both banners get the URL before they are added below, so each added banner
                // carries this analysis's URL.
                fragment.trackingService.analysisDetailTopBanner.contentAdUrl = analysis.contentAdUrl
                fragment.trackingService
                fragment.trackingService.analysisDetailFooterBanner.contentAdUrl = analysis.contentAdUrl
                fragment.adapter.getPresenter().addBannerAdTop(fragment.trackingService.analysisDetailTopBanner)
                fragment.adapter.getPresenter().addBannerAdFooter(fragment.trackingService.analysisDetailFooterBanner)
                val listAdapter = fragment.adapter.getPresenter()
                // The item is added after both banners and takes its slot value from the same
                // presenter's singleItem.
                listAdapter.addItem(CommonViewType.Analysis(
                        listAdapter.singleItem,
                        wrapper
                ))
            }
            else -> {
                val instrument = value as Instrument?
                val activity = fragment.activity
                // If the fragment is detached, the loaded share is dropped and nothing opens.
                if (activity != null) {
                    val mapper = fragment.instrumentViewModel.value as InstrumentMapper
                    // The instrument must be non-null here, since `!!` throws on null.
                    activity.openInstrument(mapper.toModel(instrument!!))
                }
            }
        }
    }

}
