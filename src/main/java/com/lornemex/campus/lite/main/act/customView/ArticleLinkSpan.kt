/*
 * Makes an underlined span in the global text colour that, when tapped, asks the main screen to
 * open an article by its first title and heading. Guest, FreeMember and LearningSubscriber users
 * are limited to dailyClickLimit opens per calendar date. The count and the last date are kept in
 * a Paper book, so they survive restarts. Other user types open articles without any count.
 */
package com.lornemex.campus.lite.main.act.customView

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.share.DateFormatUtil
import io.paperdb.Paper

/// 法條超連結用的 `ClickableSpan`，點擊後依使用者類型與每日點擊次數上限決定是否開啟該法條
class ArticleLinkSpan(private val article: Section, val startOffset: Int, val endOffset: Int): ClickableSpan()
{
    // MARK: - private properties
    /// 自訂 VC 內建的色彩安排 interface
    private val styleViewModel = MainStyleShareViewModel()
    /**
     * Opens allowed per date for limited user types. The check is count < 3, so the fourth click
     * of a day is refused.
     */
    private val dailyClickLimit = 3


    // MARK: - override methods
    /// 在連結被點擊後會執行到這裡
    /// - Parameter view: View
    override fun onClick(view: View)
    {
        // A null or empty articles list gives an empty title.
        val title = article.articles?.firstOrNull()?.title ?: ""
        val heading = article.heading
        when(UserTypeUtil.getUserType())
        {
            UserTypeEnum.Guest,
            UserTypeEnum.FreeMember,
            UserTypeEnum.LearningSubscriber -> {
                val userData = Paper.book(DataType.ArticleClickInfo.name)
                val currentDateTime = DateFormatUtil().getCurrentDate()
                val lastDateStr = userData.read(PrefKey.articleClickDate.name, "")
                var currentCount = userData.read<Int>(PrefKey.articleClickCount.name)
                if (currentCount == null) { currentCount = 0 }
                // A stored date that differs from today's date string, or no stored date at all,
                // starts a new day by resetting the count to 0.
                if (currentDateTime != lastDateStr) {
                    currentCount = 0
                    userData.write(PrefKey.articleClickCount.name, currentCount)
                }
                if (currentCount < dailyClickLimit) {
                    MainApplication.mainScreen?.showDeleteConfirm(title = title, heading = heading)
                    currentCount += 1
                    userData.write(PrefKey.articleClickCount.name, currentCount)
                }else{
                    // At the limit, the count is left unchanged and the user gets a toast plus the
                    // hyperlink tip through showNetworkError.
                    MainApplication.mainScreen?.showToast("已達每日點擊上限次數")
                    MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.法條超連結.name)
                }
                // The date is written on every limited click, so the next click is compared
                // against today.
                userData.write(PrefKey.articleClickDate.name, currentDateTime)
            }
            UserTypeEnum.TrialMember,
            UserTypeEnum.EfficientSubscriber,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber-> { MainApplication.mainScreen?.showDeleteConfirm(title = title, heading = heading) }
        }
    }

    /// 在連結內容物被繪製時會用到這裡調整想要的顯示色
    /// - Parameter ds: TextPaint 物件
    override fun updateDrawState(ds: TextPaint)
    {
        super.updateDrawState(ds)
        ds.color = styleViewModel.globalTextColor
        ds.isUnderlineText = true
    }
}
