/*
 * Presents one board with its title, subtitle and an icon chosen from the current user type.
 * openForum opens the board by handing its forum_id to the main screen's openBoard.
 */
package com.lornemex.campus.lite.main.board.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.model.api.response.BoardInfoResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum

class BoardInfoViewModel(private val forumInfo: BoardInfoResponse) : ViewModel() {

    val titleLiveData = MutableLiveData<String>(forumInfo.title)
    val subTitleLiveData = MutableLiveData<String>(forumInfo.subTitle)
    val iconLiveData = MutableLiveData<Int>()

    init {
        // The user type is read only once, at construction. Guest and FreeMember get
        // icon_nav_my_board, and the listed subscriber and trial types get icon_tab_board, so a
        // later change of user type is not reflected in this instance.
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest, UserTypeEnum.FreeMember -> {
                iconLiveData.value = R.drawable.icon_nav_my_board
            }
            UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.EfficientSubscriber,
            UserTypeEnum.LearningSubscriber, UserTypeEnum.TrialMember -> {
                iconLiveData.value = R.drawable.icon_tab_board
            }
        }
    }

    fun openForum() {
        // Does nothing when mainScreen is null.
        MainApplication.mainScreen?.openBoard(forumInfo.forum_id)
    }
}
