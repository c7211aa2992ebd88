package com.lornemex.campus.lite.repository

import android.os.Looper
import com.lornemex.campus.lite.main.reference.SearchViewModel.Category
import com.lornemex.campus.lite.model2.Article
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.repository.ReferenceRepository.ReferenceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repositories on the law.realm that MainApplication copies at start. */
@RunWith(RobolectricTestRunner::class)
class LawDatabaseTest {

    private val factory = ServiceFactory(RuntimeEnvironment.getApplication())

    @After
    fun stopKoinAfterStart() {
        stopKoin()
    }

    private fun <T> loaded(query: ((List<T>) -> Unit) -> Unit): List<T>? {
        var result: List<T>? = null
        query { result = it.toList() }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    private fun acts(mode: ReferenceFactory.SearchPrecision, word: String): List<String>? =
        loaded<Article> { ReferenceFactory.createActRepository().queryActsAsync(Pair(mode.name, word), it) }?.map { it.slug }

    /** As the reference pages ask: by category for precedents, resolutions, forums and good judgements, else by type alone. */
    private fun references(type: ReferenceType, category: Category?, word: String): List<String>? = loaded<Lesson> {
        val search = Pair(ReferenceFactory.SearchPrecision.精準.name, word)
        val repository = factory.createReferenceRepository()
        if (category != null) repository.queryReferences(category, type, search, it) else repository.queryReferencesByPCode(type, search, it)
    }?.map { it.title }

    @Test
    fun findsAnActByPCodeWithItsCatalog() {
        val act = ReferenceFactory.createActRepository().findActByPCode("A0000001")!!
        assertEquals("校園生活法", act.slug)
        assertEquals(listOf("第一章 總則", "第二章 權利義務"), act.scores?.map { it.label })
        assertEquals(listOf("1", "2", "3", "4", "5"), act.sections?.map { it.heading })
    }

    @Test
    fun searchesActsByName() {
        assertEquals(listOf("宿舍管理條例"), acts(ReferenceFactory.SearchPrecision.精準, "宿舍"))
        assertEquals(listOf("校園生活法"), acts(ReferenceFactory.SearchPrecision.模糊, "校法"))
        assertEquals(emptyList<String>(), acts(ReferenceFactory.SearchPrecision.精準, "火星"))
    }

    @Test
    fun searchesReferencesOfOneTypeWithinACategory() {
        assertEquals(listOf("110年度上字第12號"), references(ReferenceType.prec, Category.行政, "退宿"))
        assertEquals(emptyList<String>(), references(ReferenceType.prec, Category.民事, "退宿"))
        assertEquals(listOf("801"), references(ReferenceType.jyi, null, "學習權"))
        assertEquals(emptyList<String>(), references(ReferenceType.jyi, null, "火星"))
    }

    @Test
    fun findsTheRelatedArticlesOfAnArticle() {
        val article = RelateActRepository().findRelateByNumber("A0000001", "4")!!
        assertEquals(listOf("A0000001 5", "A0000002 4"), article.subsections?.map { "${it.articles?.first()?.title} ${it.heading}" })
    }

    @Test
    fun refreshedSyncTimeEndsTheExpiry() {
        val sync = factory.createSyncRepository()
        assertTrue(sync.isSyncExpired())
        sync.refreshSyncTime {}
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sync.isSyncExpired())
    }
}
