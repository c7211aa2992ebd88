/*
 * Wraps one UserNoteContent as a list row, exposing its author, date, text and vote score as
 * strings in LiveData. The values are computed once at construction and are not refreshed from
 * content later. handleClick routes a tap by the current user type.
 */
package com.lornemex.campus.lite.main.notemanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.response.bean.UserNoteContent
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

class NoteItemViewModel(val content: UserNoteContent) : ViewModel() {
    private val username = MutableLiveData<String>(content.username)
    val usernameLiveData: MutableLiveData<String> = username

    /**
     * The date string is produced once by DateFormatUtil.formatUtcDate from createdAt.
     */
    private val createdAt = MutableLiveData<String>(DateFormatUtil().formatUtcDate(content.createdAt))
    val createdAtLiveData: MutableLiveData<String> = createdAt

    private val text = MutableLiveData<String>(content.content)
    val textLiveData: MutableLiveData<String> = text

    /**
     * Score is likes minus dislikes, with null counted as 0; 5 likes and 2 dislikes give "3", and
     * null likes with 4 dislikes give "-4".
     */
    private val voteScore = MutableLiveData<String>((content.likeCount.let { likes ->
        val dislikes = content.dislikeCount ?: 0
        (likes ?: 0) - dislikes
    }).toString())
    val voteScoreLiveData: MutableLiveData<String> = voteScore

    fun handleClick() {
        // Guests only dismiss the dialog, the listed member types open the note, and any other
        // type does nothing.
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest -> MainApplication.mainScreen?.dismissDialog()
            UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                // Each !! throws NullPointerException if that field of the note is null.
                MainApplication.mainScreen?.showNoteActions(
                    text = content.content!!,
                    lawCode = content.pCode!!,
                    type = content.objType!!,
                    id = content.number!!,
                    topicId = content.id!!
                )

            }
            else -> {}
        }
    }
}
