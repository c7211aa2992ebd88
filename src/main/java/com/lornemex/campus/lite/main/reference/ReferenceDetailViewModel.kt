/*
 * Backs a reference detail screen built from a single ReferenceDetailResponse, which every action
 * reads and none changes. The init block fills the title LiveData. Share and copy hand formatted
 * text to callbacks passed in the constructor. Speech builds a playlist for the shared
 * SpeechShareViewModel. Speech and bookmark branch on the user type from UserTypeUtil and may call
 * the main screen held by MainApplication. Adding a bookmark goes through BookMarkRepository
 * asynchronously: bookmarkBusy tracks the request and messages reports status messages once
 * each.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.act.mark.MarkType
import com.lornemex.campus.lite.model.SpeechData
import com.lornemex.campus.lite.model.SpeechDataListInfo
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.repository.BookMarkRepository
import com.lornemex.campus.lite.repository.ReferenceRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.share.ShareTextBuilder
import com.lornemex.campus.lite.util.SingleLiveEvent

/**
 * header is used as the title suffix and as the opening speech item. openRelateArticle, shareEvent
 * and copyEvent are the only routes by which this class hands results back to its owner.
 */
class ReferenceDetailViewModel(
    private val bookMarkRepository: BookMarkRepository,
    private val speechShareViewModel: SpeechShareViewModel,
    private val referenceDetailResponse: ReferenceDetailResponse,
    val header: String,
    val openRelateArticle: (actData: ReferenceRelateActData) -> Unit,
    private val shareEvent: (text: String) -> Unit,
    private val copyEvent: (text: String) -> Unit,
) : ViewModel() {

    val titleText = MutableLiveData<String>()
    val hasTitle = MutableLiveData(false)

    /**
     * Computed once at construction from the response date, converting from the "yyyMMdd" layout
     * to "yyy.MM.dd". It is not recomputed later.
     */
    val dateFormatForText: String =
        DateFormatUtil().convertDateFormat(false, referenceDetailResponse.date, "yyyMMdd", "yyy.MM.dd")

    /**
     * These flags all start true, and nothing in this class changes them.
     */
    val speechEnabled = MutableLiveData(true)
    val referenceEnabled = MutableLiveData(true)
    val shareEnabled = MutableLiveData(true)
    val copyEnabled = MutableLiveData(true)
    val bookmarkEnabled = MutableLiveData(true)
    /**
     * Holds no value until the first request. It is set true before the repository call and reset
     * to false in every callback path.
     */
    private val _bookmarkBusy = MutableLiveData<Boolean>()
    val bookmarkBusy: LiveData<Boolean>
        get() = _bookmarkBusy

    private val _errorCode = SingleLiveEvent<Int>()
    val errorCode: LiveData<Int>
        get() = _errorCode
    /**
     * onStatus posts the server's message here, and onError posts null.
     */
    private val _messageEvent = SingleLiveEvent<String?>()
    val messages: LiveData<String?>
        get() = _messageEvent

    /**
     * Picks the mark type. When objType is not the Act code, the MarkType whose code equals pCode
     * is used. When objType is the Act code, a null or empty number gives Act and any other number
     * gives Article, so an Act objType with number "12" becomes Article.
     */
    private fun addBookmark(pCode: String, objType: String, number: String) {
        val isAct = objType == MarkType.Act.code
        val markCode: String? = if (!isAct) {
            MarkType.values().find { it.code == pCode }?.code
        } else {
            if (number.isNullOrEmpty()) {
                MarkType.Act.code
            } else {
                MarkType.Article.code
            }
        }

        // If no MarkType matches pCode, markCode is null, so no busy flag is set and no request is
        // sent.
        markCode?.let { markType ->
            _bookmarkBusy.value = true

            bookMarkRepository.addBookMark(
                BookMarkAddBean(pCode = pCode, objType = objType, number = number, tempKey = markType),
                object : ResultCallback<Any> {
                    override fun onSuccess(r: Any) {
                        // The menu is shown only when a main screen exists. The busy flag is
                        // cleared either way.
                        MainApplication.instance.mainScreen?.showHeartToast()
                        _bookmarkBusy.value = false
                    }

                    override fun onError(t: Throwable) {
                        _bookmarkBusy.value = false
                        _messageEvent.value = null
                    }

                    override fun onStatus(code: Int, message: String?, isP: Boolean) {
                        _bookmarkBusy.value = false
                        // Status 999 re-runs addBookmark with the same arguments, which sets busy
                        // back to true and sends the request again. Any other status surfaces its
                        // message instead.
                        if (code == 999) {
                            addBookmark(pCode, objType, number)
                        } else {
                            _messageEvent.value = message
                        }
                    }
                })

        }
    }

    /**
     * A null relatedActs list does nothing, while an empty one shows a toast.
     */
    fun openRelatedActs() {
        referenceDetailResponse.relatedActs?.let {
            if (it.isNotEmpty()) {
                openRelateArticle.invoke(ReferenceRelateActData(it))
            } else {
                MainApplication.instance.mainScreen?.showToast("沒有相關法條")
            }
        }

    }

    /**
     * Builds the same text as copyReference; only the callback it is handed to differs.
     */
    fun shareReference() {
        val text = ShareTextBuilder().getReferenceDetailShareText(
            referenceDetailResponse
        )
        shareEvent.invoke(text)
    }

    fun openSpeech() {
        // The first three user types only get a tip via showNetworkError. The next four build and
        // start the playlist. Any other type does nothing.
        when (UserTypeUtil.getUserType()) {

            UserTypeEnum.Guest,
            UserTypeEnum.FreeMember,
            UserTypeEnum.EfficientSubscriber -> {
                MainApplication.instance.mainScreen?.showNetworkError(
                    MissionViewModel.TipType.聽法條.name
                )
            }

            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber -> {

                // Each content item becomes one speech entry. For a title "A", header "H" and
                // content "body", the displayed title is "A  •  H" and the spoken text is
                // "A。body".
                val dataList = if (!referenceDetailResponse.contents.isNullOrEmpty()) {

                    referenceDetailResponse.contents?.map { item ->
                        val actTextForTitle = String.format(
                            "%s  •  %s",
                            item.title,
                            header,
                        )
                        val actTextForSpeech = String.format(
                            "%s。%s",
                            item.title,
                            item.content,
                        )
                        SpeechData(actTextForTitle, actTextForSpeech, item.content, header)
                    }?.toMutableList() ?: mutableListOf()

                } else if (referenceDetailResponse.pCode == ReferenceRepository.ReferenceType.prec.name) {
                    // With no contents, a prec reference becomes one entry built from the
                    // response's single content field. A null content is read as empty.
                    val textTitle = String.format(
                        "%s  •  %s",
                        "判例內容",
                        header
                    )
                    val textSpeech = String.format(
                        "%s。%s",
                        "判例內容",
                        referenceDetailResponse.content ?: "",
                    )

                    mutableListOf(
                        SpeechData(
                            textTitle,
                            textSpeech,
                            referenceDetailResponse.content ?: "",
                            header
                        )
                    )
                } else {
                    // Other reference types leave the list empty, so only the header entry is
                    // played.
                    mutableListOf()
                }

                // The header entry goes in at index 0, so playback starting at startSpeechIndex
                // 0 reads the header first. Three contents produce four entries.
                dataList.add(0, SpeechData(header, header, header, header))

                val info = SpeechDataListInfo(
                    startSpeechIndex = 0, // 一開始都是從0進入播放
                    speechDataList = dataList
                )

                speechShareViewModel.setSpeakGoData(info)
            }

            else -> {}
        }
    }

    fun onBookmarkClick() {
        val pCode = referenceDetailResponse.pCode
        val objType = referenceDetailResponse.objType
        val number = referenceDetailResponse.number

        // For these seven reference types, no user type calls the repository directly. Guest and
        // FreeMember get a tip, and the subscriber types go to showAddToFolder.
        if (pCode == ReferenceRepository.ReferenceType.voc.name ||
            pCode == ReferenceRepository.ReferenceType.court.name ||
            pCode == ReferenceRepository.ReferenceType.reso.name ||
            pCode == ReferenceRepository.ReferenceType.prec.name ||
            pCode == ReferenceRepository.ReferenceType.gj.name ||
            pCode == ReferenceRepository.ReferenceType.forum.name ||
            pCode == ReferenceRepository.ReferenceType.ar.name
        ) {
            when (UserTypeUtil.getUserType()) {
                UserTypeEnum.Guest,
                UserTypeEnum.FreeMember -> {
                    MainApplication.instance.mainScreen?.showNetworkError(MissionViewModel.TipType.書籤資料夾.name)
                }

                UserTypeEnum.ProSubscriber,
                UserTypeEnum.VipSubscriber,
                UserTypeEnum.TrialMember,
                UserTypeEnum.LearningSubscriber,
                UserTypeEnum.EfficientSubscriber -> {
                    MainApplication.instance.mainScreen?.showAddToFolder(pCode, objType, number)
                }

                else -> {}
            }
        } else {
            // For all other types, FreeMember is the only user type that adds the bookmark through
            // the repository. Guest only dismisses the dialog, and subscribers use showAddToFolder.
            when (UserTypeUtil.getUserType()) {
                UserTypeEnum.Guest -> {
                    MainApplication.instance.mainScreen?.dismissDialog()
                }

                UserTypeEnum.FreeMember -> {
                    addBookmark(pCode, objType, number)
                }

                UserTypeEnum.ProSubscriber,
                UserTypeEnum.VipSubscriber,
                UserTypeEnum.TrialMember,
                UserTypeEnum.LearningSubscriber,
                UserTypeEnum.EfficientSubscriber -> {
                    MainApplication.instance.mainScreen?.showAddToFolder(pCode, objType, number)
                }

                else -> {}
            }

        }
    }

    /**
     * Uses the same text as shareReference, but passes it to copyEvent instead.
     */
    fun copyReference() {
        val text = ShareTextBuilder().getReferenceDetailShareText(
            referenceDetailResponse
        )
        copyEvent.invoke(text)
    }

    /**
     * Kotlin runs initializers in textual order, so this block, placed last, sees titleText and
     * hasTitle already created. A null title leaves titleText unset, and both null and empty
     * titles make hasTitle false.
     */
    init {
        referenceDetailResponse.title?.let { titleText.value = it }
        hasTitle.value = !referenceDetailResponse.title.isNullOrEmpty()
    }
}
