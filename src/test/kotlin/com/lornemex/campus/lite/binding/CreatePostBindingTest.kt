/*
 * Builds CreatePostBinding by hand on an inflated create_post_fragment and binds a
 * CreatePostViewModel made from ServiceFactory's repositories. It then checks both the bound texts
 * and which views the binding's fields hold.
 */
package com.lornemex.campus.lite.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.board.create.CreatePostViewModel
import com.lornemex.campus.lite.repository.ServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreatePostBindingTest {
    @After
    fun tearDown() = stopKoin()

    // The binding is built the way the app mapper builds it for create_post_fragment; the
    // view model's username lands in the tagged text view, not in the visit count.
    @Test
    fun usernameOfTheViewModelIsShownInTheBoundText() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.create_post_fragment, FrameLayout(context), false)
        // No DataBindingComponent is given; the bindings checked here run without one.
        val binding = CreatePostBinding(null, root)
        val factory = ServiceFactory(context)
        val viewModel = CreatePostViewModel(factory.createPostRepository(), factory.createImgurRepository())
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals("Guest", binding.footnoteText.text.toString())
        assertEquals("", binding.visitCountText.text.toString())
        // assertSame checks identity. The subtitleText field is the view with id
        // create_post_next_text, and addIcon is the one with id insert_image, though the field
        // names differ from the ids.
        assertSame(root.findViewById<TextView>(R.id.create_post_next_text), binding.subtitleText)
        assertSame(root.findViewById(R.id.insert_image), binding.addIcon)
    }
}
