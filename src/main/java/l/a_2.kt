package l

import android.content.Context
import android.graphics.Paint
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

/** appcompat's DrawerArrowDrawable (the toolbar's drawer/back icon) under its R8 name; [a] is its paint. */
open class a_2(context: Context) : DrawerArrowDrawable(context) {
    val a: Paint get() = paint
}
