/*
 * Decides what the main screen shows when the bookmark folder is opened, based on the current user
 * type.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

class BookMarkAddFolderViewModel : ViewModel() {

    fun openBookmarkFolder() {
        // Any user type not listed falls to the empty else branch and changes nothing on screen.
        when (UserTypeUtil.getUserType()) {
            // 遊客和一般會員：顯示書籤資料夾的提示
            UserTypeUtil.UserTypeEnum.Guest,
            UserTypeUtil.UserTypeEnum.FreeMember -> {
                // The tip is selected by the enum constant's name string passed to
                // showNetworkError.
                MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.書籤資料夾.name)
            }

            // 試用會員以上：空白頁面
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber -> {
                MainApplication.mainScreen?.showAddFolder()
            }

            else -> {}
        }
    }
}
