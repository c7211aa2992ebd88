package com.lornemex.campus.lite.main

import android.graphics.Rect
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.drawnText
import com.lornemex.campus.lite.idle
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.startMain
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.binding.FundingDialogBinding
import com.lornemex.campus.lite.binding.LoginFragmentBinding2
import com.lornemex.campus.lite.binding.NavigationFragmentBinding
import com.lornemex.campus.lite.binding.SubscribeNumberDialogBinding
import com.lornemex.campus.lite.main.account.UserCenterFragment
import com.lornemex.campus.lite.main.login.LoginFragment
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Logs in from the left drawer, then finds the member unsubscribed and a serial key refused. */
@RunWith(RobolectricTestRunner::class)
class MembershipJobTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun tearDown() = stopKoin()

    /** [view], scrolled into its window as a reader scrolls to it (the test screen is small). */
    private fun inView(view: View): View = view.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true); idle() }

    private inline fun <reified B : ViewDataBinding> Fragment.binding(): B = DataBindingUtil.getBinding<B>(requireView())!!

    private fun FragmentActivity.fragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun aMemberLogsInFromTheDrawerAndIsNotSubscribedAndASerialKeyIsRefused() {
        server.signUp("0912345678", "amy", logIn = false) // the app stays logged out
        val activity = startMain()
        val drawer = activity.fragment("MineFragment")!!.binding<NavigationFragmentBinding>()

        // The drawer's login button opens the login dialog after the drawer has opened.
        drawer.logoutButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val host = activity.fragment("HostFragment")!!
        val form = host.childFragmentManager.fragments.single { it is LoginFragment }.binding<LoginFragmentBinding2>()
        form.accountInput.setText("0912345678")
        form.passwordInput.setText("secret1")
        // The password starts hidden; 顯示 shows it and hides it again, and the phone number stays as typed.
        assertTrue(form.passwordInput.transformationMethod is PasswordTransformationMethod)
        tap(inView(drawnText(form.root, "顯示")))
        assertTrue(form.passwordInput.transformationMethod is HideReturnsTransformationMethod)
        tap(inView(drawnText(form.root, "顯示")))
        assertTrue(form.passwordInput.transformationMethod is PasswordTransformationMethod)
        assertFalse(form.accountInput.transformationMethod is PasswordTransformationMethod)
        tap(inView(drawnText(form.root, "登入")))
        waitFor { activity.fragment("HostFragment") == null }
        waitFor { drawer.footerTextTwo.text.toString() == "amy" }

        // The drawer's funding icon opens the subscription screen: a tap on a plan shows that plan's buy buttons, and
        // billing has no plan to sell.
        drawer.homeIcon.performClick()
        idle()
        val plans = FundingDialogBinding.bind(activity.fragment("fundingDialogFragment")!!.requireView())
        tap(inView(drawnText(plans.root, "學習方案（月）")))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(plans.proSubscriptionBillingConstraintLayout, plans.learningSubscriptionBillingConstraintLayout).map { it.visibility })
        tap(inView(drawnText(plans.learningSubscriptionBillingConstraintLayout, "訂閱")))
        assertTrue(activity.fragment("fundingDialogFragment")!!.isAdded)
        assertEquals("Free Member", UserTypeUtil.getUserType().planType)

        // The member's own page, from the drawer's name, offers an upgrade; its serial key is refused.
        activity.fragment("fundingDialogFragment")!!.let { (it as DialogFragment).dismiss() }
        drawer.footerTextTwo.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(activity.fragment("UserProfileDialogFragment") is UserCenterFragment)
        val page = UserCenterFragment.UserCenterTab.我的資料.view!!
        waitFor { page.findViewById<TextView>(R.id.profile_user_name)!!.text.toString() == "amy" }
        // 我的成就 shows the sign-up day as a date; the unpaid member is offered no 停止扣款.
        val centre = activity.fragment("UserProfileDialogFragment")!!.requireView()
        tap(drawnText(centre, "我的成就"))
        val achievements = UserCenterFragment.UserCenterTab.我的成就.view!!
        drawnText(achievements, "amy")
        assertTrue(achievements.findViewById<TextView>(R.id.sign_up_time).text.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        tap(drawnText(centre, "我的資料"))
        waitFor("我的資料 in view", 16) { drawnText(centre, "我的資料"); IntArray(2).also { page.getLocationInWindow(it) }[0] in 0 until centre.width }
        assertNull(shown(page, "停止扣款"))
        val upgrade = page.findViewById<View>(R.id.member_status_change_button)!!
        assertEquals(View.VISIBLE, upgrade.visibility)
        tap(inView(drawnText(page, "升級")))
        idle()
        val key = SubscribeNumberDialogBinding.bind(activity.fragment("BindDialogFragment")!!.requireView())
        key.subscribeNumberEditText.setText("ABCD-EFGH-6IJK-LMNO")
        tap(inView(drawnText(key.root, "綁定")))
        waitFor { ShadowToast.getTextOfLatestToast() == "invalid key" }
    }
}
