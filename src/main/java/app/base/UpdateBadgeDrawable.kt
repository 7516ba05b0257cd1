/*
 * Drawer-arrow icon that also draws a badge in its top-right corner when showBadge is set. The
 * badge vector is rasterized once, on the first badge draw after the update helper holds update
 * info. It goes into a bitmap half the drawable's width and height, which later draws reuse.
 */
package app.base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import app.actions.InAppUpdateHelper
import app.flow.BaseMainActivity
import de.oblefen.net.R
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

class UpdateBadgeDrawable(
        private val context: BaseMainActivity,
        private val inAppUpdateUtil: InAppUpdateHelper
                         ) : DrawerArrowDrawable(context) {
    private var badgeBitmap: Bitmap? = null
    var showBadge: Boolean = false

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (!showBadge) return

        // No bitmap exists until update info is present, so a badge flagged earlier appears only
        // once info arrives. The bitmap is never rebuilt, so later bounds changes keep the first
        // size.
        if (badgeBitmap == null && inAppUpdateUtil.appUpdateInfo != null) {
            val width = bounds.width() / 2
            val height = bounds.height() / 2

            // paint the badge vector into a bitmap of half the drawable's size
            (context.getDrawable(R.drawable.badge) as VectorDrawable).run {
                badgeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                    Canvas(bitmap).also {
                        this.setBounds(0, 0, it.width, it.height)
                        this.draw(it)
                    }
                }
            }
        }
        badgeBitmap?.let {
            canvas.apply {
                // With 100-wide bounds the badge is drawn from x = 50.
                drawBitmap(it, bounds.width() - it.width.toFloat(), 0f, paint)
                save()
            }
        }
    }
}
