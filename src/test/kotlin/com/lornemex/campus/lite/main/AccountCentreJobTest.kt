package com.lornemex.campus.lite.main

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.binding.EmailVerifyDialogBinding
import com.lornemex.campus.lite.binding.NavigationFragmentBinding
import com.lornemex.campus.lite.binding.UserSettingDialogBinding
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.main.account.UserCenterFragment
import com.lornemex.campus.lite.model.api.response.UserInfoResponse
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The member's account centre from the drawer: the profile edited, saved and shown again; a one-letter name refused; the
 * e-mail dialog says a code was already sent only once one was.
 */
@RunWith(RobolectricTestRunner::class)
class AccountCentreJobTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun tearDown() = stopKoin()

    /** [view], scrolled into its window as a reader scrolls to it (the test screen is small). */
    private fun inView(view: View): View = view.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true); idle() }

    @Test
    fun aMemberEditsTheProfileAndAOneLetterNameIsRefused() {
        server.signUp("0922222222", "lia")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup() // kept to send the app to the background
        val activity = app.get().also { idle() }
        val fragments = activity.supportFragmentManager
        DataBindingUtil.getBinding<NavigationFragmentBinding>(fragments.findFragmentByTag("MineFragment")!!.requireView())!!
            .footerTextTwo.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val centre = fragments.findFragmentByTag("UserProfileDialogFragment") as UserCenterFragment
        val page = UserCenterFragment.UserCenterTab.我的資料.view!!
        // The settings icon shows its word once the profile has filled the page; a tap on the word opens the editor.
        val editor = {
            drawnText(page, "lia")
            tap(inView(drawnText(page, "設定")))
            waitForValue("profile editor", 20) { fragments.findFragmentByTag("UserSettingDialogFragment")?.view }
                .let { DataBindingUtil.getBinding<UserSettingDialogBinding>(it)!! }
        }

        val form = editor()
        form.passwordEdit.setText("L")
        tap(inView(form.confirmButton))
        waitFor("refusal", 20) { fragments.findFragmentByTag("AlertDialogFragment")?.view?.let { shown(it, "名字的字數不能小於 2 個字") } != null }

        form.passwordEdit.setText("Lia Chen")
        form.nameEdit.setText("Third-year law student")
        tap(inView(form.confirmButton))
        waitFor("saved", 20) { fragments.findFragmentByTag("UserSettingDialogFragment") == null }
        val header = centre.requireView()
        waitFor("shown in the centre", 20) { shown(header, "Lia Chen") != null && shown(header, "Third-year law student") != null }
        assertEquals("Lia Chen", await<UserInfoResponse> { ServiceFactory(RuntimeEnvironment.getApplication()).createUserRepository().getUserInfo(it) }.profile!!.name)
        assertEquals("Lia Chen", editor().passwordEdit.text.toString())

        // Saved again and the app sent to the background before the server's answer: the answer closes the editor.
        val again = DataBindingUtil.getBinding<UserSettingDialogBinding>(fragments.findFragmentByTag("UserSettingDialogFragment")!!.requireView())!!
        again.nameEdit.setText("Fourth-year law student")
        inView(again.confirmButton).performClick() // the answer waits on the main looper
        app.pause().stop().saveInstanceState(Bundle())
        waitFor("saved in the background", 20) { fragments.findFragmentByTag("UserSettingDialogFragment") == null }
        app.restart().resume()
    }

    @Test
    fun theEmailDialogSaysACodeWasSentOnlyOnceOneWas() {
        server.signUp("0922222223", "max")
        val activity = startMain()
        val fragments = activity.supportFragmentManager
        DataBindingUtil.getBinding<NavigationFragmentBinding>(fragments.findFragmentByTag("MineFragment")!!.requireView())!!
            .footerTextTwo.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val page = UserCenterFragment.UserCenterTab.我的資料.view!!
        val editor = {
            drawnText(page, "max")
            tap(inView(drawnText(page, "設定")))
            waitForValue("profile editor", 20) { fragments.findFragmentByTag("UserSettingDialogFragment")?.view }
                .let { DataBindingUtil.getBinding<UserSettingDialogBinding>(it)!! }
        }
        val alreadySent = "我們偵測到您已發送過驗證碼到信箱，無須再重複發送，是否先去信箱查看驗證碼呢？"
        val emailDialog = { form: UserSettingDialogBinding ->
            form.saveButton.performClick() // the e-mail's button
            waitForValue("e-mail dialog", 20) { fragments.findFragmentByTag("EmailVerifyFragment")?.view }
                .let { EmailVerifyDialogBinding.bind(it) }
        }

        // Never asked for a code: no "already sent".
        val form = editor()
        val first = emailDialog(form)
        assertNull(shown(first.root, alreadySent))
        first.emailEdit.setText("max@example.org")
        first.sendSmsText.performClick()
        val profiles = ServiceFactory(RuntimeEnvironment.getApplication()).createUserRepository()
        waitFor("code sent", 20) { await<UserInfoResponse> { profiles.getUserInfo(it) }.profile!!.emailVerify == false }
        (fragments.findFragmentByTag("EmailVerifyFragment") as DialogFragment).dialog!!.onBackPressed()
        idle()

        // The address saved with the profile; the e-mail dialog opened again says a code was already sent.
        form.passwordEdit.setText("Max Wu")
        form.emailEdit.setText("max@example.org")
        form.confirmButton.performClick()
        waitFor("saved", 20) { fragments.findFragmentByTag("UserSettingDialogFragment") == null }
        val again = emailDialog(editor())
        assertNotNull(shown(again.root, alreadySent))
    }
}

