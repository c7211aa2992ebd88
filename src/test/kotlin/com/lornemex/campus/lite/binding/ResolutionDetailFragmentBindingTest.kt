/*
 * Builds ResolutionDetailFragmentBindingImpl on resolution_detail_fragment and checks that its
 * recyclerView and sideBarView fields hold the views with those ids. It then checks that a bound
 * ReferenceNumberInfoViewModel shows the response's "No. 12" as titleText.
 */
package com.lornemex.campus.lite.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.reference.ReferenceNumberInfoViewModel
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResolutionDetailFragmentBindingTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun viewsFoundByIdAndTheNumberShownAsTitle() {
        val context = RuntimeEnvironment.getApplication()
        Paper.init(context) // as the application does at start; the side bar reads its theme from Paper
        val root = LayoutInflater.from(context).inflate(R.layout.resolution_detail_fragment, FrameLayout(context), false)
        // Constructed directly with an empty DataBindingComponent, so the fields come from the ids
        // in the inflated root.
        val binding = ResolutionDetailFragmentBindingImpl(object : DataBindingComponent {}, root)
        assertEquals(R.id.recycler_view, binding.recyclerView.id)
        assertEquals(R.id.recycler_view_side_view, binding.sideBarView.id)

        // Only the third argument, "No. 12", is checked; the other values just fill the
        // constructor.
        binding.setViewModel(ReferenceNumberInfoViewModel(
            ReferenceDetailResponse("R", "p1", "No. 12", null, "", "", null, null, null, null)))
        binding.executePendingBindings()
        assertEquals("No. 12", binding.titleText.text.toString())
    }
}
