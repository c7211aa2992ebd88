package com.lornemex.campus.lite.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.await
import com.lornemex.campus.lite.binding.BoardItemBinding
import com.lornemex.campus.lite.binding.BoardPostReplyFragmentBinding
import com.lornemex.campus.lite.binding.CreateBoardPostReplyFragmentBinding
import com.lornemex.campus.lite.clickRow
import com.lornemex.campus.lite.main.act.post.board.BoardPostListFragment
import com.lornemex.campus.lite.main.act.post.board.BoardPostReplyFragment
import com.lornemex.campus.lite.main.act.post.board.PostDetailFragment
import com.lornemex.campus.lite.main.board.create.BoardPostCreateFragment
import com.lornemex.campus.lite.main.board.create.BoardPostFragment
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.shown
import com.lornemex.campus.lite.waitForValue
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Forum tab against the stand-in server: a member writes a post on a board and finds it in that board. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class ForumJobTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private inline fun <reified F : Fragment> shownFragment(activity: MainActivity, what: String): F =
        waitForValue(what, 20) { activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.view?.isShown == true } }

    @Test
    fun aMemberWritesAPostOnABoardAndFindsItThere() {
        server.signUp("0955555555", "eve")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()
        waitForValue("boards", 20) { shown(root, "Exams") }
        assertNotNull(shown(root, "Bar and civil service exams"))

        activity.findViewById<View>(R.id.create_post_cardView).performClick()
        val editor = shownFragment<BoardPostFragment>(activity, "post editor").requireView()
        val spinner = editor.findViewById<Spinner>(R.id.post_type_spinner)!!
        waitForValue("board choice", 20) { (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it) == "Exams" } }
            .let { spinner.setSelection(it) }
        editor.findViewById<EditText>(R.id.post_title_editor).setText("Offer and acceptance")
        editor.findViewById<EditText>(R.id.post_content_editor).setText("When is an offer accepted by silence?")
        idle()
        editor.findViewById<View>(R.id.create_post_next_text).performClick()
        shownFragment<BoardPostCreateFragment>(activity, "tag picker").requireView()
            .findViewById<View>(R.id.create_post_text).performClick()
        val detail = shownFragment<PostDetailFragment>(activity, "new post").requireView()
        waitForValue("new post title", 20) { shown(detail, "Offer and acceptance") }

        clickRow(shown(activity.findViewById(R.id.board_post_recycler_view), "Exams")!!)
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        waitForValue("post in its board", 20) { shown(board, "Offer and acceptance") }
    }

    /** Opens [title] from the Exams board's list and gives the post screen's binding. */
    private fun openPost(activity: MainActivity, title: String): BoardPostReplyFragmentBinding {
        clickRow(waitForValue("Exams", 20) { shown(activity.findViewById(R.id.board_post_recycler_view), "Exams") })
        val board = shownFragment<BoardPostListFragment>(activity, "board").requireView()
        val row = generateSequence<View>(waitForValue("post in its board", 20) { shown(board, title) }) { it.parent as? View }
            .first { it.parent is RecyclerView }
        DataBindingUtil.getBinding<BoardItemBinding>(row)!!.headerIcon.performClick()
        return DataBindingUtil.getBinding(shownFragment<PostDetailFragment>(activity, "post").requireView())!!
    }

    @Test
    fun aMemberRepliesToAPostAndLikesIt() {
        server.signUp("0955555556", "finn")
        await<BoardPostInfo> {
            ServiceFactory(RuntimeEnvironment.getApplication()).createPostRepository()
                .addPost(PostAddBean("exam", "Mistake in contract", "Is a mutual mistake void?", mutableListOf(), null), it)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()
        val post = openPost(activity, "Mistake in contract")
        assertEquals("0", post.replyLikeCountText.text.toString())

        post.replyActionLayout.performClick()
        val composer = DataBindingUtil.getBinding<CreateBoardPostReplyFragmentBinding>(
            shownFragment<BoardPostReplyFragment>(activity, "reply composer").requireView())!!
        composer.replyEditText.setText("Only if it goes to the root of the contract.")
        composer.nameText.performClick()
        waitForValue("reply under the post", 20) { shown(post.replyRecycler, "Only if it goes to the root of the contract.") }

        post.replyCommentIcon.performClick()
        waitForValue("like sent", 20) { post.boardViewModel!!.likeStatus.value!!.takeIf { it } }
        assertEquals("1", openPost(activity, "Mistake in contract").replyLikeCountText.text.toString())
    }
}
