/*
 * Feeds the notice screen by reading the saved login profile from Paper into name and email
 * LiveData and by fetching notice configs through BannerRepository. Each fetched config becomes a
 * NoticeItemViewModel. Every outcome sets items to a list of mixed ViewModels, with one
 * ErrorMessageViewModel in place of notices when there is nothing to show, and hasNews records
 * which outcome happened. Tapping a notice passes its link to
 * MainApplication.mainScreen.showTitle.
 */
package com.lornemex.campus.lite.main.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.BannerRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper

class NoticeListViewModel(
    private val bannerRepository: BannerRepository
) : ViewModel() {

    val usernameLiveData = MutableLiveData<String>()      // ✅ 使用者暱稱
    val emailLiveData = MutableLiveData<String>()         // ✅ Email

    /**
     * Set true when a fetch starts and false in each repository callback.
     */
    private val loadingLiveData = SingleLiveEvent<Boolean>()

    val items = MutableLiveData<List<ViewModel>>()

    /**
     * Three states: true after a successful fetch even when it returned no notices, false after
     * onStatus, and null after a network error or when there is no track id.
     */
    var hasNews: Boolean? = null

    // 從 Paper 中讀取使用者資訊並塞進 LiveData
    fun loadUserProfile() {
        // Reading uses a null default, so a missing profile leaves both LiveData untouched.
        val profile = Paper.book(DataType.LoginData.name).read<UserProfile>(PrefKey.userProfile.name, null)
        profile?.let {
            usernameLiveData.value = it.username ?: "Guest"
            // The real email shows only when it is non-empty and emailVerify is exactly true; a
            // null emailVerify counts as unverified and gives the fixed text.
            emailLiveData.value = if (it.email.isNullOrEmpty() || it.emailVerify != true) {
                "我們在漫不經心之中，踏上這條大開眼界之路"
            } else {
                it.email
            }
        }
    }

    // 取得公告列表
    fun loadNotices() {
        loadingLiveData.value = true

        // The repository is called only when a track id exists; otherwise the placeholder row is
        // set at once.
        if (!UserTypeUtil.getTrackId().isNullOrEmpty()) {
            bannerRepository.fetchBannerConfig(object : ResultCallback<List<InfoConfig>> {
                override fun onSuccess(result: List<InfoConfig>?) {
                    // The element type is widened to ViewModel so an ErrorMessageViewModel can be
                    // appended, and a null result becomes an empty list.
                    val list = result?.map {
                        NoticeItemViewModel(it) { link ->
                            MainApplication.mainScreen?.showTitle(link)
                        }
                    }?.toMutableList<ViewModel>() ?: mutableListOf()

                    // An empty success still gives one placeholder row rather than an empty list.
                    if (list.isEmpty()) {
                        list.add(ErrorMessageViewModel("目前沒有最新公告"))
                    }

                    hasNews = true
                    items.value = list
                    loadingLiveData.value = false
                }

                override fun onStatus(code: Int, message: String?, isRetry: Boolean) {
                    hasNews = false
                    items.value = listOf(ErrorMessageViewModel("目前沒有最新公告"))
                    loadingLiveData.value = false
                }

                override fun onError(error: Throwable) {
                    hasNews = null
                    items.value = listOf(ErrorMessageViewModel("請確認網路狀態"))
                    loadingLiveData.value = false
                }
            })
        } else {
            hasNews = null
            items.value = listOf(ErrorMessageViewModel("目前沒有最新公告"))
        }
    }
}
