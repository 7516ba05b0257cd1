package de.oblefen.net.depots

import account.deletion.BiometricDialog
import android.content.ClipData
import android.content.Intent
import android.view.DragEvent
import android.view.View
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.finapi.DepotManager
import org.robolectric.shadows.DragEventBuilder
import android.widget.AbsListView
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import app.actions.StringCipher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import de.oblefen.net.ui.activity.MainActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAlertDialog
import android.app.AlertDialog
import app.search.SearchResultFragment
import android.content.DialogInterface
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.hardware.biometrics.BiometricManager

/** What the depot tests share: the views on screen, a login through the drawer, the DEPOTS tab's pages. */
object DepotsUi {
    fun views(v: View) = UserSteps.views(v)

    fun texts(v: View) = UserSteps.texts(v)

    /** The main screen and the dialogs and sheets shown over it, topmost first. */
    fun roots(main: MainActivity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + main.window.decorView

    /** The shown view titled [text] on the topmost window that has one. */
    fun find(main: MainActivity, text: String): View =
        roots(main).firstNotNullOf { r -> UserSteps.find(r, text) }

    /** Taps the view titled [text] (or the clickable view around it), as a finger would. */
    fun tap(main: MainActivity, text: String, long: Boolean = false) {
        val chain = generateSequence(find(main, text)) { it.parent as? View }
        val item = chain.firstOrNull { it.parent is AbsListView }
        if (item != null) { // a row of a dialog's list
            val list = item.parent as AbsListView
            list.performItemClick(item, list.getPositionForView(item), 0)
        } else {
            val view = chain.first { if (long) it.isLongClickable else it.isClickable }
            if (long) view.performLongClick() else view.performClick()
        }
        AppStart.idle(1500)
    }

    fun all(fm: FragmentManager) = UserSteps.all(fm)

    /** The toolbar's add item: a new web depot on the depots screen, a new position on a depot's list. */
    fun add(main: MainActivity) {
        main.binding.toolbar.menu.performIdentifierAction(R.id.toolbar_depot_create, 0)
        AppStart.idle(1000)
    }

    /** A new web depot through the toolbar's add item and the name dialog, under its proposed name. */
    fun newWebDepot(main: MainActivity) {
        add(main)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle(3000)
    }

    /** Logged in as [user], a new web depot (or watchlist) on the depots page [page], opened under its proposed [name]. */
    fun openNewWebDepot(main: MainActivity, user: String, page: Int, name: String): DepotDetailFragment2 {
        AppStart.logIn(main, user)
        depots(main, page)
        newWebDepot(main)
        tap(main, name)
        return main.navigator.getCurrentFragment() as DepotDetailFragment2
    }

    /** The form's field labelled [label] (the hint of the layout it stands in), as a user finds it. */
    fun field(form: View, label: String): EditText =
        views(form).filterIsInstance<TextInputLayout>().single { it.isShown && it.hint.toString() == label }.editText!!

    /** Types [amount] into the position form's field labelled Anzahl, submits it with the toolbar's action and goes back. */
    fun submitPosition(main: MainActivity, amount: String) {
        val amountField = field((main.navigator.getCurrentFragment() as DepotEditFragment).requireView(), "Anzahl")
        amountField.requestFocus()
        amountField.setText(amount)
        AppStart.idle(500)
        add(main)
        main.onBackPressed()
        AppStart.idle(2000)
    }

    /** On a depot's detail list: buys [amount] of the instrument [name] found by [term]. */
    fun buy(main: MainActivity, term: String, name: String, amount: String) {
        add(main)
        (main.supportFragmentManager.findFragmentByTag("SearchResultBottomSheet") as SearchResultFragment).binding!!.queryInput.setText(term)
        AppStart.idle(2000)
        tap(main, name)
        tap(main, "Ins Depot legen")
        submitPosition(main, amount)
    }

    /** The texts of the last row of a depot's detail list, scrolled into view. */
    fun lastRow(detail: DepotDetailFragment2): List<String> {
        val list = detail.binding!!.recyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.idle(500)
        return texts(list.getChildAt(list.childCount - 1))
    }

    /**
     * A depot's list reads as columns: each value of the position [name]'s row stands under the column title
     * naming it (they share their right edge), and the titles stand apart. The list is scrolled to its header (after the totals).
     */
    fun assertColumns(list: RecyclerView, name: String, titleToValue: List<Pair<String, String>>) {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        AppStart.idle(300)
        fun edge(root: View, text: String) = (UserSteps.find(root, text) ?: error("no '$text' in ${texts(root)}"))
            .let { v -> IntArray(2).also { v.getLocationOnScreen(it) }[0] + v.width }
        val row = generateSequence(UserSteps.find(list, name)) { it.parent as? View }.first { it.parent === list }
        val titles = titleToValue.map { edge(list, it.first) }
        assertEquals(titleToValue.toString(), titles, titleToValue.map { edge(row, it.second) })
        assertEquals(titles.toString(), titles.size, titles.toSet().size)
    }

    /** The names of the positions a depot's detail list shows in its rows. */
    fun positions(detail: DepotDetailFragment2): List<String> =
        (detail.binding!!.recyclerView.adapter as DepotAdapter).detailData.depotDetailList.mapNotNull { it.depotInstrument?.name }

    /** The row of the linked depot [name], scrolled into view. */
    fun row(page: DepotCustomOverviewFragment, name: String): View {
        val index = page.adapter.items.indexOfFirst { it.name == name && !it.isHeader }
        page.binding.itemList.scrollToPosition(index)
        AppStart.idle(300)
        return page.binding.itemList.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Long-presses the row of [name] and drops it on [target], as a finger drags it. */
    fun drag(page: DepotCustomOverviewFragment, name: String, target: () -> View) {
        val source = row(page, name)
        source.performLongClick()
        val clip = ClipData.newIntent(DepotType.WEB_DEPOT.name, Intent().putExtra("depotEntryId", (source.tag as DepotManager.DepotEntry).id))
        fun send(v: View, action: Int) =
            v.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setClipData(clip).setClipDescription(clip.description).build())
        send(source, DragEvent.ACTION_DRAG_STARTED)
        val onto = target()
        for (action in listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED)) send(onto, action)
    }

    /** Opens the DEPOTS bottom tab and its page [page]; returns the depots main screen. */
    fun depots(main: MainActivity, page: Int): DepotsMainFragment {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.drawer_depot
        AppStart.idle(2000)
        val depots = all(main.supportFragmentManager).filterIsInstance<DepotsMainFragment>().single()
        depots.binding!!.tabs.getTabAt(page)!!.select()
        AppStart.idle(2000)
        return depots
    }
}
