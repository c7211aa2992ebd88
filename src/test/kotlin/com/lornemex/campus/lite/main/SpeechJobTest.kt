/*
 * Reads a law article aloud through the speech panel with a Robolectric shadow engine standing in
 * for text-to-speech. Setup registers an engine component named after MainFragment.defaultTTs,
 * gives it the TTS service intent filter, marks it as the default synth and lets real services
 * bind. listenTo opens the article's function list for a section and clicks its listen row. A
 * trial member then fires the engine's onInit by hand, steps the main looper and checks the panel
 * title and spoken texts, before and after the next button. A guest gets the pro dialog, no
 * service start and a hidden panel.
 */
package com.lornemex.campus.lite.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.share.ArticleFormatter
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.startMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** Reading an act aloud from its article row, through the speech panel and TTSPlayerService. */
@RunWith(RobolectricTestRunner::class)
class SpeechJobTest {
    /**
     * A getter, so every use reads the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // The service really binds; the device's default engine is the one the app speaks with.
        System.setProperty("robolectric.bindRealServices", "true")
        val app = RuntimeEnvironment.getApplication()
        // The component's class is the package name plus ".Engine", in the engine package named by
        // MainFragment.defaultTTs.
        val engine = ComponentName(MainFragment.defaultTTs, "${MainFragment.defaultTTs}.Engine")
        shadowOf(app.packageManager).addServiceIfNotPresent(engine)
        // Engines are found by querying services for the TTS service action; the filter makes that
        // query resolve to this component.
        shadowOf(app.packageManager).addIntentFilterForService(engine, IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.TTS_DEFAULT_SYNTH, MainFragment.defaultTTs)
    }

    @After
    fun tearDown() {
        // Cleared so tests run later in the same JVM do not bind real services.
        System.clearProperty("robolectric.bindRealServices")
        stopKoin()
    }

    /** Steps the main looper: the shadow engine finishes each utterance at once, so idle() would read on to the act's end. */
    private fun runUntil(done: () -> Boolean) {
        // At most 200 single tasks; if done never turns true it returns silently, and the
        // assertions after it fail.
        repeat(200) { if (done()) return; looper.runOneTask() }
    }

    /** Opens the article's function list as its row does and taps "listen"; returns the panel title view. */
    private fun listenTo(pCode: String, number: String): MainActivity {
        val activity = startMain()
        // The section is the first whose heading equals number; !! fails if the act or its
        // sections are missing.
        val section = ReferenceFactory.createActRepository().findActByPCode(pCode)!!.sections!!.first { it.heading == number }
        MainApplication.mainScreen!!.showArticleFunctionList(pCode, section.articles!![0].subtitle, number, ArticleSpeechData())
        // A full idle is used here because nothing has been spoken yet.
        looper.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ArticleFunctionListDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.toSpeech_item).performClick()
        looper.idle()
        return activity
    }

    @Test
    fun listenReadsTheArticleAndNextMovesOn() {
        // Set before listenTo; the guest test leaves it unset and is stopped at the pro dialog.
        UserTypeUtil.setUserType(UserTypeUtil.UserTypeEnum.TrialMember)
        val activity = listenTo("A0000001", "2")
        val title = activity.findViewById<TextView>(R.id.speechContent_text)
        val act = ReferenceFactory.createActRepository().findActByPCode("A0000001")!!
        // One expected text per section, in section order: heading "2" maps to text[1] and the
        // next one to text[2].
        val text = act.sections!!.map { ArticleFormatter().buildArticleTitle(false, it) }
        // The player's engine reports ready, as the TTS service would.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Fired by hand, since the shadow engine does not report ready on its own.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        runUntil { title.text.isNotEmpty() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.speech_control_constraintLayout).visibility)
        assertEquals("${act.slug} 第2條", title.text.toString())
        // Exactly one utterance shows the stepping stopped before the player read on.
        assertEquals(listOf(text[1]), tts.spokenTextList)

        activity.findViewById<View>(R.id.speechNext_icon).performClick()
        // Waits for the title to leave article 2, then checks it is article 3 and the spoken list
        // grew by one.
        runUntil { title.text.toString() != "${act.slug} 第2條" }
        assertEquals("${act.slug} 第3條", title.text.toString())
        assertEquals(listOf(text[1], text[2]), tts.spokenTextList)
    }

    @Test
    fun aGuestGetsTheProTipAndNothingIsRead() {
        val activity = listenTo("A0000001", "2")
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("proFeatureCheckDialogFragment"))
        // Null means the player service was never started.
        assertNull(shadowOf(activity.application).nextStartedService)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.speech_control_constraintLayout).visibility)
    }
}
