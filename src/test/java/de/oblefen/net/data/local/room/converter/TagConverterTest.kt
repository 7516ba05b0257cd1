/*
 * Checks the Room type converter between a tag list and its column text. A round trip must keep
 * the list equal, an empty list must be stored as empty text, and a null column must read back as
 * an empty list.
 */
package de.oblefen.net.data.local.room.converter

import de.oblefen.net.data.model.Tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TagConverterTest {

    @Test
    fun tagsSurviveTheCacheColumnAndEmptyListsAreStoredAsEmptyText() {
        val converter = TagConverter()
        val tags = listOf(Tag(section = "Aktien", ivwTag = "ivw"))

        assertEquals(tags, converter.toTagList(converter.fromTagList(tags)))
        assertEquals("", converter.fromTagList(emptyList()))
        assertEquals(emptyList<Tag>(), converter.toTagList(null))
    }
}
