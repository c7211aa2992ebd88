/*
 * Checks three things about the application Robolectric starts for the test: it is
 * MainApplication, it has copied a non-empty law.realm into its files directory, and
 * RelateActRepository can read a row from that file.
 */
package com.lornemex.campus.lite

import com.lornemex.campus.lite.repository.RelateActRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    /**
     * Clears Koin's global context, so the next test's start begins without one.
     */
    @After
    fun stopKoinAfterStart() {
        stopKoin()
    }

    @Test
    fun startCopiesTheBundledLawDatabaseAndOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        assertTrue(File(app.filesDir, "law.realm").length() > 0)
        assertEquals("3", RelateActRepository().findRelateByNumber("A0000001", "3")?.heading)
    }
}
