/*
 * Handles the selection action mode built from highlight_edit_menu. Tapping 畫線 consults
 * UserTypeUtil and shows either a tip through showNetworkError or a confirm dialog, and returns
 * true either way.
 */
package com.lornemex.campus.lite.main

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

class HighlightActionCallbackAlt : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.title) {
            "畫線" -> {
                when (UserTypeUtil.getUserType()) {
                    // Guest, free member and EfficientSubscriber get the 螢光筆畫線 tip, passed by its
                    // enum name.
                    UserTypeUtil.UserTypeEnum.Guest, UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                        MainApplication.mainScreen?.showNetworkError(
                            MissionViewModel.TipType.螢光筆畫線.name
                        )
                    }
                    // Trial, pro, VIP and learning subscribers get a one-button confirm dialog;
                    // unlisted types fall to the empty else.
                    UserTypeUtil.UserTypeEnum.TrialMember, UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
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
        // Returning true lets the action mode start with the inflated menu.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false signals that no menu changes were made before each display.
        return false
    }
}
