/*
 * Checks that NoteSeparatorBinding on note_delete_item follows LiveData. Bound to a
 * DeletedContentViewModel under a resumed owner, titleText first shows (內文已刪除), then shows the new
 * contentText value once pending bindings run.
 */
package com.lornemex.campus.lite.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.act.note.DeletedContentViewModel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoteSeparatorBindingTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun observedLiveDataChangeReachesTheView() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.note_delete_item, FrameLayout(context), false)
        val binding = NoteSeparatorBinding(object : DataBindingComponent {}, root)
        // A bare LifecycleOwner whose state the test drives through its registry.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // LiveData delivers changes only to an owner that is at least STARTED; left at
        // INITIALIZED, the restored value would not reach the view.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        binding.lifecycleOwner = owner
        val model = DeletedContentViewModel(7)
        binding.setNote(model)
        binding.executePendingBindings()
        assertEquals("(內文已刪除)", binding.titleText.text.toString())

        // Set on the main thread, where the test runs, so setValue is allowed here.
        model.contentText.value = "restored"
        binding.executePendingBindings()
        assertEquals("restored", binding.titleText.text.toString())
    }
}
