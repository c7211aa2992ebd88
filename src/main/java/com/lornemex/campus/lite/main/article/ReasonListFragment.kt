/*
 * Lists the versions of a legislative-history response in a single-column RecyclerView. The
 * response arrives as a Serializable argument; bindData reads it, turns it into ReasonItem objects
 * through buildItems and hands them to a SectionIndexAdapter, so bindData must run before anything
 * reads response or adapter. applyColors tints the header from the shared MainStyleShareViewModel,
 * and the observers run it again and pass the full item range to the adapter when the text size or
 * theme changes.
 */
package com.lornemex.campus.lite.main.article

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.LegislativeReasonFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.response.LegislativeReasonResponse
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReasonListFragment : Fragment() {
   private var binding: LegislativeReasonFragmentBinding? = null
    /**
     * lateinit and set only in bindData; buildItems reads it, so it must not be called before that
     * assignment.
     */
    private lateinit var response: LegislativeReasonResponse
    private var adapter: SectionIndexAdapter? = null
    private val viewModel by sharedViewModel<MainStyleShareViewModel>()
    companion object {
        fun newInstance(response: LegislativeReasonResponse): ReasonListFragment {
            val fragment = ReasonListFragment()
            val args = Bundle()
            // The response must be Serializable for this; bindData reads it back under the same
            // key.
            args.putSerializable("response", response)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LegislativeReasonFragmentBinding
            .inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
        applyColors()
        observeViewModel()
    }

    private fun bindData() {
     response = arguments?.getSerializable("response") as LegislativeReasonResponse
     // A span count of 1 makes the grid a single column.
     binding?.reasonList?.layoutManager = NpaGridLayoutManager(requireContext(), 1)
     adapter = SectionIndexAdapter(binding?.reasonList, this, buildItems())
     binding?.reasonList?.adapter = adapter
     // The fade-in layout animation is scheduled once, when the data is first bound.
     binding?.reasonList?.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.recycler_view_fade_in)
     binding?.reasonList?.scheduleLayoutAnimation()
    }

    private fun observeViewModel() {
        viewModel.run {
            textSizeChannel.observe(viewLifecycleOwner) {
               // Gives the adapter the range from 0 to the current item count, which covers every
               // row.
               adapter?.notifyItemRangeChanged(0, adapter!!.items.size)
            }
            themeChannel.observe(viewLifecycleOwner) {
                applyColors()
                adapter?.notifyItemRangeChanged(0, adapter!!.items.size)
            }
        }
    }

    /**
     * The back icon and the title share the navigation tint color; this runs once at start and
     * again on every theme change.
     */
    private fun applyColors() {
        binding?.headerLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)

        binding?.backIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(viewModel.navigationTintColor))
        }

        binding?.titleText?.setTextColor(viewModel.navigationTintColor)
    }

    private fun buildItems(): MutableList<ViewModel> {
        val list = mutableListOf<ViewModel>()
        // A null versions list yields an empty list. Example: a version with update null, article
        // "" and reason "text" becomes update "", act set to the fixed placeholder and reason
        // "text".
        response.versions?.forEach {
            list.add(
                ReasonItem(
                    update = it.update ?: "",
                    act = if (it.article.isNullOrEmpty()) "(無立法沿革)" else it.article,
                    reason = if (it.reason.isNullOrEmpty()) "(無立法沿革)" else it.reason
                )
            )
        }
        return list
    }
}
