/*
 * Shows one text message, passed as the content argument, on a page colored from the shared
 * MainStyleShareViewModel. onViewCreated writes the text, applies the colors, and then applies
 * them again whenever the theme channel emits, for as long as the view exists.
 */
package com.lornemex.campus.lite.main.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.binding.NoDataFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContentFragment : Fragment() {

    private var binding: NoDataFragmentBinding? = null
    private val viewModel by sharedViewModel<MainStyleShareViewModel>()

    companion object {
        // LegislativeReasonDialog uses this for its fixed message when there is nothing to list.
        fun newInstance(content: String) = ContentFragment().apply {
            arguments = Bundle().apply {
                putString("content", content)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NoDataFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        applyColors()
        observeViewModel()
    }

    private fun bindContent() {
        // Without a content argument, a separate fixed fallback message is shown.
        val content = arguments?.getString("content") ?: "沒有資料"

        binding?.messageText?.text = content
    }

    private fun observeViewModel() {
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            applyColors()
        }
    }
   /**
    * The text view's background is set to the same color as the root, so the message blends into
    * the page.
    */
   private fun applyColors() {
        binding?.rootLayout?.setBackgroundColor(viewModel.globalBackgroundColor)
        binding?.messageText?.setTextColor(viewModel.globalTextColor)
        binding?.messageText?.setBackgroundColor(viewModel.globalBackgroundColor)
    }


}
