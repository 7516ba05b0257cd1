package ads

import androidx.lifecycle.Lifecycle
import app.ui.binding.ContainerBinding

/** The banner rows at the top, in the middle (MREC) and at the foot of a list. */
class BannerTopViewHolder(fragmentLifecycle: Lifecycle, binding: ContainerBinding) : AdViewHolder(fragmentLifecycle, binding)

class BannerMrecViewHolder(fragmentLifecycle: Lifecycle, binding: ContainerBinding) : AdViewHolder(fragmentLifecycle, binding)

class BannerAdFooterViewHolder(fragmentLifecycle: Lifecycle, binding: ContainerBinding) : AdViewHolder(fragmentLifecycle, binding)
