/*
 * Checks BoardPostItemBinding on create_post_tag_item. A bound BoardPostTagViewModel shows its
 * count followed by 篇文章 and its title, and a click on the row's root hands its callback a
 * PostTagInfo carrying the tag's id and title. With no view model bound, the title stays empty and
 * a click throws nothing.
 */
package com.lornemex.campus.lite.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.act.post.board.BoardPostTagViewModel
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.model.api.response.BoardPostTagResponse
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoardPostItemBindingTest {
    @After
    fun tearDown() = stopKoin()

    // Inflated as the screens do: DataBindingUtil finds the binding through both mappers.
    private fun inflate(): BoardPostItemBinding {
        val context = RuntimeEnvironment.getApplication()
        // The FrameLayout only supplies layout params; attachToRoot false leaves the row
        // unattached.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.create_post_tag_item, FrameLayout(context), false)
    }

    @Test
    fun boundPostShowsItsCountAndTitleAndAClickSelectsItsTag() {
        val binding = inflate()
        var selected: PostTagInfo? = null
        // The count 3 becomes "3 篇文章" in titleText, and the lambda keeps the tag that a click
        // selects.
        binding.setPost(BoardPostTagViewModel(BoardPostTagResponse("t1", 3, 0, "Civil law")) { selected = it })
        // Applies the bindings now instead of at the next frame.
        binding.executePendingBindings()
        assertEquals("3 篇文章", binding.titleText.text.toString())
        assertEquals("Civil law", binding.subtitleText.text.toString())

        binding.root.performClick()
        assertEquals("t1", selected!!.postTagId)
        assertEquals("Civil law", selected!!.title)
    }

    @Test
    fun aClickWithNoPostDoesNothing() {
        val binding = inflate()
        binding.executePendingBindings()
        binding.root.performClick()
        assertEquals("", binding.titleText.text.toString())
    }
}
