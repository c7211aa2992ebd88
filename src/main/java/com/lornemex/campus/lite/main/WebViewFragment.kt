/*
 * Hosts a WebView for the "url" argument inside WebDialogFragment. setupWebView loads the page,
 * hides the progress bar when a page finishes, shows non-empty JavaScript alerts as native dialogs
 * and configures the WebView settings. observeViewModel handles back presses that arrive through
 * the activity-shared ObjectLiveDataViewModel, which the parent dialog sets, by going back one
 * page or dismissing the parent. onViewCreated calls both methods in that order, after binding is
 * inflated.
 */
package com.lornemex.campus.lite.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.binding.WebViewFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class WebViewFragment : Fragment() {
    private var binding: WebViewFragmentBinding? = null
    /**
     * This is the same activity-scoped instance that WebDialogFragment writes to when the back key
     * is pressed.
     */
    private val viewModel: ObjectLiveDataViewModel by sharedViewModel()

    companion object {
        fun newInstance(url: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }

    private fun setupWebView() {
        binding?.webView?.apply {
            // A missing argument loads the empty string.
            loadUrl(arguments?.getString("url") ?: "")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // This runs for every finished page, and since no code shown makes the bar
                    // visible again, it stays hidden after the first load.
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // For a non-empty message, the native dialog is shown and the result is
                    // confirmed at once, so the script continues without waiting for OK; returning
                    // true marks the alert as handled, and null or empty messages fall back to the
                    // default handling.
                    return if (!message.isNullOrEmpty()) {
                        // When the fragment is detached, context is null, so no dialog appears but
                        // the result is still confirmed.
                        this@WebViewFragment.context?.apply {
                            AlertDialog.Builder(this)
                                .setMessage(message)
                                .setPositiveButton("OK") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                .create()
                                .show()
                        }
                        result?.confirm()
                        true
                    } else {
                        super.onJsAlert(view, url, message, result)
                    }
                }

            }

            settings.apply {
                defaultTextEncodingName = "utf-8"
                javaScriptCanOpenWindowsAutomatically = true
                // Cached copies are used even when stale, and the network is used only when no
                // cached copy exists.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                // mixedContentMode exists only from Lollipop, so older devices skip this setting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }
        }
    }

    private fun observeViewModel() {
        // The value itself is ignored, and every update is treated as a back press; tying the
        // observer to viewLifecycleOwner stops delivery after onDestroyView.
        viewModel.objectData.observe(viewLifecycleOwner) {
            // A null binding also gives false here, which leads to dismissing the parent instead
            // of going back.
            val result = binding?.webView?.canGoBack() == true
            if (result) {
                binding?.webView?.goBack()
            } else {
                (parentFragment as? WebDialogFragment)?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebViewFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        observeViewModel()
    }
}
