/*
 * Shows a mail screen whose header title and subtitle come from the strings stored under the keys
 * "title" and "subTitle". Its colours follow a MainStyleShareViewModel shared through Koin. After
 * the layout is inflated into a nullable binding, onViewCreated wires the two header icons and
 * paints the current colours once. It then observes themeChannel, so every later emission repaints
 * the colours. The return and cancel icons act on the InboxDialogFragment obtained from parentFragment, but
 * only when that cast succeeds.
 */
package com.lornemex.campus.lite.main.inbox

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.binding.MailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MailFragment : Fragment() {
    /**
     * The binding is nullable so it can be dropped in onDestroyView. Every access uses safe calls, so code
     * that runs after that does nothing instead of failing.
     */
    private var binding: MailFragmentBinding? = null

    /**
     * sharedViewModel returns the instance scoped to the hosting activity, so colour changes made
     * from other screens reach this fragment.
     */
    private val viewModelLazy: MainStyleShareViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Colours are painted before observing, so the view is styled even if themeChannel holds
        // no value yet.
        applyStyleColors()
        observeStyle()
    }

    fun setupViews() {
        binding?.returnIcon?.setOnClickListener { view ->
            handleReturnClick(view)
        }
        binding?.cancelIcon?.setOnClickListener { view ->
            handleCancelClick(view)
        }
        // A missing key leaves the text from the layout in place.
        val title = arguments?.getString("title")
        if (title != null) {
            binding?.mailTitle?.text = title
        }
        val subTitle = arguments?.getString("subTitle")
        if (subTitle != null) {
            binding?.mailSubTitle?.text = subTitle
        }
    }

    fun observeStyle() {
        // Binding to viewLifecycleOwner ties the observation to the view's lifetime rather than
        // the fragment's, so no callback reaches a dropped binding.
        viewModelLazy.themeChannel.observe(viewLifecycleOwner, this::onStyleChanged)
    }

    fun applyStyleColors() {
        // The view model's colour properties are read directly rather than from an emitted value,
        // so the same method serves both the first paint and every repaint.
        binding?.mailFragment?.setBackgroundColor(viewModelLazy.globalBackgroundColor)
        binding?.mailHeader?.setBackgroundColor(viewModelLazy.globalBackgroundColor)
        binding?.returnIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(viewModelLazy.navigationTintColor))
        }
        binding?.cancelIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(viewModelLazy.navigationTintColor))
        }

        binding?.inboxTitle?.setTextColor(viewModelLazy.globalTextColor)
        binding?.mailTitle?.setTextColor(viewModelLazy.globalTextColor)
        binding?.mailSubTitle?.setTextColor(viewModelLazy.globalTextColor)
    }

    private fun handleReturnClick(view: View) {
        // Because of the safe cast, a click does nothing when parentFragment is not an InboxDialogFragment.
        val inboxDialog = parentFragment as? InboxDialogFragment
        inboxDialog?.showInbox()
    }

    private fun handleCancelClick(view: View) {
        val inboxDialog: DialogFragment? = parentFragment as? InboxDialogFragment
        inboxDialog?.dismiss()
    }

    private fun onStyleChanged(style: Any?) {
        // The emitted value is ignored, and all colours are read again from the view model.
        applyStyleColors()
    }

    companion object {
        /**
         * Both strings are stored under the same keys that setupViews reads back.
         */
        fun newInstance(title: String, subTitle: String) = MailFragment().apply {
            setArguments(Bundle().apply {
                putString("title", title)
                putString("subTitle", subTitle)
            })
        }
    }
}
