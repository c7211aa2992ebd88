package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FundingDialogBinding
import com.lornemex.campus.lite.binding.LoginFragmentBinding2
import com.lornemex.campus.lite.binding.NavigationFragmentBinding
import com.lornemex.campus.lite.binding.SubscribeNumberDialogBinding
import com.lornemex.campus.lite.main.account.UserCenterFragment
import com.lornemex.campus.lite.main.login.LoginFragment
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord

/** Logs in from the left drawer, then finds the member unsubscribed and a serial key refused. */
@RunWith(RobolectricTestRunner::class)
class MembershipJobTest {
    private lateinit var server: BackendServer
    private val log = mutableListOf<String>()

    @Before
    fun start() {
        server = BackendServer().start()
        server.log.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { synchronized(log) { log.add(record.message) } }
            override fun flush() {}
            override fun close() {}
        })
        System.setProperty("campus.api.baseUrl", server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("campus.api.baseUrl")
        server.stop()
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /** An account on the server, made with the SMS code the server logs; the app stays logged out. */
    private fun signUp(phone: String, name: String, password: String) {
        val login = ServiceFactory(RuntimeEnvironment.getApplication()).createLoginRepository()
        var sent = false
        login.sendSmsForResult(phone, callback { sent = true })
        idleUntil { sent }
        val code = Regex("code (\\d{6})").find(synchronized(log) { log.last { phone in it } })!!.groupValues[1]
        var registered = false
        login.register(RegisterData(countryCode = "886", phone = phone, verifyCode = code, userName = name, password = password),
            callback { registered = true })
        idleUntil { registered }
    }

    private fun <T> callback(done: () -> Unit) = object : ResultCallback<T> {
        override fun onSuccess(data: T) = done()
        override fun onError(error: Throwable) = throw error
        override fun onStatus(code: Int, message: String?, hasMore: Boolean) = throw AssertionError(message)
    }

    private inline fun <reified B : ViewDataBinding> Fragment.binding(): B = DataBindingUtil.getBinding<B>(requireView())!!

    private fun FragmentActivity.fragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun aMemberLogsInFromTheDrawerAndIsNotSubscribedAndASerialKeyIsRefused() {
        signUp("0912345678", "amy", "secret1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = activity.fragment("MineFragment")!!.binding<NavigationFragmentBinding>()

        // The drawer's login button opens the login dialog after the drawer has opened.
        drawer.logoutButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val host = activity.fragment("HostFragment")!!
        val form = host.childFragmentManager.fragments.single { it is LoginFragment }.binding<LoginFragmentBinding2>()
        form.accountInput.setText("0912345678")
        form.passwordInput.setText("secret1")
        form.loginButton.performClick()
        idleUntil { activity.fragment("HostFragment") == null }
        idleUntil { drawer.footerTextTwo.text.toString() == "amy" }

        // The drawer's funding icon opens the subscription screen; billing has no plan to sell.
        drawer.homeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val plans = FundingDialogBinding.bind(activity.fragment("fundingDialogFragment")!!.requireView())
        plans.proSubscriptionAnnuallyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.fragment("fundingDialogFragment")!!.isAdded)
        assertEquals("Free Member", UserTypeUtil.getUserType().planType)

        // The member's own page, from the drawer's name, offers an upgrade; its serial key is refused.
        activity.fragment("fundingDialogFragment")!!.let { (it as DialogFragment).dismiss() }
        drawer.footerTextTwo.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(activity.fragment("UserProfileDialogFragment") is UserCenterFragment)
        val page = UserCenterFragment.UserCenterTab.我的資料.view!!
        idleUntil { page.findViewById<TextView>(R.id.profile_user_name)!!.text.toString() == "amy" }
        val upgrade = page.findViewById<View>(R.id.member_status_change_button)!!
        assertEquals(View.VISIBLE, upgrade.visibility)
        upgrade.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val key = SubscribeNumberDialogBinding.bind(activity.fragment("BindDialogFragment")!!.requireView())
        key.subscribeNumberEditText.setText("ABCD-EFGH-6IJK-LMNO")
        key.bind.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "invalid key" }
    }
}
