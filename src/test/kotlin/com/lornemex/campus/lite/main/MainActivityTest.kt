package com.lornemex.campus.lite.main

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startShowsTheHomeScreenWithItsFiveTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start's requests fail (no server at the test's address); their callbacks must not break it.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(MainApplication.mainScreen is MainNavigatorImpl)
        val main = activity.supportFragmentManager.findFragmentByTag("MainFragment")
        assertTrue(main is MainFragment && main.isResumed)
        val tabs = activity.findViewById<TabLayout>(R.id.main_tab_layout)
        assertEquals(5, tabs.tabCount)
    }
}
