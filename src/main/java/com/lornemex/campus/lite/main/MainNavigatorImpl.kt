/*
 * Turns each call of the MainView interface into a screen change on one AppCompatActivity. Full
 * pages are added as fragments to the container whose view ID is held in currentFragmentId, and
 * dialogs and sheets are shown through the activity's support FragmentManager under fixed tags.
 * currentFragmentId starts at the reference container, changes only through setCurrentFragmentId, and is
 * read by every add transaction and by navigateBack, which decides how back navigation closes the
 * topmost page. Pages pushed with a back stack entry are popped and the rest are removed directly.
 * Several openers hide the keyboard through showFabs first, and three of them count daily opens
 * per user type in a Paper book.
 */
package com.lornemex.campus.lite.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.main.account.EditProfileDialog
import com.lornemex.campus.lite.main.account.EmailVerifyFragment
import com.lornemex.campus.lite.main.account.UserCenterFragment
import com.lornemex.campus.lite.main.act.customView.ElasticInterpolator
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.act.feature.ShareDialogFragment
import com.lornemex.campus.lite.main.act.feature.TrialEmailFragment
import com.lornemex.campus.lite.main.act.mark.ChangeFolderIconFragment
import com.lornemex.campus.lite.main.act.mark.FolderManagerFragment
import com.lornemex.campus.lite.main.act.mark.FolderNoteDialogFragment
import com.lornemex.campus.lite.main.act.mark.FolderSectionDialogFragment
import com.lornemex.campus.lite.main.act.mark.MarkFragment
import com.lornemex.campus.lite.main.act.mark.ReferenceMarkFragment
import com.lornemex.campus.lite.main.act.mark.RenameFolderDialog
import com.lornemex.campus.lite.main.act.mark.folder.FavoriteFolderAddDialog
import com.lornemex.campus.lite.main.act.mark.folder.FavoriteAddFolderDialog
import com.lornemex.campus.lite.main.act.mark.share.FavArticleFunctionDialog
import com.lornemex.campus.lite.main.act.note.NoteEditorFragment
import com.lornemex.campus.lite.main.act.note.NoteHostFragment
import com.lornemex.campus.lite.main.act.note.report.NoteMenuDialog
import com.lornemex.campus.lite.main.act.note.report.NoteReportFragment
import com.lornemex.campus.lite.main.act.post.board.BoardPostListFragment
import com.lornemex.campus.lite.main.act.post.board.BoardPostReplyFragment
import com.lornemex.campus.lite.main.act.post.board.EditPostReplyFragment
import com.lornemex.campus.lite.main.act.post.board.PostDeleteDialog
import com.lornemex.campus.lite.main.act.post.board.PostDetailFragment
import com.lornemex.campus.lite.main.act.post.board.action.BoardReplyDialogFragment
import com.lornemex.campus.lite.main.act.post.board.action.PostActionSheet
import com.lornemex.campus.lite.main.act.post.board.action.PostActionSheetFragment
import com.lornemex.campus.lite.main.act.post.board.action.PostReportDialog
import com.lornemex.campus.lite.main.act.post.board.action.ReplyReportDialog
import com.lornemex.campus.lite.main.activation.BindDialogFragment
import com.lornemex.campus.lite.main.activation.CheckStopChargeFragment
import com.lornemex.campus.lite.main.activation.StopChargeFragment
import com.lornemex.campus.lite.main.activation.SubscriptionFragment
import com.lornemex.campus.lite.main.trialemail.TrialEmailFragment as TrialEmailDialogFragment
import com.lornemex.campus.lite.main.vippromo.VipPromoDialogFragment
import com.lornemex.campus.lite.main.banner.BannerDialogFragment
import com.lornemex.campus.lite.main.login.HostFragment
import com.lornemex.campus.lite.main.login.RegisterDialogFragment
import com.lornemex.campus.lite.main.login.dialog.ConfirmDialogFragment
import com.lornemex.campus.lite.main.login.dialog.ProFeatureCheckDialog
import com.lornemex.campus.lite.main.mine.MineFragment
import com.lornemex.campus.lite.main.display.settings.DisplaySettingsFragment
import com.lornemex.campus.lite.main.feedback.RatingDialogFragment
import com.lornemex.campus.lite.main.feedback.WishDialogFragment
import com.lornemex.campus.lite.main.article.ActMoreInfoFragment
import com.lornemex.campus.lite.main.article.ArticleClickDialogFragment
import com.lornemex.campus.lite.main.article.ArticleTabFragment
import com.lornemex.campus.lite.main.article.CatalogDialogFragment
import com.lornemex.campus.lite.main.article.LegislativeReasonDialog
import com.lornemex.campus.lite.main.article.RelateReferenceFragment
import com.lornemex.campus.lite.main.article.RevisionDetailFragment
import com.lornemex.campus.lite.main.article.SearchFragment
import com.lornemex.campus.lite.main.search.SearchHostFragment
import com.lornemex.campus.lite.main.article.share.ArticleShareDialogFragment
import com.lornemex.campus.lite.main.article.share.FunctionListDialogFragment
import com.lornemex.campus.lite.main.article.share.ReferenceShareDialog
import com.lornemex.campus.lite.main.board.create.BoardPostCreateFragment
import com.lornemex.campus.lite.main.board.create.BoardPostEditFragment
import com.lornemex.campus.lite.main.board.create.EditPostFragment
import com.lornemex.campus.lite.main.board.create.BoardPostFragment
import com.lornemex.campus.lite.main.boardsearch.BoardSearchFragment
import com.lornemex.campus.lite.main.board.tab.PostTabFragment
import com.lornemex.campus.lite.main.home.HomeLinkDialogFragment
import com.lornemex.campus.lite.main.home.RevisionSearchFragment
import com.lornemex.campus.lite.main.home.SearchListFragment
import com.lornemex.campus.lite.main.home.ToolDialogFragment
import com.lornemex.campus.lite.main.notemanager.NoteManagerDialogFragment
import com.lornemex.campus.lite.main.notes.list.dialog.action.NoteActionDialog
import com.lornemex.campus.lite.main.postmanager.PostManagerFragment
import com.lornemex.campus.lite.main.inbox.InboxDialogFragment
import com.lornemex.campus.lite.main.reference.AdministrativeRuleDetailFragment
import com.lornemex.campus.lite.main.reference.ResolutionDetailFragment
import com.lornemex.campus.lite.main.reference.CourtDetailFragment
import com.lornemex.campus.lite.main.reference.GoodJudgementDetailFragment
import com.lornemex.campus.lite.main.reference.LegalForumDetailFragment
import com.lornemex.campus.lite.main.reference.PrecedentDetailFragment
import com.lornemex.campus.lite.main.reference.JyiDetailFragment
import com.lornemex.campus.lite.main.reference.ReferenceRelateFragment
import com.lornemex.campus.lite.main.reference.VocDialogFragment
import com.lornemex.campus.lite.main.syncdbcheck.SyncDBCheckDialog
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
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import io.paperdb.Paper

/**
 * Holds only the activity and values read from it at construction. The page openers call commit
 * with no saved-state check, so callers must use them while the activity can still commit
 * transactions; after onSaveInstanceState, commit throws IllegalStateException.
 */
class MainNavigatorImpl(private val activity: AppCompatActivity) : MainView {

    /**
     * Container view IDs from R.id, set once in init and never reassigned. mainFragmentId is the
     * target of showMain, and the other five are only handed out by the getters near the end of
     * the class.
     */
    private val mainFragmentId: Int
    private val referenceFragmentId: Int
    private val searchFragmentId: Int
    private val bookMarkFragmentId: Int
    private val postFragmentId: Int
    private val homeFragmentId: Int

    /**
     * Looked up once at construction; openDrawer and closeDrawer use it to open and close the left
     * drawer.
     */
    private val drawerLayout: DrawerLayout

    /**
     * The current [Fragment]-ID
     */
    private var currentFragmentId: Int = 0

    /**
     * Runs once per instance. The lookups need the activity's content view to already contain
     * drawer_layout, so the activity must call setContentView before it constructs this navigator.
     */
    init {
        mainFragmentId = R.id.main_fragment
        referenceFragmentId = R.id.reference_fragment
        searchFragmentId = R.id.search_fragment
        bookMarkFragmentId = R.id.book_mark_fragment
        postFragmentId = R.id.post_fragment
        homeFragmentId = R.id.home_fragment

        drawerLayout = activity.findViewById(R.id.drawer_layout)

        // Pages open in the reference container until setCurrentFragmentId supplies another container view
        // ID; the 0 initializer is always overwritten here.
        currentFragmentId = R.id.reference_fragment
    }

    /**
     * Opens EmailVerifyFragment for the email as a dialog, tagged with its class simple name;
     * repeated calls are not deduplicated and each one shows another copy.
     */
    override fun showEmailVerify(email: String) {
        val fragment = EmailVerifyFragment.newInstance(email)
        val supportFragmentManager = activity.supportFragmentManager
        fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
    }


    /**
     * Replaces whatever sits in the left_fragment container with a fresh MineFragment.
     * commitAllowingStateLoss lets this run even after the activity saved its state, but the
     * change may then be lost if the activity is recreated.
     */
    override fun refreshList() {
        val fragment = MineFragment()
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.left_fragment, fragment, MineFragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Shows IdentifyUserDialogFragment with no duplicate check.
     */
    override fun showIdentifyUser() {
        val fragment = IdentifyUserDialogFragment()
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, IdentifyUserDialogFragment::class.java.simpleName)
    }

    /**
     * Shows TrialEmailFragment under the tag FavoriteFeatureDialogFragment; the tag lookup first
     * keeps a second copy from opening while one is attached.
     */
    override fun hideEmptyState() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("FavoriteFeatureDialogFragment") == null) {
            TrialEmailFragment().show(fragmentManager, "FavoriteFeatureDialogFragment")
        }
    }


    /**
     * Opens UserCenterFragment under the tag UserProfileDialogFragment and does nothing when that
     * tag is already present.
     */
    override fun showUserCenter() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("UserProfileDialogFragment") == null) {
            UserCenterFragment().show(fragmentManager, "UserProfileDialogFragment")
        }
    }

    /**
     * Adds SearchHostFragment built with true over the current container, with no back stack
     * entry, so back navigation closes it through navigateBack's remove path.
     */
    override fun openSearch() {
        val fragment = SearchHostFragment.newInstance(true)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }


    /**
     * Shows InboxDialogFragment on every call.
     */
    override fun showInbox() {
        val fragment = InboxDialogFragment()
        val supportFragmentManager = activity.supportFragmentManager
        fragment.show(supportFragmentManager, InboxDialogFragment::class.java.simpleName)
    }


    /**
     * Opens PostActionSheet for the post under the tag BoardPostDetailFunctionListDialogFragment.
     */
    override fun showPostFunctionList(boardPostInfo: BoardPostInfo) {
        val fragment = PostActionSheet.newInstance(boardPostInfo)
        val supportFragmentManager = activity.supportFragmentManager
        fragment.show(supportFragmentManager, "BoardPostDetailFunctionListDialogFragment")
    }

    /**
     * Hides the keyboard, then slides BoardPostEditFragment in over the current container with
     * slide_in_right and slides it out with slide_out_left when it is popped. The 0 pop-enter
     * means the page underneath reappears with no animation. setCustomAnimations must come before
     * add, because it only affects operations recorded after it.
     */
    override fun editPostTags(boardPostInfo: BoardPostInfo) {
        showFabs()
        // Create new Fragment
        val fragment = BoardPostEditFragment.newInstance(boardPostInfo)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            0, R.anim.slide_out_left
        )
        // The back stack entry lets navigateBack close this page with popBackStack, since
        // BoardPostEditFragment is in its pop list. A page type pushed this way but missing from
        // that list would be removed directly instead, and its back stack entry would remain.
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds PostDetailFragment for the post over the current container; with no back stack entry,
     * navigateBack closes it by removing it.
     */
    override fun openPostDetail(boardPostInfo: BoardPostInfo) {
        showFabs()
        // Create new Fragment
        val fragment = PostDetailFragment.newInstance(boardPostInfo)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds EditPostFragment for the post. Unlike BoardPostEditFragment it gets no back stack
     * entry and no slide animation, so navigateBack removes it instead of popping it.
     */
    override fun editPost(boardPostInfo: BoardPostInfo) {
        showFabs()
        // Create new Fragment
        val fragment = EditPostFragment.newInstance(boardPostInfo)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Shows PostDeleteDialog for the post id, tagged with ExitAppDialogFragment's simple name, the
     * same tag navigateBack gives the exit dialog.
     */
    override fun showPostDelete(postId: String) {
        val fragment = PostDeleteDialog.newInstance(postId)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, ExitAppDialogFragment::class.java.simpleName)
    }

    /**
     * Hides the keyboard and adds BoardPostReplyFragment for the post over the current container.
     */
    override fun createPostReply(boardPostInfo: BoardPostInfo) {
        showFabs()
        val fragment = BoardPostReplyFragment.newInstance(boardPostInfo)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }


    /**
     * Adds BoardPostFragment built from the post, with no back stack entry and no animation.
     */
    override fun openBoardPostDetail(boardPostInfo: BoardPostInfo) {
        showFabs()
        // Create new Fragment
        val myFragment = BoardPostFragment.newInstance(boardPostInfo)

        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, myFragment)
        transaction.commit()
    }


    /**
     * Slides PostTabFragment for the tag id in, with the same animations and back stack entry as
     * editPostTags. PostTabFragment is in navigateBack's pop list, so back pops it.
     */
    override fun openPostTag(postTagId: String) {
        showFabs()
        // Create new Fragment
        val fragment = PostTabFragment.newInstance(postTagId)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            0, R.anim.slide_out_left
        )
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Shows PostActionSheetFragment under BoardPostReplyFunctionListDialogFragment.
     * showReplyMenu uses the same tag, so a tag lookup cannot tell the two apart.
     */
    override fun showPostActionSheet(boardPostInfo: BoardPostInfo) {
        val fragment = PostActionSheetFragment.create(boardPostInfo)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, "BoardPostReplyFunctionListDialogFragment")
    }

    /**
     * Hides the keyboard and adds EditPostReplyFragment for the reply over the current
     * container.
     */
    override fun editPostReply(boardPostReplyInfo: BoardPostReplyInfo) {
        showFabs()

        val fragment = EditPostReplyFragment.newInstance(boardPostReplyInfo)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Shows BoardReplyDialogFragment for the reply, under the tag it shares with
     * showPostActionSheet.
     */
    override fun showReplyMenu(boardPostReplyInfo: BoardPostReplyInfo) {
        val fragment = BoardReplyDialogFragment.newInstance(boardPostReplyInfo)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, "BoardPostReplyFunctionListDialogFragment")
    }

    /**
     * Puts url, encoded as one query value, into the %s slot of a document-viewer address and
     * opens the result in WebDialogFragment through showTitle.
     */
    override fun showInDocsViewer(url: String) {
        val googleDocsUrl =
            String.format("http://drive.google.com/viewerng/viewer?embedded=true&url=%s", Uri.encode(url))
        showTitle(googleDocsUrl)
    }

    /**
     * Shows ReplyReportDialog for the reply id, with no duplicate check.
     */
    override fun showReplyReport(replyId: String) {
        //回覆檢舉提示框
        val fragment = ReplyReportDialog.newInstance(replyId)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, "BoardPostReplyReportFunctionListDialogFragment")
    }

    /**
     * Adds a BoardPostFragment created with no post, unlike openBoardPostDetail, which passes one
     * to newInstance.
     */
    override fun createPost() {
        showFabs()
        // Create new Fragment
        val fragment = BoardPostFragment()
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }


    /**
     * Shows PostReportDialog for the post id under the tag
     * BoardPostReportFunctionListDialogFragment.
     */
    override fun showPostReport(postId: String) {
        val fragment = PostReportDialog.newInstance(postId)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, "BoardPostReportFunctionListDialogFragment")
    }

    /**
     * Passes all four values to ArticleShareDialogFragment. Its tag,
     * ArticleFunctionListDialogFragment, is also used by showFavArticleFunctionList.
     */
    override fun showArticleFunctionList(
        pCode: String, objectType: String, number: String,
        articleSpeechData: ArticleSpeechData
    ) {
        val fragment = ArticleShareDialogFragment.newInstance(pCode, objectType, number, articleSpeechData)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, "ArticleFunctionListDialogFragment")
    }


    /**
     * When an EditText holds focus, hides the keyboard and clears focus, so the field in the page
     * below does not keep input while SearchFragment for pCode is added over it. showFabs must run
     * before clearFocus, because it reads currentFocus to get the window token.
     */
    override fun openAct(pCode: String) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = SearchFragment.newInstance(pCode)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }


    /**
     * Uses the same focus handling as openAct, then adds ReferenceMarkFragment for the favorite.
     * On this page navigateBack calls its toggleSearchPanel, so back navigation never removes it
     * through this class.
     */
    override fun openReferenceMark(favReferenceDetail: FavReferenceDetail) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = ReferenceMarkFragment.newInstance(favReferenceDetail)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds CourtDetailFragment for the reference after the shared focus handling.
     */
    override fun openCourt(referenceDetail: ReferenceDetail) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = CourtDetailFragment.newInstance(referenceDetail)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds JyiDetailFragment for the reference after the shared focus handling.
     */
    override fun openJyi(referenceDetail: ReferenceDetail) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = JyiDetailFragment.newInstance(referenceDetail)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds MarkFragment for the folder and bookmark. As with ReferenceMarkFragment, navigateBack
     * calls its toggleSearch instead of closing it.
     */
    override fun openActMark(folderId: String, bookMarkAct: BookMarkAct) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = MarkFragment.newInstance(folderId, bookMarkAct)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Hides the keyboard and removes the given fragment with a fade. It does not touch the back
     * stack, so navigateBack uses it only for pages that were added without an entry.
     */
    override fun removeFragment(fragment: Fragment) {
        showFabs()

        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.remove(fragment)
        transaction.commit()
    }

    /**
     * Adds GoodJudgementDetailFragment for the reference after the shared focus handling.
     */
    override fun openGoodJudgement(referenceDetail: ReferenceDetail) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = GoodJudgementDetailFragment.newInstance(referenceDetail)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Opens ReferenceRelateFragment under a daily quota for Guest and FreeMember users. The quota
     * is shared with showNotice because both use relateArticleClickDate and
     * relateArticleClickCount. A user type listed in neither branch opens nothing.
     */
    override fun showRelatedAct(referenceRelateActData: ReferenceRelateActData) {

        // Kept in a lambda so the quota branch and the subscriber branch run the same opening
        // code, and only after the user type has been checked.
        val openFragment = {
            val currentFocus = activity.currentFocus
            if (currentFocus is EditText) {
                showFabs()
                currentFocus.clearFocus()
            }

            val fragment = ReferenceRelateFragment.newInstance(referenceRelateActData)
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(currentFragmentId, fragment)
            transaction.commit()
        }
        // Guests and free members may open related data three times per day
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest, UserTypeEnum.FreeMember -> {
                // Paper book in which the daily date and count persist across app restarts.
                val book = Paper.book(DataType.ArticleClickInfo.name)
                val currentDate = DateFormatUtil().getCurrentDate()
                val prevDate = book.read<String>(PrefKey.relateArticleClickDate.name, "")
                // A count that was never stored reads as 0.
                var prevArticleClickCount = book.read<Int>(PrefKey.relateArticleClickCount.name) ?: 0
                // A new date resets the count. Example: the stored date is the previous day with a
                // count of 3, so the count becomes 0, this call opens the page, and 1 is stored.
                if (currentDate != prevDate) {
                    prevArticleClickCount = 0
                    book.write(PrefKey.relateArticleClickCount.name, prevArticleClickCount)
                }

                // Three opens per day: counts 0, 1 and 2 pass and are stored as 1, 2 and 3, and a
                // count of 3 is refused. The count is written after openFragment, so the quota is
                // spent only after the add was committed without throwing.
                if (prevArticleClickCount < 3) {
                    openFragment()
                    book.write(PrefKey.relateArticleClickCount.name, ++prevArticleClickCount)
                } else {
                    // A refusal shows a toast through MainApplication.mainScreen and then the
                    // pro-feature check dialog with the 關聯資料 tip name; when mainScreen is null,
                    // neither appears.
                    MainApplication.mainScreen?.showToast("已達每日點擊上限次數")
                    MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.關聯資料.name)
                }
                // The date is written on both branches, so the next call compares against today's
                // date even after a refusal.
                book.write(PrefKey.relateArticleClickDate.name, currentDate)
            }
            // These subscriber and trial types open the page without any counting.
            UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
                openFragment()
            }
            else -> {
            }
        }

    }

    /**
     * Adds PrecedentDetailFragment for the reference after the shared focus handling.
     */
    override fun openPrecedent(referenceDetail: ReferenceDetail) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = PrecedentDetailFragment.newInstance(referenceDetail)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds LegalForumDetailFragment for the reference after the shared focus handling.
     */
    override fun openLegalForum(referenceDetail: ReferenceDetail) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = LegalForumDetailFragment.newInstance(referenceDetail)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Shows CatalogDialogFragment for pCode under the tag CatalogDialogFragment, with no duplicate
     * check.
     */
    override fun showCatalog(pCode: String) {
        val fragment = CatalogDialogFragment.newInstance(pCode)
        val supportFragmentManager = activity.supportFragmentManager
        fragment.show(supportFragmentManager, "CatalogDialogFragment")
    }

    /**
     * Shows FunctionListDialogFragment and passes isPremium, pCode and objectType to it unchanged.
     */
    override fun showActFunctionList(isPremium: Boolean, pCode: String, objectType: String) {
        val fragmentManager = activity.supportFragmentManager
        val dialogFragment = FunctionListDialogFragment.newInstance(isPremium, pCode, objectType)
        dialogFragment.show(fragmentManager, "ActFunctionListDialogFragment")
    }


    /**
     * Shows InfoDialogFragment with the three texts unless a fragment tagged AlertDialogFragment
     * is already attached. A second alert that arrives while one is open is dropped, not queued.
     */
    override fun showInfoDialog(title: String, content: String, exitText: String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("AlertDialogFragment") == null) {
            val fragment = InfoDialogFragment.newInstance(title, content, exitText)
            fragment.show(fragmentManager, "AlertDialogFragment")
        }
    }

    /**
     * Shows StopChargeFragment for the card, tagged with its class simple name.
     */
    override fun showCard(cardInfo: CardInfo) {

        val dialogFragment = StopChargeFragment.newInstance(cardInfo)
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    }

    /**
     * Shows CheckStopChargeFragment for the card, tagged with its class simple name.
     */
    override fun addCard(cardInfo: CardInfo) {

        val dialogFragment = CheckStopChargeFragment.newInstance(cardInfo)
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    }

    /**
     * Shows BindDialogFragment on every call.
     */
    override fun showMembership() {

        val dialogFragment = BindDialogFragment()
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, BindDialogFragment::class.java.simpleName)
    }

    /**
     * Opens SubscriptionFragment only when isLoggedIn finds an active network transport, and shows
     * a toast instead when offline. The fundingDialogFragment tag check keeps a second copy from
     * opening.
     */
    override fun showDeleteDialog() {
        if (isLoggedIn()) {
            val fragmentManager = activity.supportFragmentManager
            val dialog = fragmentManager.findFragmentByTag("fundingDialogFragment")
            if (dialog == null) {
                val dialogFragment = SubscriptionFragment()

                dialogFragment.show(fragmentManager, "fundingDialogFragment")
            }
        } else {
            showToast("沒有網路連線")
        }
    }


    /**
     * Shows ActMoreInfoFragment for pCode as a dialog under the tag ActMoreInfoDialogFragment.
     */
    override fun showActMoreInfo(pCode: String) {
        val fragment = ActMoreInfoFragment.newInstance(pCode)
        val supportFragmentManager = activity.supportFragmentManager
        fragment.show(supportFragmentManager, "ActMoreInfoDialogFragment")
    }


    /**
     * Adds NoteHostFragment for the article keys after the shared focus handling.
     */
    override fun openNotes(pCode: String, objectType: String, number: String) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = NoteHostFragment.newInstance(pCode, objectType, number)

        val fragmentManager = activity.supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }


    /**
     * Slides in BoardPostCreateFragment built with replyPostId and pushes a back stack entry under
     * its class name; navigateBack pops this page type.
     */
    override fun editBoardPost(forumId: String, title: String, content: String, replyPostId: String) {
        showFabs()

        // Create new Fragment
        val fragment = BoardPostCreateFragment.newInstanceWithReply(forumId, title, content, replyPostId)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            0, R.anim.slide_out_left
        )
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Works like the four-String editBoardPost but uses the three-argument newInstance, which takes no replyPostId.
     */
    override fun createBoardPost(forumId: String, title: String, content: String) {
        showFabs()

        // Create new Fragment
        val fragment = BoardPostCreateFragment.newInstance(forumId, title, content)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            0, R.anim.slide_out_left
        )
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds a RevisionSearchFragment after the shared focus handling.
     */
    override fun openRevisionSearch() {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = RevisionSearchFragment()
        val fragmentManager = activity.supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds NoteEditorFragment built from html and topicId. Unlike most page openers, it neither hides
     * the keyboard nor clears focus first.
     */
    override fun openNoteEditor(html: String, topicId: String) {
        val fragment = NoteEditorFragment.newInstance(html, topicId)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    override fun showAddToFolder(pCode: String, objectType: String, number: String) {
        //喜愛收藏增加按鈕
        val fragmentManager = activity.supportFragmentManager
        // Shows FavoriteAddFolderDialog for the article keys; the tag is not checked, so each
        // call opens another copy.
        val dialogFragment = FavoriteAddFolderDialog.newInstance(pCode, objectType, number)
        dialogFragment.show(fragmentManager, "FavoriteAddDialogFragment")
    }

    /**
     * Shows LegislativeReasonDialog for the article keys under the tag LegislativeReasonView.
     */
    override fun showLegislativeReason(pCode: String, objectType: String, number: String) {
        val fragment = LegislativeReasonDialog.newInstance(pCode, objectType, number)
        val supportFragmentManager = activity.supportFragmentManager
        fragment.show(supportFragmentManager, "LegislativeReasonView")
    }

    /**
     * Shows ReferenceShareDialog for the article keys under ReferenceFunctionListDialogFragment.
     */
    override fun showReferenceFunctionList(pCode: String, objectType: String, number: String) {
        ReferenceShareDialog.newInstance(pCode, objectType, number)
            .show(activity.supportFragmentManager, "ReferenceFunctionListDialogFragment")
    }

    /**
     * Opens ArticleTabFragment under the same daily quota as showRelatedAct, reading and writing
     * the same two PrefKey entries, so opens through either method draw on one shared count of
     * three per day. Example: two showRelatedAct opens today leave one showNotice open before the
     * next call is refused.
     */
    override fun showNotice(pCode: String, number: String) {
        val openFragment = {
            val currentFocus = activity.currentFocus
            if (currentFocus is EditText) {
                showFabs()
                currentFocus.clearFocus()
            }

            val fragment = ArticleTabFragment.newInstance(pCode, number)
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            transaction.add(currentFragmentId, fragment)

            transaction.commit()
        }
        // Guests and free members may open related articles three times per day
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest, UserTypeEnum.FreeMember -> {
                val book = Paper.book(DataType.ArticleClickInfo.name)
                // The current date string is compared by plain inequality, so any change in
                // DateFormatUtil's value starts a new counting period.
                val currentDate = DateFormatUtil().getCurrentDate()
                val prevDate = book.read<String>(PrefKey.relateArticleClickDate.name, "")
                var prevArticleClickCount = book.read<Int>(PrefKey.relateArticleClickCount.name) ?: 0
                // Resets the count on a new date and stores it at once, before the limit check
                // runs.
                if (currentDate != prevDate) {
                    prevArticleClickCount = 0
                    book.write(PrefKey.relateArticleClickCount.name, prevArticleClickCount)
                }

                // Counts 0 to 2 open the page and store the incremented value; a count of 3 or
                // more is refused.
                if (prevArticleClickCount < 3) {
                    openFragment()
                    book.write(PrefKey.relateArticleClickCount.name, ++prevArticleClickCount)
                } else {
                    MainApplication.mainScreen?.showToast("已達每日點擊上限次數")
                    MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.關聯資料.name)
                }
                // Stored on both branches, as in showRelatedAct.
                book.write(PrefKey.relateArticleClickDate.name, currentDate)
            }
            UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
                openFragment()
            }
            else -> {
            }
        }
    }

    /**
     * Opens RelateReferenceFragment under its own daily quota, kept in relateReferenceClickDate
     * and relateReferenceClickCount, so it is counted apart from showRelatedAct and showNotice.
     */
    override fun openPage(pCode: String, number: String) {
        val openFragment = {
            val currentFocus = activity.currentFocus
            if (currentFocus is EditText) {
                showFabs()
                currentFocus.clearFocus()
            }

            val fragment = RelateReferenceFragment.newInstance(pCode, number)
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // Add new Fragment to FragmentLayout
            transaction.add(currentFragmentId, fragment)

            transaction.commit()
        }
        // Guests and free members may open related references three times per day
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest, UserTypeEnum.FreeMember -> {
                val book = Paper.book(DataType.ArticleClickInfo.name)
                val currentDate = DateFormatUtil().getCurrentDate()
                // Reads the reference keys, not the article keys used by the other two quota
                // methods.
                val prevDate = book.read<String>(PrefKey.relateReferenceClickDate.name, "")
                var prevArticleClickCount = book.read<Int>(PrefKey.relateReferenceClickCount.name) ?: 0
                if (currentDate != prevDate) {
                    prevArticleClickCount = 0
                    book.write(PrefKey.relateReferenceClickCount.name, prevArticleClickCount)
                }

                // Example: the third open of the day reads 2, opens and stores 3; the fourth reads
                // 3 and is refused with the same toast and dialog as the article quota.
                if (prevArticleClickCount < 3) {
                    openFragment()
                    book.write(PrefKey.relateReferenceClickCount.name, ++prevArticleClickCount)
                } else {
                    MainApplication.mainScreen?.showToast("已達每日點擊上限次數")
                    MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.關聯資料.name)
                }
                // The date is stored whether the open was allowed or refused.
                book.write(PrefKey.relateReferenceClickDate.name, currentDate)
            }
            UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
                openFragment()
            }
            else -> {
            }
        }
    }

    /**
     * Adds SearchListFragment after the shared focus handling.
     */
    override fun openSearchList() {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        // Create new Fragment
        val fragment = SearchListFragment()
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Adds ResolutionDetailFragment for the reference after the shared focus handling.
     */
    override fun openResolution(referenceDetail: ReferenceDetail) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = ResolutionDetailFragment.newInstance(referenceDetail)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Opens the left drawer found in init.
     */
    override fun openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT)
    }

    /**
     * Adds AdministrativeRuleDetailFragment for the reference after the shared focus handling.
     */
    override fun openAdministrativeRule(referenceDetail: ReferenceDetail) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = AdministrativeRuleDetailFragment.newInstance(referenceDetail)

        // Add new Fragment to FragmentLayout
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Sets the container view ID that every later add and navigateBack's back lookup use. The value
     * must be a view ID in the activity's layout, not a position, because it is passed to
     * FragmentTransaction.add and findFragmentById. Pages already added stay in their old
     * container.
     */
    override fun setCurrentFragmentId(tabIndex: Int) {
        currentFragmentId = tabIndex
    }

    /**
     * Shows WebDialogFragment for the url, tagged with its class simple name; showInDocsViewer also
     * routes through here.
     */
    override fun showTitle(url: String) {
        val dialogFragment = WebDialogFragment.newInstance(url)
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    }

    /**
     * Shows FolderNoteDialogFragment with the content string.
     */
    override fun showFolderNote(updateContent: String) {
        val fragment = FolderNoteDialogFragment.newInstance(updateContent)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, FolderNoteDialogFragment::class.java.simpleName)
    }

    /**
     * A null text is ignored. setGravity places the toast at the bottom, raised by 200 pixels.
     */
    override fun showToast(text: String?) {
        if (text != null) {
            val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 200)
            toast.show()
        }
    }

    /**
     * Shows NoteReportFragment under NoteReportFunctionListDialogFragment, a tag that
     * showNoteMenu and showNoteActions also use.
     */
    override fun showNoteReport(pCode: String, objectType: String, number: String, topicId: String) {
        val fragment = NoteReportFragment.newInstance(pCode, objectType, number, topicId)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, "NoteReportFunctionListDialogFragment")
    }

    /**
     * Shows DisplaySettingsFragment on every call.
     */
    override fun showDisplaySettings() {

        val fragment = DisplaySettingsFragment()
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, DisplaySettingsFragment::class.java.simpleName)
    }

    /**
     * Shows WishDialogFragment on every call.
     */
    override fun showWish() {
        val fragment = WishDialogFragment()
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, WishDialogFragment::class.java.simpleName)
    }


    /**
     * Shows DeveloperDialogFragment on every call.
     */
    override fun showDeveloper() {
        val dialogFragment = DeveloperDialogFragment()
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, DeveloperDialogFragment::class.java.simpleName)
    }

    /**
     * Shows BannerDialogFragment under InterstitialBannerDialogFragment unless a fragment with
     * that tag is already attached.
     */
    override fun showBack() {

        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("InterstitialBannerDialogFragment") == null) {
            val fragment = BannerDialogFragment()
            fragment.show(fragmentManager, "InterstitialBannerDialogFragment")
        }
    }

    /**
     * Closes the left drawer found in init.
     */
    override fun closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT)
    }

    /**
     * Shows HomeLinkDialogFragment for mode, one at a time by its tag.
     */
    override fun showHomeLinks(mode:String) {
        val fragmentManager = activity.supportFragmentManager
        if(fragmentManager.findFragmentByTag("HomeLinkDialogFragment") == null){
            HomeLinkDialogFragment.newInstance(mode)
                .show(fragmentManager, "HomeLinkDialogFragment")
        }
    }

    /**
     * Shows ImagePreviewDialogFragment for the image url.
     */
    override fun showImagePreview(imageUrl: String) {
        val fragment = ImagePreviewDialogFragment.newInstance(imageUrl)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, ImagePreviewDialogFragment::class.java.simpleName)
    }

    /**
     * Hides the keyboard and adds BoardPostListFragment for id over the current container.
     */
    override fun openBoard(id: String) {
        showFabs()
        // Create new Fragment
        val fragment = BoardPostListFragment.newInstance(id)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }


    /**
     * Builds VocDialogFragment before the check but shows it only when no fragment tagged with its
     * class simple name is attached, so repeated taps show one dialog.
     */
    override fun showVocDialog(number: String) {
        val dialogFragment = VocDialogFragment.newInstance(number)
        val supportFragmentManager = activity.supportFragmentManager
        if (supportFragmentManager.findFragmentByTag(dialogFragment.javaClass.simpleName) == null) {
            dialogFragment.show(supportFragmentManager, VocDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Shows HostFragment as a dialog.
     */
    override fun showLogin() {
        val dialogFragment = HostFragment()
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, HostFragment::class.java.simpleName)
    }

    /**
     * Opens VideoDialogFragment only when none is attached under YoutubeVideoDialogFragment and
     * MainApplication.mainScreen reports a connection through isLoggedIn. A null mainScreen counts
     * as offline and shows the network toast.
     */
    override fun showCategory(youtubeId: String) {
        val findFragmentByTag = activity.supportFragmentManager.findFragmentByTag("YoutubeVideoDialogFragment")
        if (findFragmentByTag == null) {
            if (MainApplication.mainScreen?.isLoggedIn() == true) {
                VideoDialogFragment.newInstance(youtubeId)
                    .show(activity.supportFragmentManager, "YoutubeVideoDialogFragment")
            } else {
                showToast("請確認網路狀況，再開啟影片")
            }
        }
    }

    /**
     * Passes all seven values to NoteMenuDialog unchanged, under the shared note report tag.
     */
    override fun showNoteMenu(
        content: String, pCode: String, objectType: String, number: String, topicId: String,
        noteReportCount: Int, isLoading: Boolean
    ) {
        NoteMenuDialog.newInstance(content, pCode, objectType, number, topicId, noteReportCount, isLoading)
            .show(activity.supportFragmentManager, "NoteReportFunctionListDialogFragment")
    }

    /**
     * Shows NoteActionDialog for the note under the shared note report tag.
     */
    override fun showNoteActions(content: String, pCode: String, objectType: String, number: String, topicId: String) {
        NoteActionDialog.newInstance(content, pCode, objectType, number, topicId)
            .show(activity.supportFragmentManager, "NoteReportFunctionListDialogFragment")
    }

    /**
     * Shows FavArticleFunctionDialog with the folder name, article keys and speech data.
     */
    override fun showFavArticleFunctionList(
        folderName: String, pCode: String, objectType: String,
        number: String, articleSpeechData: ArticleSpeechData,
    ) {
        FavArticleFunctionDialog.newInstance(folderName, pCode, objectType, number, articleSpeechData)
            .show(activity.supportFragmentManager, "ArticleFunctionListDialogFragment")
    }

    /**
     * Shows ProFeatureCheckDialog for the feature name unless proFeatureCheckDialogFragment is
     * attached. The quota methods reach this through MainApplication.mainScreen when the daily
     * limit is hit.
     */
    override fun showNetworkError(proFeatureName: String) {
        val fragment = activity.supportFragmentManager
        if (fragment.findFragmentByTag("proFeatureCheckDialogFragment") == null) {
            val proFeatureCheckDialog = ProFeatureCheckDialog.newInstance(proFeatureName)
            proFeatureCheckDialog.show(fragment, "proFeatureCheckDialogFragment")
        }
    }

    /**
     * Shows ArticleClickDialogFragment for pCode and number.
     */
    override fun showDeleteConfirm(pCode: String, number: String) {
        ArticleClickDialogFragment.newInstance(pCode, number)
            .show(activity.supportFragmentManager, "ArticleClickDialogFragment")
    }

    /**
     * Focuses the field and asks for the soft keyboard with SHOW_IMPLICIT; a null field does
     * nothing.
     */
    override fun showKeyboard(editText: EditText?) {
        if (editText != null) {
            editText.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Hides the soft keyboard with the focused view's window token but leaves focus in place; with
     * no focused view nothing happens. HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED
     * on screen.
     */
    override fun showFabs() {
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Shows NoteManagerDialogFragment, one at a time by its tag.
     */
    override fun showMyNotes() {
        if (activity.supportFragmentManager.findFragmentByTag("NoteManagerDialogFragment")
            == null
        ) {
            val dialogFragment = NoteManagerDialogFragment()
            val supportFragmentManager = activity.supportFragmentManager
            dialogFragment.show(supportFragmentManager, "NoteManagerDialogFragment")
        }
    }

    /**
     * Shows PostManagerFragment under PostManagerDialogFragment, one at a time.
     */
    override fun showMyPosts() {
        if (activity.supportFragmentManager.findFragmentByTag("PostManagerDialogFragment")
            == null
        ) {
            val dialogFragment = PostManagerFragment()
            val supportFragmentManager = activity.supportFragmentManager
            dialogFragment.show(supportFragmentManager, "PostManagerDialogFragment")
        }
    }

    /**
     * Puts MainFragment into the main container with a fade, replacing whatever was there, unless
     * a fragment tagged with its class name already exists. The tag passed to replace is what this
     * check finds on later calls.
     */
    override fun showMain() {
        if (activity.supportFragmentManager.findFragmentByTag(MainFragment::class.java.simpleName)
            == null
        ) {
            val fragment = MainFragment()
            val fragmentManager = activity.supportFragmentManager

            val transaction = fragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.replace(mainFragmentId, fragment, MainFragment::class.java.simpleName)
            transaction.commit()
        }
    }

    /**
     * Shows ShareDialogFragment under DisplayFeatureDialogFragment unless that tag is already
     * attached.
     */
    override fun hideSplash() {
        if (activity.supportFragmentManager.findFragmentByTag("DisplayFeatureDialogFragment")
            == null
        ) {
            val dialogFragment = ShareDialogFragment()
            val supportFragmentManager = activity.supportFragmentManager
            dialogFragment.show(supportFragmentManager, "DisplayFeatureDialogFragment")
        }
    }

    /**
     * Adds RevisionDetailFragment for id after the shared focus handling.
     */
    override fun openRevision(id: String) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        // Create new Fragment
        val fragment = RevisionDetailFragment.newInstance(id)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Add new Fragment to FragmentLayout
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    override fun showAddFolder() {
        //喜愛收藏增加資料夾
        val fragmentManager = activity.supportFragmentManager
        // The folder-creating dialog, with no bookmark to put in the new folder, under the same tag
        // as in showAddFolderForArticle.
        val dialogFragment = FavoriteFolderAddDialog()
        dialogFragment.show(fragmentManager, "FavoriteAddFolderDialogFragment")
    }


    /**
     * Shows FolderSectionDialogFragment on every call.
     */
    override fun showFolderSections() {
        val fragment = FolderSectionDialogFragment()
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, FolderSectionDialogFragment::class.java.simpleName)
    }

    /**
     * Shows SyncDBCheckDialog with the response only when none is attached under
     * SyncDBCheckDialogFragment, so a later response that arrives while it is open is dropped.
     */
    override fun showSyncInfo(response: SyncDBCheckResponse) {
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag("SyncDBCheckDialogFragment")
        // Create and show the dialog_syncdbcheck
        if (fragment == null) {
            val dialogFragment = SyncDBCheckDialog.newInstance(response)
            dialogFragment.show(manager, "SyncDBCheckDialogFragment")
        }
    }

    /**
     * Shows ConfirmDialogFragment under freeMemberFeatureCheckDialogFragment, one at a time.
     */
    override fun dismissDialog() {
        if (activity.supportFragmentManager.findFragmentByTag("freeMemberFeatureCheckDialogFragment") == null) {
            val alertDialog = ConfirmDialogFragment()
            val supportFragmentManager = activity.supportFragmentManager
            alertDialog.show(supportFragmentManager, "freeMemberFeatureCheckDialogFragment")
        }
    }

    /**
     * Opens the app's store details page with an ACTION_VIEW intent for a market URI built from
     * this package name. On a device with no handler for that scheme, startActivity throws
     * ActivityNotFoundException, which is caught and printed so the call ends quietly.
     */
    override fun openStorePage() {
        try {
            val uri = Uri.parse("market://details?id=" + activity.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows VipPromoDialogFragment under LifetimeFundingDialogFragment, one at a time.
     */
    override fun onBackPressed() {
        val manager = activity.supportFragmentManager
        if (manager.findFragmentByTag("LifetimeFundingDialogFragment") == null) {
            val dialogFragment = VipPromoDialogFragment()
            dialogFragment.show(manager, "LifetimeFundingDialogFragment")
        }
    }

    /**
     * Shows ChangeFolderIconFragment for the folder.
     */
    override fun showChangeFolderIcon(folderId: String) {
        ChangeFolderIconFragment.newInstance(folderId)
            .show(activity.supportFragmentManager, "BookMarkSettingFolderIconDialogFragment")
    }

    /**
     * Shows ToolDialogFragment under HomeToolDialogFragment, one at a time.
     */
    override fun showHomeTools() {
        if (activity.supportFragmentManager.findFragmentByTag("HomeToolDialogFragment") == null) {
            ToolDialogFragment().show(activity.supportFragmentManager, "HomeToolDialogFragment")
        }
    }

    /**
     * Shows trialemail's TrialEmailFragment (imported as TrialEmailDialogFragment), one at a time by its tag.
     */
    override fun hideLoading() {
        if (activity.supportFragmentManager.findFragmentByTag("TrialEmailDialogFragment") == null) {
            TrialEmailDialogFragment().show(activity.supportFragmentManager, "TrialEmailDialogFragment")
        }
    }


    /**
     * Shows RegisterDialogFragment on every call.
     */
    override fun showRegister() {
        val dialogFragment = RegisterDialogFragment()
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, RegisterDialogFragment::class.java.simpleName)
    }


    /**
     * Looks only at the current container, so dialogs and pages in other containers play no part
     * in this decision.
     */
    override fun navigateBack() {

        // Back navigation: pop or close the top fragment, or ask to exit when none is shown
        val fragment =
            activity.supportFragmentManager.findFragmentById(currentFragmentId)
        // findFragmentById returns the most recently added fragment in that container. Example,
        // starting from an empty container: after openAct and then openRevision, back removes
        // RevisionDetailFragment, the next back removes SearchFragment, and the one after finds
        // nothing and shows the exit dialog.
        if (fragment != null) {
            // These four types are the ones editPostTags, editBoardPost, openPostTag,
            // createBoardPost and openBoardSearch push with addToBackStack, so popping reverses their
            // add and plays the pop animations.
            if (fragment is BoardSearchFragment || fragment is BoardPostCreateFragment || fragment is BoardPostEditFragment || fragment is PostTabFragment) {
                activity.supportFragmentManager.popBackStack()
            } else if (fragment is ReferenceMarkFragment) {
                fragment.toggleSearchPanel()
            } else if (fragment is MarkFragment) {
                fragment.toggleSearch()
            } else
                removeFragment(fragment)
        } else {
            // With the container empty, back shows ExitAppDialogFragment, tagged with its class
            // name.
            ExitAppDialogFragment().show(
                activity.supportFragmentManager,
                ExitAppDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Slides BoardSearchFragment in and pushes a back stack entry under its class name, which
     * navigateBack pops. commitAllowingStateLoss allows the call after the activity saved state,
     * but the add may then be lost on recreation.
     */
    override fun openBoardSearch() {
        showFabs()
        val fragment =
            BoardSearchFragment()
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            0, R.anim.slide_out_left
        )
        transaction.addToBackStack(BoardSearchFragment::class.java.simpleName)
        transaction.add(currentFragmentId, fragment)
        transaction.commitAllowingStateLoss()
    }

    override fun showHeartToast() {
        // Heart pops in on the toast image, then scales out and hides
        val frameLayout = activity.findViewById<ImageView>(R.id.toast_image)
        // When the activity has no toast_image view, no animation runs.
        if (frameLayout != null) {
            frameLayout.visibility = View.VISIBLE
            val hestAnimation = AnimationUtils.loadAnimation(activity, R.anim.heart_scale_in)
            if (hestAnimation != null) {
                // ElasticInterpolator shapes the pop-in, and HeartToastListener starts the
                // scale-out when this animation ends.
                hestAnimation.interpolator = ElasticInterpolator(0.4f)
                hestAnimation.setAnimationListener(HeartToastListener(frameLayout))
            }
            frameLayout.startAnimation(hestAnimation)
        }
    }

    /**
     * Shows RatingDialogFragment on every call.
     */
    override fun showRatingDialog() {
        val dialogFragment = RatingDialogFragment()
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, RatingDialogFragment::class.java.simpleName)
    }


    /**
     * Shows EditProfileDialog for the profile under UserSettingDialogFragment, one at a time.
     */
    override fun showProfile(userProfile: UserProfile) {
        val supportFragmentManager = activity.supportFragmentManager
        if (supportFragmentManager.findFragmentByTag("UserSettingDialogFragment") == null) {
            EditProfileDialog.newInstance(userProfile)
                .show(activity.supportFragmentManager, "UserSettingDialogFragment")
        }
    }

    /**
     * Builds the folder-creating dialog with the article keys, so the new folder holds that
     * article, under the same tag as showAddFolder, with no duplicate check.
     */
    override fun showAddFolderForArticle(pCode: String, objectType: String, number: String) {
        //喜愛收藏增加資料夾
        FavoriteFolderAddDialog.newInstance(pCode, objectType, number)
            .show(activity.supportFragmentManager, "FavoriteAddFolderDialogFragment")
    }

    /**
     * Adds FolderManagerFragment with the edit flag, folder id and name after the shared focus
     * handling.
     */
    override fun openFolder(editMode: Boolean, folderId: String, folderName: String) {
        val currentFocus = activity.currentFocus
        if (currentFocus is EditText) {
            showFabs()
            currentFocus.clearFocus()
        }

        val fragment = FolderManagerFragment.newInstance(editMode, folderId, folderName)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(currentFragmentId, fragment)
        transaction.commit()
    }

    /**
     * Shows RenameFolderDialog for the folder, tagged with its class simple name.
     */
    override fun showRenameFolder(folderId: String, folderName: String) {
        val fragment = RenameFolderDialog.newInstance(folderId, folderName)
        val fragmentManager = activity.supportFragmentManager
        fragment.show(fragmentManager, fragment.javaClass.simpleName)
    }

    /**
     * Shows TtsDialogFragment on every call.
     */
    override fun showTtsWarning() {
        val dialog = TtsDialogFragment()
        val fragmentManager = activity.supportFragmentManager
        dialog.show(fragmentManager, TtsDialogFragment::class.java.simpleName)
    }

    /**
     * Returns the search_fragment container view ID, not a count; the value is fixed at
     * construction.
     */
    override fun searchFragmentId(): Int {
        return searchFragmentId
    }

    /**
     * Returns the book_mark_fragment container view ID, which is fixed at construction.
     */
    override fun bookMarkFragmentId(): Int {
        return bookMarkFragmentId
    }

    /**
     * Returns the reference_fragment container view ID, which is fixed at construction.
     */
    override fun referenceFragmentId(): Int {
        return referenceFragmentId
    }

    /**
     * Returns the post_fragment container view ID, which is fixed at construction.
     */
    override fun postFragmentId(): Int {
        return postFragmentId
    }


    /**
     * Returns the home_fragment container view ID, which is fixed at construction.
     */
    override fun homeFragmentId(): Int {
        return homeFragmentId
    }

    /**
     * Reports whether the active network uses a Wi-Fi, cellular, Ethernet or Bluetooth transport;
     * it does not test whether that network reaches the internet.
     */
    override fun isLoggedIn(): Boolean {
        var result = false
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork and getNetworkCapabilities exist from API 23, so older devices fall back
        // to the deprecated activeNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.run {
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork == null) {
                    // Because run is inline, this return leaves isLoggedIn itself, not just the
                    // block.
                    return false
                }
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?: return false
                // A network with none of the four listed transports yields false.
                result = when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        true
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        true
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        true
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        } else {
            connectivityManager.activeNetworkInfo.run {
                // A null activeNetworkInfo means no network and yields false.
                result = this?.isConnected ?: false
            }
        }

        return result
    }


    /**
     * Inner so it can reach activity to load heart_scale_out. When the scale-in ends, it starts
     * the scale-out on the same view with HeartToastHideListener attached.
     */
    private inner class HeartToastListener(private val view: ImageView) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            val scaleOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.heart_scale_out)
            if (scaleOutAnimation != null) {
                scaleOutAnimation.setAnimationListener(HeartToastHideListener(view))
            }
            view.startAnimation(scaleOutAnimation)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Needs no outer state, so it is a nested class. It sets the view to GONE when the scale-out
     * ends, which leaves it ready for showHeartToast to make visible again.
     */
    private class HeartToastHideListener(private val view: ImageView) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }
}
