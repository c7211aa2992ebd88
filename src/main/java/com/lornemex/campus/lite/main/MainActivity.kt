/*
 * The app's start. Shows main_activity, makes a MainNavigatorImpl on this activity the app's main
 * screen (every page and dialog opens through it), puts MainFragment into the main container and
 * MineFragment into the left drawer, connects billing, checks the law database sync and starts the
 * daily usage reminder. Back goes to the navigator, which closes the top page or asks to exit.
 */
package com.lornemex.campus.lite.main

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.MainActivityBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.account.BillingViewModel
import com.lornemex.campus.lite.main.account.VerifyListener
import com.lornemex.campus.lite.main.syncdbcheck.SyncDBCheckViewModel
import com.lornemex.campus.lite.main.usage.UsageTimeNotifier
import com.lornemex.campus.lite.model.api.response.GuestResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {
    private val mainViewModel: MainViewModel by viewModel()
    private val billingViewModel: BillingViewModel by viewModel()
    private val syncDBCheckViewModel: SyncDBCheckViewModel by viewModel()
    private lateinit var usageTimeNotifier: UsageTimeNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<MainActivityBinding>(this, R.layout.main_activity)

        val mainScreen = MainNavigatorImpl(this)
        MainApplication.mainScreen = mainScreen
        mainScreen.showMain()
        mainScreen.refreshList()
        signInGuest()

        billingViewModel.initialize(this, object : VerifyListener {
            override fun onMessage(message: String) {
                Toast.makeText(this@MainActivity, message, Toast.LENGTH_SHORT).show()
            }
        })
        mainViewModel.checkSyncDb()
        syncDBCheckViewModel.actsEnabled.observe(this) { if (it) mainViewModel.syncActs() }
        syncDBCheckViewModel.refsEnabled.observe(this) { if (it) mainViewModel.syncReferences() }
        mainViewModel.getSyncStatus().observe(this) { mainScreen.showToast(it) }

        usageTimeNotifier = UsageTimeNotifier(this)
        usageTimeNotifier.startUsageCheck()
    }

    /**
     * A guest without a track id signs in as a guest; the answer's track id and configs are stored
     * where their readers look, and the drawer is rebuilt so that its notices load with the track id.
     */
    private fun signInGuest() {
        if (UserTypeUtil.getUserType() != UserTypeUtil.UserTypeEnum.Guest || UserTypeUtil.getTrackId().isNotEmpty()) return
        ServiceFactory(this).createGuestMemberRepository().guestLogin(object : ResultCallback<GuestResponse> {
            override fun onSuccess(data: GuestResponse?) {
                data?.track_id?.let { Paper.book(DataType.GuestResponse.name).write(PrefKey.guestTrackId.name, it) }
                data?.userConfig?.let { Paper.book(DataType.UserConfig.name).write(PrefKey.userConfig.name, it) }
                data?.textConfig?.let { Paper.book(DataType.TextConfig.name).write(PrefKey.textConfig.name, it) }
                data?.infoConfigs?.let { Paper.book(DataType.InfoConfig.name).write(PrefKey.infoConfigs.name, it) }
                MainApplication.mainScreen?.refreshList()
            }

            override fun onError(error: Throwable) {}

            override fun onStatus(code: Int, message: String?, isNetworkException: Boolean) {}
        })
    }

    @Deprecated("Back goes to the navigator")
    override fun onBackPressed() {
        MainApplication.mainScreen?.navigateBack()
    }

    override fun onDestroy() {
        usageTimeNotifier.cancelTimer()
        super.onDestroy()
    }
}
