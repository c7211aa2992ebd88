/*
 * A note editor that is prefilled from its arguments and publishes the typed text to a topic
 * through NoteShareViewModel, but only when the text holds more than five Chinese ideographs;
 * otherwise it shows a toast. Colors come from MainStyleShareViewModel and are re-applied on every
 * theme change. onCreateView inflates the binding, onViewCreated wires the views and observers,
 * onActivityCreated restores saved text over the argument text, and onDestroyView drops the
 * binding.
 */
package com.lornemex.campus.lite.main.act.note

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.binding.NoteEditorFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.regex.Pattern

class NoteEditorFragment : Fragment() {
    /**
     * These come from Koin's sharedViewModel, so they are the activity-scoped instances that other
     * fragments see, not per-fragment copies.
     */
    private val mainStyleShareViewModel: MainStyleShareViewModel by sharedViewModel()

    private val noteShareViewModel: NoteShareViewModel by sharedViewModel()

    private val noteUrlViewModel: NoteUrlViewModel by sharedViewModel()

    /**
     * This is non-null only between onCreateView and onDestroyView; every access uses ?. so calls
     * outside that window do nothing.
     */
    private var binding: NoteEditorFragmentBinding? = null

    private fun hasEnoughChinese(note: String?): Boolean {
        if (note.isNullOrEmpty())
            return false

        var chineseCounter = 0
        // This matches runs of ideographs in U+4E00 to U+9FA5; counts add up across runs, so
        // "法律abc民法總則" gives 2 + 4 = 6 and returns true.
        val p = Pattern.compile("[\u4e00-\u9fa5]+")
        val m = p.matcher(note)

        while (m.find()) {
            // The pattern has no capture groups, so groupCount is 0 and only group 0, the whole
            // run, is counted.
            for (i in 0..m.groupCount()) {
                val nStrCount = m.group(i).length
                chineseCounter += nStrCount
            }

            // This returns as soon as the total passes 5, meaning at least six ideographs, without
            // scanning the rest.
            if (chineseCounter > 5)
                return true
        }

        return false
    }

    private fun closeSelf() {
        MainApplication.instance.mainScreen?.removeFragment(this)
    }

    private fun initViews() {
        arguments?.let {
            val html = it.getString("content")
            html?.let { it1 ->
                binding?.noteInput?.setText(it1)
            }
        }

        // This is read once here and captured by the click listener below.
        val topicId = arguments?.getString("topicId")

        binding?.apply {
            // The back icon (the binding's name for send_icon) publishes and the save icon
            // (return_icon) only closes, with nothing posted.
            backIcon?.setOnClickListener {
                onPublishClick(topicId, it)
            }

            saveIcon?.setOnClickListener {
                onCloseClick(it)
            }
        }
    }

    private fun onPublishClick(topicId : String?, view : View) {
        val editor = binding?.noteInput ?: return
        val visibleText = editor.text.toString()

        if (hasEnoughChinese(visibleText)) {
            // With a null or empty topic id the fragment still closes, but nothing is posted.
            if (!topicId.isNullOrEmpty()) {
                noteShareViewModel.postShareHtml(topicId, visibleText)
            }

            closeSelf()
        } else {
            MainApplication.instance.mainScreen?.showToast("發文請大於5字以上")
        }
    }

    private fun onCloseClick(view: View) {
        closeSelf()
    }

    private fun observeToasts() {
        observe(noteShareViewModel.topicId) {
            MainApplication.instance.mainScreen?.showToast(it)
        }
    }

    //when style change
    private fun observeStyleChange() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
        // applyStyleColors also runs once in onViewCreated for the first colors.
        mainStyleShareViewModel.themeChannel.observe(viewLifecycleOwner, Observer {
            applyStyleColors()
        })
    }

    //style color update
    private fun applyStyleColors() {
        binding?.contentLayout?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)
        binding?.saveIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleShareViewModel.navigationTintColor))
        }
        binding?.backIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleShareViewModel.navigationTintColor))
        }
        binding?.titleText?.setTextColor(mainStyleShareViewModel.globalTextColor)

        binding?.noteInput?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)
        binding?.noteInput?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.noteInput?.setHintTextColor(mainStyleShareViewModel.globalTintColor)
    }

    companion object Factory {
        /**
         * The "content" and "topicId" keys must match those that initViews reads.
         */
        fun newInstance(content : String, topicId : String) : NoteEditorFragment {
            val fragment =
                NoteEditorFragment()
            val args = Bundle()
            args.putString("content", content)
            args.putString("topicId", topicId)
            fragment.arguments = args
            return fragment
        }
    }

    //創建View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NoteEditorFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This runs before the binding is cleared, while viewLifecycleOwner is still valid.
        noteUrlViewModel.urlHtml.removeObservers(viewLifecycleOwner)

        binding = null
    }

    //保存資料專用
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The text is saved under "content", the same key as the argument text, and
        // onActivityCreated reads it back.
        val visiableText = binding?.noteInput?.text?.toString()
        outState.putString("content", visiableText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        applyStyleColors()
        observeStyleChange()
        observeToasts()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val html = savedInstanceState?.getString("content")
        // This runs after onViewCreated, so a non-empty saved text replaces the argument text that
        // initViews set; an empty saved text leaves the argument text in place.
        if (!html.isNullOrEmpty()) {
            binding?.noteInput?.setText(html)
        }
    }
}
