/*
 * A bottom-anchored dialog that lists the home links for one mode. The mode arrives as a fragment
 * argument, sets the title and drives LinkListViewModel. The view model's rows are observed into a
 * single-column SectionIndexAdapter. Theme and text-size changes from the shared style model
 * recolor the panel and rebind rows. The dialog can be dismissed by dragging down from the top
 * edge.
 */
package com.lornemex.campus.lite.main.home

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.HomeLinkDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.liuguangqiang.swipeback.SwipeBackLayout

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeLinkDialogFragment : DialogFragment() {

    private var homeLinkDialog: Dialog? = null
    private var binding: HomeLinkDialogBinding? = null
    private var adapter: SectionIndexAdapter? = null

    /**
     * Taken from the host activity's scope, so theme and text-size changes made elsewhere reach
     * this dialog.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()

    /**
     * The repository is built lazily on first access and passed to the view model as its
     * constructor parameter.
     */
    private val linkViewModel: LinkListViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createHomeRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return HomeLinkDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * setupViews starts loading before the observers attach. This still works because LiveData
     * delivers its latest value on subscribe. initRecyclerView must run before observeViewModels
     * so the adapter exists when setItems runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initRecyclerView()
        applyThemeColors()
        observeShareModel()
        observeViewModels()
    }

    private fun observeViewModels() {
        val sourceUrlViewModel = linkViewModel
        bindVisibility(sourceUrlViewModel.loading, binding?.progressBar)
        observe(sourceUrlViewModel.links) { items ->
            items ?: return@observe
            setItems(items)
        }
        // Any error value shows a toast: the server's message, or the internet error string when
        // the value is null.
        observe(sourceUrlViewModel.errorMessage) {
            it?.let { message ->
                MainApplication.instance.mainScreen?.showToast(message)
            } ?: run {
                MainApplication.instance.mainScreen?.showToast(
                    context?.getString(R.string.internet_error)
                )
            }
        }
    }

    private fun observeShareModel() {
        shareViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            notifyAdapterChanged()
        }
        shareViewModel.themeChannel.observe(viewLifecycleOwner) {
            onShareChanged()
        }
    }

    private fun notifyAdapterChanged() {
        adapter?.apply {
            // Rebinds every row in place, so the rows pick up the new text size without replacing
            // the list.
            notifyItemRangeChanged(0, items.size)
        }
    }

    private fun onShareChanged() {
        applyThemeColors()
        adapter?.apply {
            notifyItemRangeChanged(0, items.size)
        }
    }

    private fun applyThemeColors() {
        (binding?.linkLayout?.background as? GradientDrawable)?.apply {
            setColor(shareViewModel.globalBackgroundColor)
        }
        binding?.linkTitle?.apply {
            setTextColor(shareViewModel.globalTextColor)
        }
    }

    /**
     * Replaces the adapter's contents wholesale. Nothing happens if the adapter has not been
     * created.
     */
    private fun setItems(items: List<ViewModel>) {
        adapter?.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        // Returns early when the view is already gone, leaving the adapter null and the later
        // calls as no-ops.
        val recyclerView = binding?.linkRecyclerView ?: return
        val context = recyclerView.context
        // A span count of 1 gives a single-column list.
        recyclerView.layoutManager = NpaGridLayoutManager(context, 1)
        recyclerView.setBackgroundColor(shareViewModel.globalBackgroundColor)
        adapter = SectionIndexAdapter(recyclerView, this)
        recyclerView.adapter = adapter

        // Swipe-to-dismiss is only allowed while the list is scrolled to the top.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(-1) is true when content sits above the viewport. Pulling to
                // dismiss is then turned off so the drag scrolls the list instead.
                if (recyclerView.canScrollVertically(-1)) {
                    binding?.linkSwipeBackLayout?.setEnablePullToBack(false)
                } else {
                    binding?.linkSwipeBackLayout?.setEnablePullToBack(true)
                }
            }
        })
    }

    private fun setupViews() {
        binding?.apply {
            linkSwipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP)
            linkSwipeBackLayout.setOnFinishListener(::dismissOnFinish)
            // Starts the scroll view at the top, consistent with dragging from the top edge.
            linkScrollView.fullScroll(View.FOCUS_UP)
        }
        // The mode must be the name of a LinkSource constant; valueOf throws
        // IllegalArgumentException for any other string. With no mode argument, nothing is loaded.
        arguments?.getString("mode")?.let {
            val homeSource = HomeBannerViewModel.LinkSource.valueOf(it)
            binding?.linkTitle?.text = homeSource.label
            // The enum name is what loadLinks compares against each link's type.
            linkViewModel.loadLinks(mode = homeSource.name)
        }
    }

    private fun dismissOnFinish() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; later callbacks use safe calls and skip their
        // work.
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is made transparent and pinned to the bottom so only the inflated layout's
        // own background shows.
        return Dialog(requireContext(), R.style.functionListDialog).also {
            homeLinkDialog = it
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            it.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
            it.window?.setGravity(Gravity.BOTTOM)
        }
    }

    companion object {

        /**
         * Stores the mode under the "mode" key that setupViews reads back.
         */
        fun newInstance(mode: String): HomeLinkDialogFragment {
            val fragment = HomeLinkDialogFragment()
            val args = Bundle().apply { putString("mode", mode) }
            fragment.arguments = args
            return fragment
        }

    }
}
