/*
 * Shows a URL in a full-screen dialog, using a child fragment swapped into web_Layout: a
 * WebViewFragment when the main screen reports a login, or a ContentFragment message otherwise.
 * onViewCreated runs setupViews and then applyTheme, and both work only while binding is set,
 * between onCreateView and onDestroyView. The back key does not go straight to the page:
 * onCreateDialog's dialog clears the shared ObjectLiveDataViewModel value, and WebViewFragment
 * observes that value to step back in history or dismiss this dialog. A header icon opens the same
 * URL in an outside app, and the close text dismisses the dialog.
 */
package com.lornemex.campus.lite.main

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.WebViewDialogBinding
import com.lornemex.campus.lite.main.article.ContentFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 網頁模式
 */
class WebDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and set to null in onDestroyView so the destroyed view is not kept,
     * which is why every use goes through ?.
     */
    private var binding: WebViewDialogBinding? = null
    /**
     * Activity-scoped through sharedViewModel, so WebViewFragment gets this same instance and can
     * receive the back-key signal.
     */
    private val viewModel: ObjectLiveDataViewModel by sharedViewModel()
    private lateinit var webViewDialog : Dialog

    companion object {
        /**
         * The URL is stored under "url", the key that setupViews and the browser icon both read
         * back.
         */
        fun newInstance(url: String) = WebDialogFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }

    private fun setupViews() {
        // A null mainScreen counts as logged out, because null == true is false.
        val result = MainApplication.instance.mainScreen?.isLoggedIn() == true
        if (result) {
            // If the "url" argument is missing, nothing is placed in web_Layout, not even the
            // message fragment.
            arguments?.getString("url")?.apply {
                showContent(WebViewFragment.newInstance(this))
            }
        } else {
            showContent(ContentFragment.newInstance("請確認網路狀況，再開啟網頁！"))
        }

        binding?.apply {
            chooseBrowserIcon.setOnClickListener {
                arguments?.getString("url")?.apply {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
                    //優先使用chrome開啟連結，失敗時改用其他瀏覽器
                    try {
                        // The pinned package is tried first; if it throws
                        // ActivityNotFoundException, the package is cleared so any app that
                        // handles ACTION_VIEW can take the link, and if none exists the error is
                        // only printed.
                        intent.setPackage("com.android.chrome")
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        try {
                            intent.setPackage(null)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            closeText.setOnClickListener { dismiss() }
        }
    }

    private fun applyTheme() {
        // A new MainStyleShareViewModel is built on each call instead of a shared instance, and
        // only its color getters are used.
        val model = MainStyleShareViewModel()
        binding?.apply {
            closeText.setTextColor(model.globalTextColor)
            chooseBrowserIcon.apply {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(model.globalTextColor))
            }
            webContainer.setBackgroundColor(model.globalBackgroundColor)
        }
    }

    private fun showContent(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // replace keeps at most one child in web_Layout, and onBackPressed relies on
            // findFragmentById returning that single child.
            replace(R.id.web_Layout, fragment)
        }.also {
            it.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebViewDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        applyTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        webViewDialog = object : Dialog(requireContext(), R.style.customDialog) {
            override fun onBackPressed() {
                val currentFragment = childFragmentManager.findFragmentById(R.id.web_Layout)
                // The message fragment has no page history, so back closes the dialog normally; in
                // every other case, setting the value (even null again) still notifies LiveData
                // observers, and WebViewFragment handles it.
                if (currentFragment is ContentFragment) {
                    super.onBackPressed()
                } else {
                    // 交由網頁頁面處理返回（上一頁或關閉）
                    viewModel.objectData.value = null
                }
            }
        }

        // MATCH_PARENT on both axes makes the dialog window fill the screen.
        webViewDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return webViewDialog
    }
}
