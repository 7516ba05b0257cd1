package crypto.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** One CryptoListFragment a quote currency; getFragment finds the page already made for a tab. */
class CryptoPageAdapter(private val host: Fragment, private val currencies: Array<String>) : FragmentStateAdapter(host) {
    override fun getItemCount() = currencies.size

    override fun createFragment(position: Int): Fragment = CryptoListFragment().apply {
        arguments = createArguments(currencies[position], false)
    }

    fun getFragment(position: Int): Fragment? = host.childFragmentManager.findFragmentByTag("f" + getItemId(position))
}
