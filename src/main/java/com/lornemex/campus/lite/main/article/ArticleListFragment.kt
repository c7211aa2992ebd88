/*
 * Shows the article outline for one pCode as a single-column list, with a letter side bar that
 * jumps through it, and restyles the list when shared text size or theme changes. onViewCreated
 * sets up the list, background and observers. Each onResume then posts a load request to the view
 * model. Its items LiveData feeds showArticles, which fills the adapter, hides the progress view
 * and rebuilds the side bar sections from the adapter's indexes.
 */
package com.lornemex.campus.lite.main.article

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.binding.ArticleFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ArticleListFragment: Fragment() {

	/**
	 * Scoped to the activity through Koin, so style values are shared with other fragments; NONE
	 * is enough because it is only read on the main thread.
	 */
	private val shareViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<MainStyleShareViewModel>() }
	private val articleViewModel by viewModel<ArticleOutlineViewModel> {
		// With no "pCode" argument the view model gets an empty string.
		parametersOf(arguments?.getString("pCode") ?: "")
	}

	/**
	 * Cleared in onDestroyView, so every use is null-safe and does nothing once the view is gone.
	 */
	private var binding: ArticleFragmentBinding? = null

	private var adapter: SectionIndexAdapter? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = ArticleFragmentBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onResume() {
		super.onResume()

		// Posting defers the load until after onResume returns, and it runs again on every resume;
		// if this thread has no looper, nothing is requested.
		Handler(Looper.myLooper() ?: return).post(::requestArticles)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupRecyclerView()
		applyBackgroundColor()

		observeStyleChanges()
		observeArticleData()
	}

	private fun setupRecyclerView() {
		val rv = binding?.recyclerView ?: return

		rv.layoutManager = NpaGridLayoutManager(rv.context, 1)
		adapter = SectionIndexAdapter(rv, this)
		rv.adapter = adapter
		rv.isEnabled = true

		// The side bar reports an adapter position, not a letter, so it can be scrolled to
		// directly.
		binding?.sideBar?.setOnTouchLetterChangeListener(object: RecyclerViewSideBarView.OnTouchLetterChangeListener {
			override fun onLetterChanged(selected: Int) {
				val a = adapter ?: return
				val r = a.recyclerView ?: return

				// The offset call with 0 pins the item to the top, where scrollToPosition alone
				// only makes it visible.
				r.scrollToPosition(selected)
				(r.layoutManager as? NpaGridLayoutManager)?.scrollToPositionWithOffset(selected, 0)
			}
		})
	}

	private fun observeArticleData() {
		bindVisibility(articleViewModel.loading, binding?.progress)
		observe(articleViewModel.items) {
			it?.showArticles()
		}
	}

	private fun observeStyleChanges() {
		shareViewModel.textSizeChannel.observe(viewLifecycleOwner) { onStyleChanged() }
		shareViewModel.themeChannel.observe(viewLifecycleOwner) { onBackgroundChanged() }
	}

	private fun applyBackgroundColor() {
		binding?.fragmentContainer?.setBackgroundColor(shareViewModel.globalBackgroundColor)
		binding?.container?.setBackgroundColor(shareViewModel.globalBackgroundColor)
		binding?.sideBar?.invalidate()
	}

	private fun requestArticles() {
		articleViewModel.loadItems()
	}

	/**
	 * Skipped if the adapter does not exist yet; sections are read after replaceItems so the side
	 * bar matches the new list.
	 */
	private fun List<ViewModel>.showArticles() {
		val adapter = this@ArticleListFragment.adapter ?: return
		adapter.replaceItems(this)
		binding?.progress?.visibility = View.GONE

		binding?.sideBar?.setSections(adapter.indexes)
	}

	private fun onStyleChanged() {
		adapter?.apply {
			// Rebinds every row so the new text size is applied without replacing items.
			notifyItemRangeChanged(0, items.size)
		}
	}

	private fun onBackgroundChanged() {
		applyBackgroundColor()

		adapter?.apply {
			recyclerView?.setBackgroundColor(shareViewModel.globalBackgroundColor)

			notifyItemRangeChanged(0, items.size)
		}
	}

	companion object {
		/**
		 * Stores pCode under the key that the articleViewModel factory reads.
		 */
		fun newInstance(pCode: String): ArticleListFragment {
			return ArticleListFragment().also {
				it.arguments = Bundle().apply {
					this.putString("pCode", pCode)
				}
			}
		}
	}
}
