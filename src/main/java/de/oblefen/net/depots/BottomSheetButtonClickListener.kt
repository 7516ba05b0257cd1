/*
 * Routes a click to one of three actions picked by the id fixed at construction: 0 closes the
 * owning detail fragment, 1 opens the password-creation sheet with the owner's callback, and any
 * other id opens the anonymous-registration sheet.
 */
package de.oblefen.net.depots

import android.view.View

class BottomSheetButtonClickListener(
    private val owner: DepotDetailFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                owner.dismiss()
            }
            1 -> {
                PasswordCreateBottomSheetFragment(owner.callback)
                    .show(owner.requireActivity().supportFragmentManager, "PasswordCreateBottomSheetFragment")
            }
            else -> {
                RegisterAnonymousBottomSheetFragment()
                    .show(owner.requireActivity().supportFragmentManager, "RegisterAnonymousBottomSheetFragment")
            }
        }
    }
}
