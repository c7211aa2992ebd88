/*
 * Declares, as one contract, the operations a main screen offers: navigation, dialogs and toasts,
 * list and tab state, speech, sharing, bookmarks and board posts. No member has a default body, so
 * every implementer must provide all of them, and adding a member breaks every existing
 * implementer. Only isLoggedIn and the getters getTabCount, getSelectedIndex, getCurrentPosition,
 * getPageCount and getScrollOffset return values. Every other member returns Unit and gives the
 * caller no result.
 */
package com.lornemex.campus.lite.main

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.api.request.bean.BookMarkAct
import com.lornemex.campus.lite.model.api.request.bean.FavReferenceDetail
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.SyncDBCheckResponse
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo
import com.lornemex.campus.lite.model.api.response.bean.CardInfo
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData
import com.lornemex.campus.lite.model.api.response.bean.UserProfile

interface MainView {
    fun likeBoardPost(item: BoardPostInfo)

    fun showTitle(title: String)

    fun showSubtitle(subtitle: String)

    fun clearSearch()

    fun clearInput()

    fun reloadPage()

    fun dismissDialog()

    fun finishLoading()

    /**
     * Takes the same arguments as playSpeech except hisArticleId.
     */
    fun speakArticle(
        tag: String,
        articleId: String,
        text: String,
        speechRule: ArticleSpeechData,
    )

    fun showDetail(serial: BoardPostReplyInfo)

    fun showDialogMessage(message: String)

    fun showSnack(text: String)

    fun showSettings()

    fun showLoading()

    fun hideLoading()

    fun showProgress()

    fun editBoardPost(item: BoardPostInfo)

    fun addBookmark(
        articleId: String,
        item: BookMarkAct,
    )

    fun showTip(text: String)

    fun updateTitle(
        title: String,
        subtitle: String,
    )

    fun showInfo(text: String)

    fun showSuccess(text: String)

    fun showWarning(text: String)

    fun hideProgress()

    fun openBoardPostDetail(item: BoardPostInfo)

    fun hideEmptyState()

    /**
     * The parameter is nullable, as in showCard, showFavorite, showProfile, showRelatedAct and
     * updateReference, so implementers must handle null.
     */
    fun showReferenceDetail(reference: ReferenceDetail?)

    fun showEmptyState()

    fun openRelated(reference: ReferenceDetail)

    /**
     * showMessage, showConfirm and showCommentDialog share the title, confirmText, cancelText
     * shape. showRating adds text and showCredential adds name and text. showDeleteConfirm and
     * showAlert take no cancelText.
     */
    fun showMessage(
        title: String,
        confirmText: String,
        cancelText: String,
    )

    fun showNetworkError(text: String)

    fun showReferenceForm(reference: ReferenceDetail)

    fun getTabCount(): Int

    fun showCard(card: CardInfo?)

    fun finishView()

    fun showTag(articleId: String)

    fun showFabs()

    fun showConfirm(
        title: String,
        confirmText: String,
        cancelText: String,
    )

    fun selectCategory(category: String)

    fun updateReference(reference: ReferenceDetail?)

    fun hideFabs()

    fun openUrl(url: String)

    fun showRating(
        title: String,
        confirmText: String,
        cancelText: String,
        text: String,
    )

    fun deleteBoardPost(item: BoardPostInfo)

    fun showEmpty()

    fun getSelectedIndex(): Int

    fun showRelatedAct(reference: ReferenceRelateActData?)

    fun showDeleteConfirm(
        title: String,
        confirmText: String,
    )

    fun setTabIndex(index: Int)

    fun showCommentDialog(
        title: String,
        confirmText: String,
        cancelText: String,
    )

    fun openReferenceDetail(reference: ReferenceDetail)

    fun showEmptyList()

    /**
     * MainViewModel.checkSyncDb calls a method of this name on mainScreen and treats only true as
     * logged in; false skips the sync check.
     */
    fun isLoggedIn(): Boolean

    fun showInput(
        title: String,
        hint: String,
        text: String,
    )

    fun showRetry()

    fun hidePost(item: BoardPostInfo)

    /**
     * Has the same Boolean, String, String shape as showNotification, with the Boolean first in
     * both.
     */
    fun setNotify(
        show: Boolean,
        textMessage: String,
        error: String,
    )

    fun showNotice(
        text: String,
        url: String,
    )

    fun hideRetry()

    fun addCard(card: CardInfo)

    /**
     * ImagePreviewDialogFragment calls a method of this name on mainScreen when the image fails to
     * load.
     */
    fun showToast(text: String)

    fun showPostDetail(item: BoardPostInfo)

    fun refreshList()

    fun notifyDataChanged()

    fun showFavorite(reference: FavReferenceDetail?)

    fun showLoginPrompt(
        featureName: String,
        title: String,
        message: String,
    )

    fun getCurrentPosition(): Int

    fun bindEditText(editText: EditText)

    /**
     * Seven positional parameters, with five Strings in a row. Named arguments keep call sites
     * from swapping query, section, comment, tag and field.
     */
    fun openSearchResult(
        query: String,
        section: String,
        comment: String,
        tag: String,
        field: String,
        type: Int,
        serial: Boolean,
    )

    fun playSpeech(
        tag: String,
        articleId: String,
        hisArticleId: String,
        text: String,
        speechRule: ArticleSpeechData,
    )

    fun showDeleteDialog()

    fun shareReference(reference: ReferenceDetail)

    fun showShareList()

    fun updateUser(
        name: String,
        avatar: String,
    )

    fun onRefresh()

    fun showBack()

    fun showTop()

    fun showBottom()

    fun showMenu()

    fun openPage(
        title: String,
        url: String,
    )

    fun hideMenu()

    fun hideKeyboard()

    fun openReference(keyword: String)

    fun scrollToTop()

    fun showSearchResult(result: String)

    /**
     * MainViewModel calls a method of this name only when the check reports acts or refs and
     * showInfo is true.
     */
    fun showSyncInfo(info: SyncDBCheckResponse)

    fun openLink(url: String)

    fun hideNavigationBar()

    fun getPageCount(): Int

    fun showFragment(fragment: Fragment)

    fun showCategory(name: String)

    /**
     * attachType is the only nullable parameter; title, id and content must be non-null.
     */
    fun showShare(
        title: String,
        attachType: String?,
        id: String,
        content: String,
    )

    fun removeBookmark(reference: String)

    fun sendComment(
        messageId: String,
        content: String,
        reference: String,
    )

    fun showAlert(
        title: String,
        message: String,
        confirmText: String,
    )

    fun showNavigationBar()

    fun searchText(text: String)

    fun showAnnouncement()

    fun copyText(text: String)

    fun clearCache()

    fun showNotification(
        show: Boolean,
        title: String,
        message: String,
    )

    fun bookmarkReference(reference: ReferenceDetail)

    fun showCredential(
        title: String,
        confirmText: String,
        cancelText: String,
        name: String,
        text: String,
    )

    fun showProfile(user: UserProfile?)

    fun reportBoardPost(item: BoardPostInfo)

    fun getScrollOffset(): Int

    fun editReply(reply: BoardPostReplyInfo)

    fun updateTermList()
}
