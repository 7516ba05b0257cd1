package databinding

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of dialog_tip_of_the_day, built by MelleNorDialog from the looked-up views. */
class DialogTipOfTheDayBinding(
    val root: ConstraintLayout,
    val btnClose: ImageButton,
    val btnNext: ImageButton,
    val btnPrevious: ImageButton,
    val countdownLayout: ConstraintLayout,
    val startPageLayout: ConstraintLayout,
    val rootNew: ConstraintLayout,
    val progressBar: CircularProgressIndicator,
    val showTipsOnStartup: SwitchCompat,
    val textStartPageHeadline: TextView,
    val tipsViewPager: ViewPager2,
)
