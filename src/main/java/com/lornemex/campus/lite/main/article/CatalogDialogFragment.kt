/*
 * Hosts one chapter's catalog in a dialog sized to the screen, whose content area swaps between
 * child fragments. When the view is created, loadChapter reads the pCode argument and looks up the
 * act. It then shows either a CatalogListFragment of the act's scores or a ContentFragment with a
 * message. The child fragments call showSectionArticles or showArticleList on this dialog to move
 * between levels. chapterTitle and chapterCode are set in loadChapter and reused by the back
 * handler to return from a section's articles to the catalog, while the background colour follows
 * the shared view model's theme.
 */
package com.lornemex.campus.lite.main.article

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.CatalogDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.repository.ReferenceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CatalogDialogFragment : DialogFragment() {
    private lateinit var catalogDialog: Dialog
    private var binding: CatalogDialogBinding? = null
    private val viewModelLazy: MainStyleShareViewModel by sharedViewModel()
    private var chapterTitle: String = ""
    private var chapterCode: String = ""

    companion object {
        /**
         * Stores the code under the "pCode" key that loadChapter reads back; if it is missing or
         * null there, an empty string is used.
         */
        fun newInstance(pCode: String): CatalogDialogFragment {
            val dialog = CatalogDialogFragment()
            val args = Bundle()
            args.putString("pCode", pCode)
            dialog.arguments = args
            return dialog
        }
    }

    private fun loadChapter() {
        val args = this.arguments
        val pCode = args?.getString("pCode") ?: ""
        this.chapterCode = pCode
        
        val chapter = ReferenceFactory.instance.createActRepository().findActByPCode(this.chapterCode)
        // The catalog list is shown only when the act exists and has at least one score. A null
        // act, null scores or an empty list all lead to the message fragment and leave
        // chapterTitle empty.
        if (chapter != null && (chapter.scores?.size ?: 0) > 0) {
            this.chapterTitle = chapter.slug
            showFragment(CatalogListFragment.newInstance(this.chapterTitle, this.chapterCode))
        } else {
            showFragment(ContentFragment.newInstance("沒有編章節"))
        }
        
        // The progress bar is hidden after either branch has placed its child fragment.
        binding?.progressBar?.visibility = View.GONE
    }

    private fun observeViewModel() {
        // The observer is tied to the view's lifecycle, so it is removed with the view and
        // re-registered when a new view is created.
        viewModelLazy.themeChannel.observe(this.viewLifecycleOwner) {
            applyBackgroundColor()
        }
    }

    private fun applyBackgroundColor() {
        binding?.catalogLayout?.setBackgroundColor(viewModelLazy.globalAlertBackgroundColor)
    }

    /**
     * Each call replaces whatever child sits in catalogFragment_layout and adds nothing to the
     * back stack, so returning from the article list relies on the dialog's onBackPressed.
     */
    private fun showFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.replace(R.id.catalogFragment_layout, fragment)
        transaction.commit()
    }

    fun showArticleList(actName: String, pCode: String) {
        showFragment(CatalogListFragment.newInstance(actName, pCode))
    }

    fun showSectionArticles(pCode: String, startID: Int, endID: Int) {
        showFragment(CatalogArticleFragment.newInstance(pCode, startID, endID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CatalogDialogBinding.inflate(inflater, container, false)

        // Size the dialog card relative to the screen
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        // For example, a 1080 × 2000 pixel screen gives a 918 × 1600 card; toInt drops any
        // fraction.
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()

        // The new RelativeLayout params replace those from the layout file, so only the width and
        // height set here apply.
        binding?.catalogDialogCard?.layoutParams = RelativeLayout.LayoutParams(width, height)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chapter content is placed first, then the current theme colour is applied, then
        // observation starts for later theme changes.
        loadChapter()
        applyBackgroundColor()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        catalogDialog = object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Back from a section's articles returns to the chapter catalog
                val fragment = childFragmentManager.findFragmentById(R.id.catalogFragment_layout)
                if (fragment is CatalogArticleFragment) {
                    showArticleList(chapterTitle, chapterCode)
                } else {
                    dismiss()
                }
            }
        }
        // A transparent window background lets the sized card show without the default dialog
        // background around it.
        catalogDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return catalogDialog
    }
}
