package imaging

import android.widget.ImageView

/** Shows the image at url in this view (images.ImageBinder). */
fun ImageView.load(url: String?) = images.ImageBinder.load(this, url)
