package app.faq

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FaqCatalogTest {
    @Test
    fun catalogueHasFourFilledSectionsBuiltAnewEachTime() {
        val sections = FaqCatalog.buildSections()
        assertEquals(4, sections.size)
        assertTrue(sections.all { it.entries.isNotEmpty() })
        assertEquals("1.充电开启失败，提示无效充电", sections[0].entries[0].question)
        assertNotSame(sections[0].entries, FaqCatalog.buildSections()[0].entries)
    }
}
