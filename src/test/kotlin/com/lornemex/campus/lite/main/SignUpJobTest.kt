/*
 * Walks two account flows through the real screens, with verification codes read back from the
 * ServerLog rule. A new user opens the register dialog from the drawer's upgrade button, verifies
 * a phone number by SMS code and fills the form. The first submit, with schoolSpinner untouched,
 * must be refused, and the second must close the dialog and put the name in the drawer. A member
 * made on the server logs out, resets the password through the forgot-password screens and logs in
 * again with it. Hosts are passed as lambdas so each lookup runs again on every poll, letting a
 * closed dialog read as null.
 */
package com.lornemex.campus.lite.main

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.ServerLog
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.binding.LoginFragmentBinding2
import com.lornemex.campus.lite.binding.LoginPwdModifyFragmentBinding
import com.lornemex.campus.lite.binding.LoginSmsBinding
import com.lornemex.campus.lite.binding.NavigationFragmentBinding
import com.lornemex.campus.lite.binding.RegisterFragmentBaseBinding
import com.lornemex.campus.lite.binding.RegisterSmsFragmentBinding
import com.lornemex.campus.lite.main.login.LoginFragment
import com.lornemex.campus.lite.main.login.PhoneLoginFragment
import com.lornemex.campus.lite.main.login.RegisterFragment
import com.lornemex.campus.lite.main.login.RegisterSmsFragment
import com.lornemex.campus.lite.main.login.ResetPwdFragment
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A new user signs up through the drawer's form; a member resets a forgotten password and logs in with it. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    @get:Rule
    val server = StandInServer()

    /**
     * log.code is read only after the send-code tap for the same number, so a code has been sent
     * to read back.
     */
    @get:Rule
    val log = ServerLog()

    @After
    fun tearDown() = stopKoin()

    /** [view], scrolled into its window as a reader scrolls to it (the test screen is small). */
    private fun inView(view: View): View = view.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true); idle() }

    /**
     * Returns null when no fragment has the tag; the tests wait on that null to know a dialog or
     * host has closed.
     */
    private fun MainActivity.fragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    /** The view of [host]'s child of type [F], once it is there. */
    private inline fun <reified F : Fragment> child(noinline host: () -> Fragment?): View = waitForValue(F::class.simpleName!!, 20) {
        // The safe-call chain gives null until the host, a child of type F and that child's view
        // all exist; firstOrNull picks the first such child.
        host()?.childFragmentManager?.fragments?.firstOrNull { it is F }?.view
    }

    /**
     * B is taken from the call site; !! fails if the view is not a data-binding root.
     */
    private fun <B : ViewDataBinding> View.binding(): B = DataBindingUtil.getBinding(this)!!

    /**
     * The drawer is MineFragment's view, read again on each call so later checks see its current
     * footer.
     */
    private fun drawer(activity: MainActivity) = DataBindingUtil.getBinding<NavigationFragmentBinding>(activity.fragment("MineFragment")!!.requireView())!!

    @Test
    fun aNewUserSignsUpThroughTheFormAndAFormWithoutAnIdentityIsRefused() {
        val activity = startMain()
        drawer(activity).upgradeButton.performClick()
        // idleFor runs the main-looper tasks due within the next 300 ms of looper clock, further
        // than idle(), which runs only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // A lambda so it is looked up again on each call; it turns null once the dialog closes,
        // which the wait after the second submit depends on.
        val dialog = { activity.fragment("RegisterDialogFragment") }
        val sms = RegisterSmsFragmentBinding.bind(child<RegisterSmsFragment>(dialog))
        sms.userPhoneEdit.setText("0987654321")
        tap(inView(drawnText(sms.root, "發送驗證碼")))
        sms.verifyCodeEdit.setText(log.code("0987654321"))
        tap(inView(drawnText(sms.root, "驗證")))

        val form = child<RegisterFragment>(dialog).binding<RegisterFragmentBaseBinding>()
        // The value put in phoneInput, "newbie", is the name the drawer footer and the server log
        // line are checked for at the end.
        form.phoneInput.setText("newbie")
        form.codeInput.setText("secret1")
        form.passwordInput.setText("1999")
        form.emailInput.setText("5")
        form.nameInput.setText("20")
        form.majorSpinner.setSelection(2)
        tap(inView(drawnText(form.root, "註冊")))
        // schoolSpinner has not been set yet, so this submit must bring up the identity prompt
        // instead of closing the dialog.
        waitFor("identity refused", 20) { shown(form.root, "請選擇身分") != null }

        form.schoolSpinner.setSelection(1)
        idle()
        // The texts of the selected views are compared in the order schoolSpinner then
        // majorSpinner, after positions 1 and 2 were chosen.
        assertEquals(listOf("學生", "女"), listOf(form.schoolSpinner, form.majorSpinner).map { (it.selectedView as TextView).text.toString() })
        tap(inView(drawnText(form.root, "註冊")))
        // The dialog tag turning null is how a successful sign-up is seen.
        waitFor("signed up", 20) { dialog() == null }
        assertEquals("註冊成功", ShadowToast.getTextOfLatestToast())
        waitFor("name in the drawer", 20) { drawer(activity).footerTextTwo.text.toString() == "newbie" }
        // The log line carries the number with +886 in front, as in "(+886 0987654321)".
        assertTrue(log.has("registered newbie (+886 0987654321)"))
    }

    @Test
    fun aMemberResetsAForgottenPasswordAndLogsInWithIt() {
        // The member exists on the server before the app starts; logIn = false leaves it signed
        // out there.
        server.signUp("0977777777", "kim", logIn = false)
        val activity = startMain()
        val host = { activity.fragment("HostFragment") }
        drawer(activity).logoutButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The forgot-password link leads on to PhoneLoginFragment inside the same host.
        tap(inView(drawnText(child<LoginFragment>(host), "忘記密碼？")))
        val phone = LoginSmsBinding.bind(child<PhoneLoginFragment>(host))
        phone.userPhoneEdit.setText("0977777777")
        tap(inView(drawnText(phone.root, "發送驗證碼")))
        val reset = child<ResetPwdFragment>(host).binding<LoginPwdModifyFragmentBinding>()
        // The SMS code goes into confirmPwdInput, and "newpass1" into both newPwdInput and
        // oldPwdInput, as the binding names stand.
        reset.confirmPwdInput.setText(log.code("0977777777"))
        reset.newPwdInput.setText("newpass1")
        reset.oldPwdInput.setText("newpass1")
        tap(inView(drawnText(reset.root, "重設密碼")))
        // HostFragment closing marks the reset as done.
        waitFor("reset", 20) { host() == null }
        assertEquals("密碼修改成功", ShadowToast.getTextOfLatestToast())

        // A second logout brings the login screen back, so the new password is what the login
        // below tests.
        drawer(activity).logoutButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val login = child<LoginFragment>(host).binding<LoginFragmentBinding2>()
        login.accountInput.setText("0977777777")
        login.passwordInput.setText("newpass1")
        tap(inView(drawnText(login.root, "登入")))
        waitFor("logged in", 20) { host() == null }
        // "kim" is the name given at server.signUp, so its showing proves the login reached that
        // account.
        waitFor("name in the drawer", 20) { drawer(activity).footerTextTwo.text.toString() == "kim" }
    }
}
