/*
 * Holds the state for a mission screen. loadData publishes one item view model per TipType and per
 * FeatureType as LiveData lists, then asks MissionRepository for trial progress. Every callback
 * outcome sets loading back to false. A successful response copies its non-null fields into the
 * trial flags, the progress label and the finish list. updateProgressText reads the label that
 * this callback stores, so calling it before a successful fetch formats with the default label.
 */
package com.lornemex.campus.lite.main.act.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.model.api.response.ProFinishResponse
import com.lornemex.campus.lite.repository.MissionRepository
import com.lornemex.campus.lite.repository.ResultCallback

class MissionViewModel(private val missionRepository: MissionRepository) : ViewModel() {

    // region [ Pro Finish ]
    private val tipItemsData = MutableLiveData<List<ViewModel>>()
    /**
     * Holds one ProFeatureViewModel per TipType constant, in the enum's declaration order, and is
     * exposed read-only.
     */
    val tipItems: LiveData<List<ViewModel>> = tipItemsData

    private val finishListData = MutableLiveData<List<String>>()
    /**
     * Stays unset until a fetch succeeds with a non-null response, and is then never null.
     */
    val finishList: LiveData<List<String>> = finishListData

    /**
     * 是否已發送一天體驗
     * */
    var sent1DayTrial: Boolean = true
    /**
     * 是否已發送體驗券
     */
    var sentTrial: Boolean = true

    /**
     * Starts with a fixed text that nothing in this class replaces.
     */
    val actionButtonText: MutableLiveData<String> = MutableLiveData("立刻領取體驗券")

    /**
     * Has no value until updateProgressText is first called.
     */
    val progressText: MutableLiveData<String> = MutableLiveData()

    /**
     * Is overwritten by the response's sentBtnText when that field is non-null, and is used as the
     * prefix of progressText.
     */
    private var progressLabel: String = "領取體驗券進度"
    // endregion [ Pro Finish ]

    private val featureItemsData = MutableLiveData<List<ViewModel>>()
    val featureItems: LiveData<List<ViewModel>> = featureItemsData

    private val isLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = isLoading
    // onStatus() 回傳的錯誤訊息
    private val message = MutableLiveData<String>()

    // region [ Main Mission Data ]
    fun loadData() {
        // 1. 填入tip item
        TipType.values().map {
            ProFeatureViewModel(it)
        }.apply {
            tipItemsData.value = this.toList()
        }

        // 2. 填入功能indicator
        FeatureType.values().map {
            FeatureInfoViewModel(it)
        }.apply {
            featureItemsData.value = this.toList()
        }

        // Is set only after both static lists are published, and is cleared by whichever callback
        // method the repository invokes.
        isLoading.value = true

        // 3. 填入體驗券進度
        missionRepository.fetchProFinish(object : ResultCallback<ProFinishResponse> {
            override fun onSuccess(response: ProFinishResponse?) {
                isLoading.value = false
                // A null response leaves the flags, the label and the finish list at their
                // previous values.
                response?.apply {
                    // Inside apply, a bare sent1DayTrial would resolve to the response's property,
                    // so the qualified receiver is needed to reach this view model's field. A null
                    // field keeps the current value rather than resetting it.
                    sent1DayTrial?.let {
                        this@MissionViewModel.sent1DayTrial = it
                    }
                    sent1DayBtnText?.let {
                        sent1DayBtnText = it
                    }
                    sentTrial?.let {
                        this@MissionViewModel.sentTrial = it
                    }
                    sentBtnText?.let {
                        progressLabel = it
                    }
                    // A missing list becomes an empty one, so observers always receive a non-null
                    // list after success.
                    finishListData.value = finishList ?: arrayListOf<String>()
                }
            }

            override fun onError(t: Throwable) {
                isLoading.value = false
                // An exception clears any earlier status message instead of leaving a stale one.
                message.value = null
            }

            override fun onStatus(code: Int, message: String?, showMessage: Boolean) {
                isLoading.value = false
                // The qualifier is needed because the callback parameter named message shadows the
                // field.
                this@MissionViewModel.message.value = message
            }
        })
    }
    // endregion [ Main Mission Data ]

    fun updateProgressText(finishItem: Int) {
        // For example, with label "L" and finishItem 40, the result is "L   40%". The percent sign
        // is passed as an argument so that the format string itself has no literal %.
        progressText.value = String.format("%s   %d%s", progressLabel, finishItem, "%")
    }

    //region 功能指示牌
    enum class FeatureType(private val key: String, val iconRes: Int, val videoId: String, val description: String) {

        智能搜法條("searchEngine",
            R.drawable.act_mission_smart_search_icon,
            "VgdttfKIQ3E",
            "精準與模糊模式的切換，藉由法條的零碎文字都能找到法條"),

        法規內搜尋("actSearch",
            R.drawable.act_mission_law_search_icon,
            "ZtC20hl6jiE",
            "閱讀法規時，點擊搜索，3 秒內即可轉跳到想閱讀的法條"),

        編章節架構("lawCatalog",
            R.drawable.act_mission_catalog_icon,
            "wpUlnWQ-ei0",
            "系統化的了解法規結構，透過章節分類，了解法條的設計"),

        書籤專屬功能("bookmarkSection",
            R.drawable.act_mission_act_icon,
            "7h4L61h1KBc",
            "書籤最常瀏覽法條？將法條頁籤設定至最左邊"),

        字體大小調整("fontSize",
            R.drawable.act_mission_fontsize_setting_icon,
            "dXLtZ0K1SBA",
            "眾多客製化設定，讓你找到最舒服的方式閱讀重要資訊")
        ;
    }
    //endregion

    //region 體驗劵
    enum class TipType(private val key: String, val iconRes: Int, val videoId: String, val description: String) {

        法條超連結("superLink",
            R.drawable.act_mission_superlink_icon,
            "lqluq8L9eBc",
            "法條內文提到別條法條？直接點擊對照又快又精準"),

        多分頁對照("multiPage",
            R.drawable.act_mission_two_page_icon,
            "X_7d7hEEYy4",
            "開啟多頁瀏覽器，左右對照法條、法規細節"),

        聽法條("speech",
            R.drawable.act_mission_magic_icon,
            "SACbYBwjtC8",
            "支援背景播放，聽法條、實務見解、自己的筆記，用耳朵烙印知識點"),

        螢光筆畫線("highlight",
            R.drawable.act_mission_highlight_icon,
            "Tbk0y1BCTPA",
            "標記屬於你的知識與重點，大幅度提高專注力與記憶力"),

        關聯資料("relateData",
            R.drawable.act_mission_relation_icon,
            "OFZXXwvEcSc",
            "不只是法條、法條有關的判例、實務見解等重要資訊，一併給你"),

        書籤資料夾("bookmark",
            R.drawable.iv_index_bookmark_act_mission,
            "sHrqjsftHeI",
            "建立自己專屬的法律知識庫，歸納重要知識點"),

        護眼模式("theme",
            R.drawable.act_mission_eye_care_icon,
            "U7yjRpycog4",
            "不僅僅深色的護眼主題，多套主題為你生活加點顏色")
        ;
    }
    //endregion
}
