/*
 * Binds a video list and its header on top of PushAwareAdapter, taking both from the items by
 * exact class. Each video row maps its adapter position to an index in the video list, fills
 * title, relative date, image and two click targets, and asks the VideoListFragment for more data
 * when the list reports that loading is due. Any other holder or view type goes to the superclass.
 */
package app.instrument.feed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.PushAwareAdapter
import app.core.TaggedAdapter
import app.fragments.VideoListFragment
import app.instruments.ui.HeaderViewHolder
import app.ui.binding.CardItemBindingBase
import app.ui.binding.ListItemBindingBase
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.JsonVideo
import images.loadImage
import java.util.Date

class VideoFeedAdapter(
    val fragment: FragmentActivity,
    fragmentLifecycleOwner: Lifecycle,
    recyclerView: RecyclerView,
    val videoListener: VideoListFragment
) : PushAwareAdapter(fragment, fragmentLifecycleOwner, recyclerView) {

    val noneViewType = -1
    val headerViewType = 1
    val placeholderViewType = 2
    val videoViewType = 3

    /**
     * Reports view type 3, which onCreateViewHolder builds as a video card row.
     */
    override fun getFooterViewType() = videoViewType

    override fun getMrecViewType() = noneViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoItemHolder -> {
                val videoList = items.first {
                    it.javaClass == CommonViewType.VideoList::class.java
                } as CommonViewType.VideoList
                // The VideoList item starts at adapter position currentPosition, so with
                // currentPosition 1 the row at position 4 shows video index 3.
                val listPosition = position - videoList.currentPosition
                val video = videoList.videos[listPosition] as JsonVideo
                val binding1 = holder.binding
                binding1.title = video.title
                binding1.subtitle = holder.lazyKoin.value.formatRelative(Date(video.date))
                // Both listeners carry the same video; 0 goes to the row layout and 1 to the card.
                val onClickListener = VideoClickListener(holder.presenter, video, 0)
                binding1.rootLayout.setOnClickListener(onClickListener)
                val onClickListener2 = VideoClickListener(holder.presenter, video, 1)
                binding1.cardView.setOnClickListener(onClickListener2)
                // An empty image URL hides the whole card, so no earlier image stays visible on a
                // recycled row.
                if (video.imageUrl.length > 0) {
                    binding1.cardView.visibility = View.VISIBLE
                    binding1.imageView.loadImage(video.imageUrl)
                } else binding1.cardView.visibility = View.GONE

                binding1.executePendingBindings()
                // Request older videos once the list reaches the loading threshold
                if (videoList.canLoadItems(
                        listPosition,
                        (videoList.videos[listPosition] as JsonVideo).date
                    )
                ) videoListener.let {
                    // refreshData receives null and the date of the video bound at this row, the
                    // same date given to canLoadItems.
                    val before = Date((videoList.videos[listPosition] as JsonVideo).date)
                    it.refreshData(null, before)
                }
            }

            is HeaderViewHolder -> {
                val headerContent = items.first {
                    it.javaClass == CommonViewType.Header::class.java
                } as CommonViewType.Header
                holder.bindHeaderName(headerContent.headerName)
            }

            else -> super.onBindViewHolder(holder, position)
        }

    }

    /**
     * View type 500 builds a header row and 3 a video card whose holder gets a TaggedAdapter made
     * from this adapter and 20.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            500 -> {
                val itemLayoutBinding = ListItemBindingBase.inflate(inflater, parent, false)
                viewHolder = HeaderViewHolder(itemLayoutBinding)
            }

            3 -> {
                val itemLayoutBinding = CardItemBindingBase.inflate(inflater, parent, false)
                viewHolder = VideoItemHolder(itemLayoutBinding, TaggedAdapter(this, 20))
            }

            else -> viewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return viewHolder
    }
}
