package de.oblefen.net.loading

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: the Application and the launcher splash, against the API replacement server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashOpensTheMainScreen() {
        val main = AppStart.mainScreen()
        assertNotNull(main.supportFragmentManager.fragments.firstOrNull())
    }
}
