package de.oblefen.net.depots

import android.app.AlertDialog
import android.content.DialogInterface
import android.util.TypedValue
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The web depot list of a logged-in user, from the DEPOTS tab. */
@RunWith(RobolectricTestRunner::class)
class WebDepotsTest {
    /** Types [name] into the name dialog now shown and saves it with its OK button, which shows against the dialog. */
    private fun save(name: String?): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        name?.let { dialog.findViewById<EditText>(R.id.edit_depot_name).setText(it) }
        val background = TypedValue().also { dialog.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        assertNotEquals(background, dialog.getButton(DialogInterface.BUTTON_POSITIVE).currentTextColor)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle(3000)
        return dialog
    }

    private fun listed(list: DepotEditDialogFragment): List<String> =
        DepotsUi.texts(list.requireView()).filter { it.startsWith("Muster") || it.startsWith("Lang") }

    /** Create and rename through the toolbar and the name dialog; copy and delete through a row's options sheet. */
    @Test
    fun createRenameCopyAndDeleteAWebDepot() {
        val main = AppStart.mainScreen()
        AppStart.logIn(main, "web@example.de")
        val depots = DepotsUi.depots(main, 2)
        val list = DepotsUi.all(depots.childFragmentManager).filterIsInstance<DepotEditDialogFragment>().single()
        fun create() { main.binding.toolbar.menu.performIdentifierAction(R.id.toolbar_depot_create, 0); AppStart.idle(500); save(null) }
        create()
        assertEquals(listOf("Musterdepot 1"), listed(list))
        assertFalse(main.getString(R.string.update_button) in DepotsUi.texts(list.requireView())) // the empty list's reload goes with it
        assertTrue("Meine Web-Depots" in DepotsUi.texts(list.requireView()))
        DepotsUi.add(main)
        val empty = save("") // an empty name stays in the dialog with its error
        assertTrue(empty.isShowing)
        assertEquals("Name darf nicht leer sein!)", empty.findViewById<TextInputLayout>(R.id.text_input_layout).error)
        empty.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        DepotsUi.tap(main, "Musterdepot 1", long = true)
        UserSteps.touch(DepotsUi.find(main, main.getString(R.string.edit_depot_remove_option))) // where the sheet shows it
        AppStart.idle(1500)
        save("Langfrist")
        create()
        assertEquals(listOf("Langfrist", "Musterdepot 1"), listed(list))
        DepotsUi.tap(main, "Langfrist", long = true)
        DepotsUi.tap(main, main.getString(R.string.edit_depot_edit_option))
        save(null)
        DepotsUi.tap(main, "Musterdepot 1", long = true)
        DepotsUi.tap(main, main.getString(R.string.delete_depot))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle(3000)
        assertEquals(listOf("Langfrist", "Langfrist (Kopie)"), listed(list))
    }
}
