/*
 * Fetches home info through HomeRepository and caches the response's lawRes in the HomeLinkInfo
 * Paper book. Status messages other than the retry code reach observers as one-shot errors.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.HomeInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.Banner
import com.lornemex.campus.lite.repository.HomeRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper

class HomeBannerViewModel(
    private val homeRepository: HomeRepository
) : ViewModel() {

    /**
     * Pairs each link category with its display label.
     */
    enum class LinkSource(val label: String) {
        search("搜尋平台"),
        media("優質媒體"),
        gov("政府資源"),
        tool("科技工具");
    }

    private val _banners = MutableLiveData<List<Banner>>()
    private val banners: LiveData<List<Banner>> = _banners

    /**
     * Backed by SingleLiveEvent, so each error message is delivered once rather than replayed.
     */
    private val _errorMessage = SingleLiveEvent<String?>()
    private var homeInfoRetried = false
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    fun loadHomeInfo() {
        // 清除旧的链接数据
        Paper.book(DataType.HomeLinkInfo.name).delete(PrefKey.linkInfo.name)

        homeRepository.loadHomeInfo(object: ResultCallback<HomeInfoResponse> {
            override fun onSuccess(response: HomeInfoResponse?) {
                homeInfoRetried = false
                response?.let { homeInfo ->
                    // 保存链接信息
                    homeInfo.lawRes?.let {
                        Paper.book(DataType.HomeLinkInfo.name).write(PrefKey.verLinkInfo.name, it)
                    }
                }
            }

            override fun onError(t: Throwable) {
                homeInfoRetried = false
                _errorMessage.postValue("")
            }

            override fun onStatus(code: Int, msg: String?, flag: Boolean) {
                // Status 999 restarts loadHomeInfo from the top once per load, so the cached entry
                // is deleted again and a fresh request is sent.
                if (code == 999 && !homeInfoRetried) {
                    // 重试
                    homeInfoRetried = true
                    loadHomeInfo()
                } else {
                    homeInfoRetried = false
                    // Any other status publishes msg, which may be null. Setting value requires
                    // the main thread.
                    _errorMessage.value = msg
                }
            }
        })
    }
}
