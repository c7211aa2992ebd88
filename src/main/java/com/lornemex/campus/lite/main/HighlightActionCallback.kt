/*
 * Action-mode callback for a text selection menu inflated from highlight_edit_menu. Tapping the
 * item titled 畫線 shows a different message depending on the user type from UserTypeUtil, and the
 * click is consumed.
 */
package com.lornemex.campus.lite.main

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

class HighlightActionCallback : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // Items are matched by their displayed title, so this string must stay equal to the title
        // in the menu resource. Any other item returns false and is left to default handling.
        when (item?.title) {
            "畫線" -> {
                when (UserTypeUtil.getUserType()) {
                    UserTypeUtil.UserTypeEnum.Guest,
                    UserTypeUtil.UserTypeEnum.FreeMember,
                    UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                        // Nothing is shown when MainApplication.mainScreen is null.
                        MainApplication.mainScreen?.showNetworkError(
                            MissionViewModel.TipType.螢光筆畫線.name
                        )
                    }
                    UserTypeUtil.UserTypeEnum.TrialMember,
                    UserTypeUtil.UserTypeEnum.ProSubscriber,
                    UserTypeUtil.UserTypeEnum.VipSubscriber,
                    UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
                        MainApplication.mainScreen?.showInfoDialog(
                            "提醒",
                            "請先加入書籤，再去書籤頁面畫線喔",
                            "好喔"
                        )
                    }
                    else -> {}
                }

                return true
            }
            else -> return false
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater?.inflate(R.menu.highlight_edit_menu, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {

    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false reports that the menu was not changed on prepare.
        return false
    }
}
