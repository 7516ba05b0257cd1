/*
 * Lists an instrument's video feed using a ShareDetailViewModel whose factory comes from
 * LambdaDispatcher tag 0. loadData and refreshData both launch a VideoLoadTask in the view model's
 * scope for the current instrument id. loadData passes the caller's flag and the current time,
 * while refreshData passes false and the given date. observeData binds the view model's videos to
 * the view lifecycle, and onDataLoaded writes the info box title and text through the adapter's
 * holder.
 */
package app.fragments

import ui.listviewmodel.VideoFeedListViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.arbitrage.index.ProviderLambda
import app.arbitrage.index.ViewModelOwnerLambda
import androidx.recyclerview.widget.RecyclerView
import callbacks.ObserverLambdaDispatcher
import com.bumptech.glide.c_2
import coroutine.dispatch.CoroutineLauncher
import infobox.VideoInfoBoxViewHolder
import lazyviewmodel.LazyViewModel
import listeners.DataRefreshListener
import listfragments.BaseListFragment
import observers.FunctionObserver
import base.viewmodel.SnackBarViewModel
import java.util.Date
import de.oblefen.net.R

class VideoListFragment : BaseListFragment<VideoFeedListViewModel, VideoInfoBoxViewHolder>(), DataRefreshListener {
    override lateinit var adapter: VideoFeedListViewModel
    private val viewModelLazy: LazyViewModel<ShareDetailViewModel>
    override var assetName: String

    override fun getViewModel(): SnackBarViewModel = viewModelLazy.value

    init {
        // Tag 0 of LambdaDispatcher casts this fragment and builds its view model factory through
        // ViewModelFactories.create.
        val factoryProducer = LambdaDispatcher(this, 0)
        val ownerProducer = ProviderLambda(this, 20)
        val owner = c_2.D(LazyThreadSafetyMode.NONE, ProviderLambda(ownerProducer, 21))
        val viewModelClass = ShareDetailViewModel::class
        val storeProducer = ViewModelOwnerLambda(owner, 14)
        val extrasProducer = ViewModelOwnerLambda(owner, 15)
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = LazyViewModel(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer as () -> ViewModelProvider.Factory, extrasProducer as () -> CreationExtras)
        assetName = resourcesUtil.getString(R.string.s5_string_040a) + "_VideoListFragment"
    }

    override fun tag(): String {
        return "VideoListFragment"
    }

    override fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): VideoFeedListViewModel {
        // viewLifecycleOwner throws if the fragment has no view, so this must run while the view
        // exists.
        val viewLifecycle = viewLifecycleOwner
        val lifecycleOwner = viewLifecycle.lifecycle
        val created = VideoFeedListViewModel(activity, lifecycleOwner, recyclerView, this)
        adapter = created
        return created
    }

    override fun onDataLoaded() {
        // The holder value is cast each time, so it must be a VideoInfoBoxViewHolder whenever the
        // span is visible, or a ClassCastException follows.
        if (getInfoBoxTextSpan().visible) {
            (adapter.infoBoxHolder.value as VideoInfoBoxViewHolder).setTitle(getInfoBoxTextSpan().title())
            (adapter.infoBoxHolder.value as VideoInfoBoxViewHolder).setText(getInfoBoxTextSpan().text())
        }
    }

    override fun loadData(z: Boolean) {
        super.loadData(z)
        val value = viewModelLazy.value
        val id = instrument.baseData.id
        // The current time is passed as the task's date, unlike refreshData, which forwards the
        // caller's date.
        val date = Date()
        CoroutineLauncher.launch(value.viewModelScope, null, null, VideoLoadTask(value, z, id, date, null), 3)
    }

    override fun observeData() {
        viewModelLazy.value.videos.observe(
            viewLifecycleOwner,
            FunctionObserver(ObserverLambdaDispatcher(this, 24), 16)
        )
    }

    override fun refreshData(integer: Int?, date: Date?) {
        // A null date skips both the reload and trackScreen; the integer argument is never read
        // here.
        if (date != null) {
            val value = viewModelLazy.value
            val id = instrument.baseData.id
            CoroutineLauncher.launch(value.viewModelScope, null, null, VideoLoadTask(value, false, id, date, null), 3)
            trackScreen()
        }
    }
}
