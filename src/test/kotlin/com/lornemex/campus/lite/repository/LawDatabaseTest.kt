package com.lornemex.campus.lite.repository

import android.os.Looper
import com.lornemex.campus.lite.model2.Attachment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The repositories on the law.realm that MainApplication copies at start. */
@RunWith(RobolectricTestRunner::class)
class LawDatabaseTest {

    @After
    fun stopKoinAfterStart() {
        stopKoin()
    }

    @Test
    fun listsTheCategoriesWithTheirActs() {
        var categories: List<Attachment>? = null
        CategoryRepository().loadCategories { categories = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("教育 [校園生活法, 社團活動辦法]", "行政 [宿舍管理條例]"), categories?.map { "${it.name} ${it.articles?.map { act -> act.slug }}" })
    }

    @Test
    fun findsTheRelatedArticlesOfAnArticle() {
        val article = RelateActRepository().findRelateByNumber("A0000001", "4")!!
        assertEquals(listOf("A0000001 5", "A0000002 4"), article.subsections?.map { "${it.articles?.first()?.title} ${it.heading}" })
    }
}
