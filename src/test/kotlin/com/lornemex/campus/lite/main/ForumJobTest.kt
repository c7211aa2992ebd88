/*
 * Runs the Forum tab end to end under Robolectric, with StandInServer and ServerLog rules. Most
 * tests first seed posts and replies through ServiceFactory's post repository, then start
 * MainActivity and call openForum to clear the introduce panel. From there the tests move through
 * boards, posts, search and dialogs with local helpers. shownFragment gives the newest shown
 * fragment of a type, row scrolls a list until a text shows and gives that row's binding, inView
 * scrolls a view fully on screen before it is tapped, and dialog and close find and dismiss
 * dialogs by tag. The checks cover where new posts are listed, paged lists surviving a recreated
 * activity, likes, author-only menus, logged reports, save toasts, sharing and an uploaded
 * picture.
 */
package com.lornemex.campus.lite.main

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.ServerLog
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.binding.BoardItemBinding
import com.lornemex.campus.lite.binding.BoardPostFunctionListBinding
import com.lornemex.campus.lite.binding.BoardPostReplyFragmentBinding
import com.lornemex.campus.lite.binding.BoardPostReplyFunctionListDialogBinding
import com.lornemex.campus.lite.binding.BoardPostReplyItemBinding
import com.lornemex.campus.lite.binding.BoardPostReplyItemFunctionListDialogBinding
import com.lornemex.campus.lite.binding.BoardPostReplyReportDialogBinding
import com.lornemex.campus.lite.binding.BoardPostReportFunctionListDialogBinding
import com.lornemex.campus.lite.binding.CreateBoardPostReplyFragmentBinding
import com.lornemex.campus.lite.binding.PostSearchManagerFragmentBinding
import com.lornemex.campus.lite.clickRow
import com.lornemex.campus.lite.main.act.post.board.BoardPostListFragment
import com.lornemex.campus.lite.main.act.post.board.BoardPostReplyFragment
import com.lornemex.campus.lite.main.act.post.board.PostDetailFragment
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel
import com.lornemex.campus.lite.main.board.create.BoardPostCreateFragment
import com.lornemex.campus.lite.main.board.create.BoardPostFragment
import com.lornemex.campus.lite.main.boardsearch.BoardSearchFragment
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.model.api.request.PostReplyAddBean
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.outcome
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.tap
import com.lornemex.campus.lite.views
import com.lornemex.campus.lite.waitFor
import com.lornemex.campus.lite.waitForValue
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Forum tab against the stand-in server: a member writes a post on a board and finds it in that board. */
@RunWith(RobolectricTestRunner::class)
class ForumJobTest {
    @get:Rule
    val server = StandInServer()

    @get:Rule
    val log = ServerLog()

    @After
    fun tearDown() = stopKoin()

    /**
     * Advances the main looper's clock by 20 ms and runs the tasks due in that window, so short
     * delayed posts run too, not only those already queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * The manager lists fragments in the order they were added. lastOrNull with a shown view picks
     * the top one of type F and skips any copy hidden under newer screens.
     */
    private inline fun <reified F : Fragment> shownFragment(activity: MainActivity, what: String): F =
        waitForValue(what, 20) { activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.view?.isShown == true } }

    /**
     * Selects the Forum tab; on the tab's first visit its introduce panel rises over the lower part of the screen, and
     * a reader closes it before tapping what lies under it.
     */
    private fun openForum(activity: MainActivity) {
        // Tab index 3 is the Forum tab.
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()
        idle()
        val introduce = activity.findViewById<View>(R.id.introduce_swipeBackLayout)
        // On later visits the panel is not shown, and the close step is skipped.
        if (introduce.isShown) {
            activity.findViewById<View>(R.id.introduce_close_icon).performClick()
            waitFor("introduce closed", 20) { !introduce.isShown }
        }
    }

    @Test
    fun aMemberWritesAPostOnABoardAndFindsItThere() {
        // The sign-up comes before the activity starts, so the app starts logged in as eve.
        server.signUp("0955555555", "eve")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        openForum(activity)
        // Waiting on the board's name shows that the board list has arrived; its description is
        // then checked without waiting.
        waitForValue("boards", 20) { shown(root, "Exams") }
        assertNotNull(shown(root, "Bar and civil service exams"))

        tap(shown(activity.findViewById(R.id.create_post_cardView), "發文")!!)
        val editor = shownFragment<BoardPostFragment>(activity, "post editor").requireView()
        val spinner = editor.findViewById<Spinner>(R.id.post_type_spinner)!!
        // The board spinner is filled asynchronously. With no adapter the count is 0 and the
        // lookup gives null, so the wait retries until an item equals "Exams", and that index is
        // selected.
        waitForValue("board choice", 20) { (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it) == "Exams" } }
            .let { spinner.setSelection(it) }
        editor.findViewById<EditText>(R.id.post_title_editor).setText("Offer and acceptance")
        editor.findViewById<EditText>(R.id.post_content_editor).setText("When is an offer accepted by silence?")
        // Lets the editor react to the typed title and content before 下一步 is tapped.
        idle()
        // Posting takes two steps: this tap opens the tag picker, and create_post_text there sends
        // the post and opens its detail page.
        tap(editor.findViewById(R.id.create_post_next_text))
        tap(shownFragment<BoardPostCreateFragment>(activity, "tag picker").requireView().findViewById(R.id.create_post_text))
        val detail = shownFragment<PostDetailFragment>(activity, "new post").requireView()
        waitForValue("new post title", 20) { shown(detail, "Offer and acceptance") }

        // The board list under the Forum tab is opened again, to check that the new post is listed
        // in Exams and not only on its own page.
        clickRow(shown(activity.findViewById(R.id.board_post_recycler_view), "Exams")!!)
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        waitForValue("post in its board", 20) { shown(board, "Offer and acceptance") }
    }

    /** What a search tab's list holds: each post's title, or the text of a message row. */
    private fun listed(list: RecyclerView) = (list.adapter as SectionIndexAdapter).items
        .map { (it as? PostItemViewModel)?.title?.value ?: (it as ErrorMessageViewModel).errorMsg }

    /**
     * Scrolls [list] to [position] until it holds [rows] rows, scrolling again whenever it comes to rest with no more, as a
     * reader does: under Robolectric a smooth scroll now and then comes to rest where it began.
     */
    private fun scrollForMore(list: RecyclerView, position: Int, rows: Int, what: String) {
        // A smooth scroll toward position starts the load. The condition is true once the list
        // holds rows items; otherwise, if the list has stopped scrolling, it scrolls again and
        // returns false so the wait keeps polling.
        list.smoothScrollToPosition(position)
        waitFor(what, 20) {
            listed(list).size == rows ||
                false.also { if (list.scrollState == RecyclerView.SCROLL_STATE_IDLE) list.smoothScrollToPosition(position) }
        }
    }

    @Test
    fun aSearchKeepsEveryPageOfPostsFoundWhenTheScreenTurns() {
        // Posts are seeded through the app's own repository, with the member signed up next,
        // before any screen exists.
        val posts = ServiceFactory(RuntimeEnvironment.getApplication()).createPostRepository()
        server.signUp("0955555560", "jo")
        // 25 titles at 20 a page give a first page of 20 and a second page of 5.
        val titles = (1..25).map { "Negligence case $it" }
        titles.forEach { title -> await<BoardPostInfo> { posts.addPost(PostAddBean("exam", title, "Who owes the duty of care?", mutableListOf(), null), it) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        openForum(controller.get())
        // More than one view can carry the search_icon id, so only the shown one is tapped.
        tap(views(controller.get().window.decorView).first { it.id == R.id.search_icon && it.isShown })

        // The word searched from the keyboard; the 文章 list scrolled to its end loads the second page (20 a page).
        val search = PostSearchManagerFragmentBinding.bind(shownFragment<BoardSearchFragment>(controller.get(), "search").requireView())
        search.searchEditText.setText("negligence")
        // Sends the keyboard's search action, as pressing search on the keyboard would.
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = views(search.viewPager).filterIsInstance<RecyclerView>().first()
        waitFor("first page", 20) { listed(list).size == 20 }
        // No activity was started, so the results are shown inside MainActivity.
        assertNull(shadowOf(controller.get()).nextStartedActivity) // the search stays in the app
        // Index 19 is the last row of the first page; bringing it up loads the remaining 5 titles,
        // for 25.
        scrollForMore(list, 19, 25, "second page")
        // Both lists are sorted before they are compared, so the order the server returns is not
        // checked, only that each title is there once.
        assertEquals(titles.sorted(), listed(list).sorted())

        // The screen turned: the activity is recreated, and its search page lists every post found.
        controller.recreate()
        idle()
        // The recreated activity's fragment manager brings BoardSearchFragment back, and it is
        // found again by type.
        val turned = shownFragment<BoardSearchFragment>(controller.get(), "search after turning").requireView()
        val turnedList = views(turned.findViewById(R.id.viewPager)).filterIsInstance<RecyclerView>().first()
        // No search is run after recreating, so the 25 titles must come from the kept state.
        assertEquals(titles.sorted(), listed(turnedList).sorted())

        // Searched with the field emptied, the list shows the prompt; the word searched again lists its posts anew.
        val field = PostSearchManagerFragmentBinding.bind(turned).searchEditText
        field.setText("")
        // An empty query gives a single message row, which listed reads through
        // ErrorMessageViewModel's errorMsg.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("prompt", 20) { listed(turnedList) == listOf("請輸入想搜尋的文章") }
        field.setText("negligence")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A new search starts over from the first page, so 20 rows are expected here and not the
        // 25 seen before.
        waitFor("the word searched again", 20) { listed(turnedList).size == 20 }
    }

    /** The forum's 熱門貼文 list. */
    private fun hotPosts(activity: MainActivity) =
        waitForValue("熱門貼文", 20) { views(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.hot_post_recycler_view } }

    @Test
    fun theHotPostsTabKeepsEveryPageWhenTheScreenTurns() {
        val posts = ServiceFactory(RuntimeEnvironment.getApplication()).createPostRepository()
        server.signUp("0955555561", "kay")
        // 45 titles at 20 a page load as pages of 20, 20 and 5.
        val titles = (1..45).map { "Consideration case $it" }
        titles.forEach { title -> await<BoardPostInfo> { posts.addPost(PostAddBean("exam", title, "Is a promise bought?", mutableListOf(), null), it) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        openForum(controller.get())

        // 熱門貼文 scrolled near its end twice loads the second and the third page (20 a page).
        val tabs = views(controller.get().window.decorView).filterIsInstance<TabLayout>().first { it.id == R.id.tabLayout && it.isShown }
        // Tab 1 of the forum's inner TabLayout is 熱門貼文.
        tabs.getTabAt(1)!!.select()
        val list = hotPosts(controller.get())
        waitFor("first page", 20) { listed(list).size == 20 }
        // 19 and 39 are the last indices of the first and second pages, so each scroll brings on
        // the next page: 20, then 40, then 45.
        scrollForMore(list, 19, 40, "second page")
        scrollForMore(list, 39, 45, "third page")
        assertEquals(titles.sorted(), listed(list).sorted())

        // Back on 所有看板, the screen turned: the activity is recreated, and its 熱門貼文 tab lists every post once.
        tabs.getTabAt(0)!!.select()
        // The tab switch back to 所有看板 has run before recreating, so the check is that 熱門貼文 keeps
        // its pages even when it is not the selected tab.
        idle()
        controller.recreate()
        // hotPosts finds the list by id without needing it to be shown, so it can be read after
        // the recreate.
        idle()
        assertEquals(titles.sorted(), listed(hotPosts(controller.get())).sorted())
    }

    /** The binding of the row of a list under [list] that shows [text], scrolled to. */
    private fun <B : ViewDataBinding> row(list: View, text: String): B = DataBindingUtil.getBinding(
        generateSequence<View>(waitForValue(text, 20) {
            // While the text is not shown, every RecyclerView under list is scrolled 100 px and
            // the wait retries. Once the text is found, its parents are walked up to the child
            // sitting directly in a RecyclerView, whose binding is returned.
            shown(list, text) ?: null.also { views(list).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 100) } }
        }) { it.parent as? View }.first { it.parent is RecyclerView })!!

    /** Scrolls what holds [view] until all of it is on screen, as a reader scrolls to what they tap next. */
    private fun <V : View> inView(view: V): V {
        // With immediate set to true, the view's whole bounds are asked onto the screen with no
        // animation; idle lets the scroll take effect before the tap.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        return view
    }

    /** Opens [title] from the Exams board's list, tapping the post's title, and gives the post screen's binding. */
    private fun openPost(activity: MainActivity, title: String): BoardPostReplyFragmentBinding {
        clickRow(waitForValue("Exams", 20) { shown(activity.findViewById(R.id.board_post_recycler_view), "Exams") })
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        // The post opens from a tap on its title text, brought into view first because the list
        // may place it off screen.
        tap(inView(row<BoardItemBinding>(board, title).titleText))
        return DataBindingUtil.getBinding(shownFragment<PostDetailFragment>(activity, "post").requireView())!!
    }

    @Test
    fun aMemberRepliesToAPostAndLikesIt() {
        // The post is added before the activity starts, so the board's list fetched at start
        // already holds it.
        server.signUp("0955555556", "finn")
        await<BoardPostInfo> {
            ServiceFactory(RuntimeEnvironment.getApplication()).createPostRepository()
                .addPost(PostAddBean("exam", "Mistake in contract", "Is a mutual mistake void?", mutableListOf(), null), it)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        openForum(activity)
        val post = openPost(activity, "Mistake in contract")
        // A freshly added post starts with a like count of 0.
        assertEquals("0", post.replyLikeCountText.text.toString())

        tap(inView(shown(post.replyActionLayout, "回覆")!!))
        val composer = DataBindingUtil.getBinding<CreateBoardPostReplyFragmentBinding>(
            shownFragment<BoardPostReplyFragment>(activity, "reply composer").requireView())!!
        composer.replyEditText.setText("Only if it goes to the root of the contract.")
        // A tap on the composer's nameText sends the reply, which then appears under the post.
        tap(composer.nameText)
        waitForValue("reply under the post", 20) { shown(post.replyRecycler, "Only if it goes to the root of the contract.") }
        // The reply liked, then un-liked: its count reads 1, then 0.
        val reply = row<BoardPostReplyItemBinding>(post.replyRecycler, "Only if it goes to the root of the contract.")
        // In this row the like count is read from timeText.
        tap(inView(reply.likeIcon))
        waitFor("reply liked", 20) { reply.timeText.text.toString() == "1" }
        tap(inView(reply.likeIcon))
        // This waits for any change away from 1, and the next line then requires it to be exactly
        // 0.
        waitFor("reply un-liked", 20) { reply.timeText.text.toString() != "1" }
        assertEquals("0", reply.timeText.text.toString())

        // This tap likes the post itself. likeStatus turns true once the like is sent; takeIf maps
        // false to null, so the wait keeps polling.
        tap(inView(post.replyCommentIcon))
        waitForValue("like sent", 20) { post.boardViewModel!!.likeStatus.value!!.takeIf { it } }
        // Reopening fetches the post again, so the count of 1 comes from the server and not from
        // the screen already open.
        val reopened = openPost(activity, "Mistake in contract")
        assertEquals("1", reopened.replyLikeCountText.text.toString())
        // The server holds the reply at 0 likes.
        assertEquals("0", row<BoardPostReplyItemBinding>(reopened.replyRecycler, "Only if it goes to the root of the contract.").timeText.text.toString())
    }

    /** Drawn: shown and given some height. */
    private fun seen(view: View) = view.isShown && view.height > 0

    /** The view of the dialog shown under [tag]. */
    private fun dialog(activity: MainActivity, tag: String): View =
        waitForValue(tag, 20) { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.takeIf { it.isShown } }

    /**
     * The cast fails if no DialogFragment is under the tag. idle lets the dismissal finish before
     * the next tap.
     */
    private fun close(activity: MainActivity, tag: String) {
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
        idle()
    }

    @Test
    fun onlyTheAuthorSeesDeleteAndEditAReportCarriesItsReasonAndTheSaveToastSaysWhatWasDone() {
        // Each repository call acts for the member who signed up last. gus writes Duress and one
        // reply on it, then hal writes Estoppel and the other reply, and the activity starts as
        // hal.
        val posts = ServiceFactory(RuntimeEnvironment.getApplication()).createPostRepository()
        server.signUp("0955555557", "gus")
        val other = await<BoardPostInfo> { posts.addPost(PostAddBean("exam", "Duress", "Is a contract under duress void?", mutableListOf(), null), it) }
        outcome<Any> { posts.addPostReply(PostReplyAddBean("exam", other.postId, "Voidable, not void."), it) }
        server.signUp("0955555558", "hal")
        await<BoardPostInfo> { posts.addPost(PostAddBean("exam", "Estoppel", "When does estoppel bind?", mutableListOf(), null), it) }
        outcome<Any> { posts.addPostReply(PostReplyAddBean("exam", other.postId, "It turns on the threat."), it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        openForum(activity)

        // A post's menu in its board's list, and a reply's menu: delete and edit for the author only.
        clickRow(waitForValue("Exams", 20) { shown(activity.findViewById(R.id.board_post_recycler_view), "Exams") })
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        // For hal, Estoppel is his own and Duress is not. The expected visibility of delete, edit
        // and report is therefore [true, true, false] for Estoppel and [false, false, true] for
        // Duress.
        for ((title, own) in listOf("Estoppel" to true, "Duress" to false)) {
            tap(inView(row<BoardItemBinding>(board, title).primaryCardIcon))
            val menu = BoardPostFunctionListBinding.bind(dialog(activity, "BoardPostDetailFunctionListDialogFragment"))
            // seen also requires a height, so an item that is laid out with zero height counts as
            // hidden.
            assertEquals(title, listOf(own, own, !own), listOf(menu.deleteItem, menu.editItem, menu.reportItem).map { seen(it) })
            close(activity, "BoardPostDetailFunctionListDialogFragment")
        }
        val post = openPost(activity, "Duress")
        for ((reply, own) in listOf("It turns on the threat." to true, "Voidable, not void." to false)) {
            // The reply's avatar opens that reply's menu.
            tap(inView(row<BoardPostReplyItemBinding>(post.replyRecycler, reply).avatarImage))
            val menu = BoardPostReplyItemFunctionListDialogBinding.bind(dialog(activity, "BoardPostReplyFunctionListDialogFragment"))
            assertEquals(reply, listOf(own, own, !own), listOf(menu.deleteItem, menu.editItem, menu.reportItem).map { seen(it) })
            // hal's own reply menu is just dismissed. On gus's reply, report is tapped, and that
            // opens the reply report dialog checked next.
            if (own) close(activity, "BoardPostReplyFunctionListDialogFragment") else tap(menu.reportText)
        }

        // The reply's report, then the post's (from the post's own menu), each sent with the reason the member picked.
        val replyReport = BoardPostReplyReportDialogBinding.bind(dialog(activity, "BoardPostReplyReportFunctionListDialogFragment"))
        assertTrue(seen(shown(replyReport.root, "垃圾訊息")!!))
        tap(shown(replyReport.root, "垃圾訊息")!!)
        // The logged line ties the report to hal and to the reason he picked.
        waitFor("reply report", 20) { log.has("reported by hal: 垃圾訊息") }
        // 更多 in the post's header opens the post's own menu. The post is gus's, so only report
        // should be shown.
        tap(shown(post.replyBodyLayout, "更多")!!)
        val menu = BoardPostReplyFunctionListDialogBinding.bind(dialog(activity, "BoardPostReplyFunctionListDialogFragment"))
        assertEquals(listOf(false, false, true), listOf(menu.deleteItem, menu.editItem, menu.reportItem).map { seen(it) })
        tap(menu.reportText)
        val postReport = BoardPostReportFunctionListDialogBinding.bind(dialog(activity, "BoardPostReportFunctionListDialogFragment"))
        assertTrue(seen(shown(postReport.root, "含有廣告")!!))
        tap(shown(postReport.root, "含有廣告")!!)
        // The post report's logged line also carries the post's id.
        waitFor("post report", 20) { log.has("post ${other.postId} reported by hal: 含有廣告") }

        // Saving the post and saving it again: each toast tells what the server now holds.
        for ((toast, saves) in listOf("收藏成功" to 1, "取消收藏" to 0)) {
            // The same icon toggles the save. The first tap gives 收藏成功 and a saveCount of 1 on the
            // server; the second gives 取消收藏 and 0.
            tap(inView(post.replyShareIcon))
            waitFor(toast, 20) { ShadowToast.getTextOfLatestToast() == toast }
            assertEquals(saves, await<BoardPostInfo> { posts.getPostDetail(other.postId, it) }.saveCount)
        }

        // The header's share sends the post out with its title; its back closes the post.
        tap(shown(post.replyBodyLayout, "分享")!!)
        // Share starts an ACTION_SEND intent, which Robolectric records rather than resolves, and
        // the post's title is in its EXTRA_TEXT.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Duress"))
        tap(shown(post.replyBodyLayout, "返回")!!)
        // The post screen is closed once no PostDetailFragment is left in the manager.
        waitFor("post closed", 20) { activity.supportFragmentManager.fragments.none { it is PostDetailFragment } }
    }

    @Test
    fun aPictureUploadedWithAPostShowsOnThePostsPage() {
        server.signUp("0955555559", "ida")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as a device starts it
        idle()
        openForum(activity)
        tap(waitForValue("發文", 20) { shown(activity.findViewById(R.id.create_post_cardView), "發文") })
        val editor = shownFragment<BoardPostFragment>(activity, "post editor").requireView()
        val spinner = editor.findViewById<Spinner>(R.id.post_type_spinner)!!
        waitForValue("board choice", 20) { (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it) == "Exams" } }
            .let { spinner.setSelection(it) }
        editor.findViewById<EditText>(R.id.post_title_editor).setText("A sketch of the campus")
        val content = editor.findViewById<EditText>(R.id.post_content_editor)
        content.setText("The courts and the library, drawn from the hill:")
        // The cursor is put at the end of the content, so the picture's link is inserted after the
        // typed sentence.
        content.setSelection(content.length())
        idle()

        // A picture picked from the device's gallery is uploaded, and its link goes into the content.
        val picture = android.net.Uri.parse("content://media/external/images/media/7")
        // An 8×8 RGB image is encoded as PNG bytes with the JDK's ImageIO.
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        // The content resolver is set to return these bytes for the picture's URI, so reading the
        // picked picture reads this PNG.
        shadowOf(activity.contentResolver).registerInputStream(picture, java.io.ByteArrayInputStream(png))
        // No storage permission granted (Android 10 on grants none): the tap opens the chooser all the same.
        tap(shown(editor, "插入圖片")!!)
        // The tap's started activity is a chooser, and it was started for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        // The chooser is answered with RESULT_OK and the picture's URI as data, as a picked
        // gallery item would be.
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(picture))
        // The server logs the stored image, and the link put into the content contains "imgur".
        waitFor("link in the content", 20) { log.has("stored image") && "imgur" in content.text.toString() }
        // The member writes on while the picture's preview is still loading; drawing it keeps what was written.
        content.append(" Seen at dusk.")
        waitFor("the picture drawn in the content", 20) {
            // The drawn preview shows as an ImageSpan in the editor's text.
            content.text.getSpans(0, content.length(), android.text.style.ImageSpan::class.java).isNotEmpty()
        }
        // The appended words are still at the end after the preview is drawn, so drawing it did
        // not replace the text written in the meantime.
        assertTrue(content.text.toString(), content.text.endsWith(" Seen at dusk."))

        tap(editor.findViewById(R.id.create_post_next_text))
        tap(shownFragment<BoardPostCreateFragment>(activity, "tag picker").requireView().findViewById(R.id.create_post_text))
        val page = DataBindingUtil.getBinding<BoardPostReplyFragmentBinding>(shownFragment<PostDetailFragment>(activity, "new post").requireView())!!
        waitForValue("new post title", 20) { shown(page.root, "A sketch of the campus") }
        // The post's header text on its page carries an ImageSpan once the picture has loaded
        // there.
        waitFor("the picture drawn in the post", 20) {
            (page.replyHeader.text as? android.text.Spanned)?.let { it.getSpans(0, it.length, android.text.style.ImageSpan::class.java).isNotEmpty() } == true
        }
        // The words appended while the preview loaded also reached the sent post.
        assertTrue(page.replyHeader.text.toString(), "Seen at dusk." in page.replyHeader.text.toString())

        // A reply that ends with the picture's link shows the picture after the link, the reply's words all kept.
        val said = "From the library steps: " + Regex("\\S*imgur\\S*").find(content.text)!!.value
        // The reply's text, held in said, is the prefix plus the link found in the editor's
        // content.
        tap(inView(shown(page.replyActionLayout, "回覆")!!))
        val composer = DataBindingUtil.getBinding<CreateBoardPostReplyFragmentBinding>(
            shownFragment<BoardPostReplyFragment>(activity, "reply composer").requireView())!!
        composer.replyEditText.setText(said)
        tap(composer.nameText)
        // The wait picks the reply's text only once it holds an ImageSpan covering at least one
        // character, which is the drawn picture.
        val reply = waitForValue("the picture drawn in the reply", 20) {
            views(page.replyRecycler).mapNotNull { (it as? android.widget.TextView)?.text as? android.text.Spanned }.firstOrNull { text ->
                text.startsWith("From the library") && text.getSpans(0, text.length, android.text.style.ImageSpan::class.java).any { text.getSpanEnd(it) > text.getSpanStart(it) }
            }
        }
        val image = reply.getSpans(0, reply.length, android.text.style.ImageSpan::class.java).single()
        // Removing the span's range leaves exactly said, so the picture is drawn over extra
        // characters added after the link, and none of the reply's own words are lost. For
        // example, said followed by one placeholder character becomes said again once that
        // character is removed.
        assertEquals(said, reply.toString().removeRange(reply.getSpanStart(image), reply.getSpanEnd(image)))
    }
}
