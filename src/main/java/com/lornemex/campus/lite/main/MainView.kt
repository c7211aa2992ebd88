/*
 * Declares, as one contract, the operations a main screen offers: navigation, dialogs and toasts,
 * list and tab state, speech, sharing, bookmarks and board posts. No member has a default body, so
 * every implementer must provide all of them, and adding a member breaks every existing
 * implementer. Only isLoggedIn and the getters bookMarkFragmentId, postFragmentId, homeFragmentId,
 * searchFragmentId and referenceFragmentId return values. Every other member returns Unit and gives the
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
    fun showPostFunctionList(item: BoardPostInfo)

    fun showTitle(title: String)

    fun openPostTag(subtitle: String)

    fun showMyPosts()

    fun showMyNotes()

    fun openSearchList()

    fun dismissDialog()

    fun showHomeTools()

    /**
     * Takes the same arguments as showFavArticleFunctionList except its first one.
     */
    fun showArticleFunctionList(
        heading: String,
        subheading: String,
        sectionId: String,
        currentSpeech: ArticleSpeechData,
    )

    fun showReplyMenu(serial: BoardPostReplyInfo)

    fun showCatalog(message: String)

    fun openRevision(text: String)

    fun showRegister()

    fun navigateBack()

    fun hideLoading()

    fun showDisplaySettings()

    fun editPostTags(item: BoardPostInfo)

    fun openActMark(
        articleId: String,
        item: BookMarkAct,
    )

    fun showHomeLinks(text: String)

    fun showRenameFolder(
        title: String,
        subtitle: String,
    )

    fun openAct(text: String)

    fun showInDocsViewer(text: String)

    fun showReplyReport(text: String)

    fun showWish()

    fun openBoardPostDetail(item: BoardPostInfo)

    fun hideEmptyState()

    fun openGoodJudgement(reference: ReferenceDetail)

    fun showIdentifyUser()

    fun openLegalForum(reference: ReferenceDetail)

    /**
     * openNotes, showInfoDialog and showLegislativeReason take three Strings, showNoteReport four and
     * showNoteActions five; showDeleteConfirm takes two.
     */
    fun openNotes(
        heading: String,
        subheading: String,
        sectionId: String,
    )

    fun showNetworkError(text: String)

    fun openResolution(reference: ReferenceDetail)

    fun bookMarkFragmentId(): Int

    fun showCard(card: CardInfo)

    fun openBoardSearch()

    fun showFolderNote(articleId: String)

    fun showFabs()

    fun showInfoDialog(
        title: String,
        confirmText: String,
        cancelText: String,
    )

    fun showActMoreInfo(category: String)

    fun openAdministrativeRule(reference: ReferenceDetail)

    fun showFolderSections()

    fun openBoard(url: String)

    fun showNoteReport(
        objectCode: String,
        objType: String,
        docSN: String,
        notesKey: String,
    )

    fun openPostDetail(item: BoardPostInfo)

    fun showAddFolder()

    fun postFragmentId(): Int

    fun showRelatedAct(reference: ReferenceRelateActData)

    fun showDeleteConfirm(
        title: String,
        heading: String,
    )

    fun setCurrentFragmentId(index: Int)

    fun showLegislativeReason(
        heading: String,
        subheading: String,
        sectionId: String,
    )

    fun openJyi(reference: ReferenceDetail)

    fun showLogin()

    /**
     * MainViewModel.checkSyncDb calls a method of this name on mainScreen and treats only true as
     * logged in; false skips the sync check.
     */
    fun isLoggedIn(): Boolean

    fun showAddFolderForArticle(
        title: String,
        hint: String,
        text: String,
    )

    fun showUserCenter()

    fun editPost(item: BoardPostInfo)

    /**
     * Has the same Boolean, String, String shape as openFolder, with the Boolean first in
     * both.
     */
    fun showActFunctionList(
        show: Boolean,
        textMessage: String,
        error: String,
    )

    fun showNotice(
        heading: String,
        sectionId: String,
    )

    fun openSearch()

    fun addCard(card: CardInfo)

    /**
     * ImagePreviewDialogFragment calls a method of this name on mainScreen when the image fails to
     * load.
     */
    fun showToast(text: String?)

    fun createPostReply(item: BoardPostInfo)

    fun refreshList()

    fun showTtsWarning()

    fun openReferenceMark(reference: FavReferenceDetail)

    fun createBoardPost(
        forumId: String,
        title: String,
        content: String,
    )

    fun homeFragmentId(): Int

    fun showKeyboard(editText: EditText?)

    /**
     * Seven positional parameters, with five Strings in a row. Named arguments keep call sites
     * from swapping query, section, comment, tag and field.
     */
    fun showNoteMenu(
        query: String,
        section: String,
        comment: String,
        tag: String,
        field: String,
        type: Int,
        serial: Boolean,
    )

    fun showFavArticleFunctionList(
        tag: String,
        articleId: String,
        hisArticleId: String,
        text: String,
        speechRule: ArticleSpeechData,
    )

    fun showDeleteDialog()

    fun openPrecedent(reference: ReferenceDetail)

    fun showMembership()

    fun openNoteEditor(
        name: String,
        avatar: String,
    )

    fun showInbox()

    fun showBack()

    fun createPost()

    fun showRatingDialog()

    fun showHeartToast()

    fun openPage(
        heading: String,
        sectionId: String,
    )

    fun openDrawer()

    fun openStorePage()

    fun showImagePreview(keyword: String)

    fun closeDrawer()

    fun showEmailVerify(result: String)

    /**
     * MainViewModel calls a method of this name only when the check reports acts or refs and
     * showInfo is true.
     */
    fun showSyncInfo(info: SyncDBCheckResponse)

    fun showVocDialog(url: String)

    fun hideSplash()

    fun searchFragmentId(): Int

    fun removeFragment(fragment: Fragment)

    fun showCategory(name: String)

    fun editBoardPost(
        forumId: String,
        title: String,
        content: String,
        replyPostId: String,
    )

    fun showPostReport(reference: String)

    fun showReferenceFunctionList(
        messageId: String,
        content: String,
        reference: String,
    )

    fun showAddToFolder(
        pCode: String,
        objectType: String,
        number: String,
    )

    fun showDeveloper()

    fun showPostDelete(text: String)

    fun onBackPressed()

    fun showChangeFolderIcon(text: String)

    fun openRevisionSearch()

    fun openFolder(
        show: Boolean,
        title: String,
        message: String,
    )

    fun openCourt(reference: ReferenceDetail)

    fun showNoteActions(
        text: String,
        lawCode: String,
        type: String,
        id: String,
        topicId: String,
    )

    fun showProfile(user: UserProfile)

    fun showPostActionSheet(item: BoardPostInfo)

    fun referenceFragmentId(): Int

    fun editPostReply(reply: BoardPostReplyInfo)

    fun showMain()
}
