/*
 * Wires the three header buttons of a share alerts list once, in the constructor. Two buttons use
 * LoginClickListener and one uses ActionClickListener with code 8. The class has no bind step, so
 * these listeners last for the holder's life. getKoin points KoinComponent lookups at the global
 * Koin context.
 */
package app.news.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearBinding
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import component.KoinComponent
import org.koin.core.Koin
import de.oblefen.net.solremex.sharealerts.ActionClickListener
import org.koin.core.context.GlobalContext
import initializers.LazyInitializer
import lazyinit.LazyMode

class ShareAlertsHolder(
    binding: LinearBinding,
    activity: FragmentActivity
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    // Lazily resolved dependency
    val lazyDependency: Any = c_2.D(LazyMode.SYNCHRONIZED, LazyInitializer(this, 25))

    /**
     * Each header button is cast to MaterialButton, so a header view of any other type throws
     * ClassCastException here.
     */
    init {
        // The third and second buttons take the two branches of LoginClickListener (action 0 and
        // any other value); the first gets ActionClickListener.
        val header = binding.listHeader
        (header.thirdButton as MaterialButton).setOnClickListener(LoginClickListener(activity, 0))
        (header.secondButton as MaterialButton).setOnClickListener(LoginClickListener(activity, 1))
        (header.firstButton as MaterialButton).setOnClickListener(ActionClickListener(8, this, activity))
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
