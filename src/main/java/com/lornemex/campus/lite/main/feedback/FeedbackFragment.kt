/*
 * Collects a written comment after a rating and sends it as 給予評分 feedback, together with the star
 * count passed in through newInstance. The view binding exists only from onCreateView to
 * onDestroyView, so every view access goes through a null-safe call and does nothing once the view
 * is gone. onViewCreated wires the listeners, paints the current theme, and then repaints on every
 * theme channel emission. Submission goes through ServiceFactory's feedback repository. The
 * callback closes the parent RatingDialogFragment and can mark the stored UserConfig so the rating
 * prompt is not shown again.
 */
package com.lornemex.campus.lite.main.feedback

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.binding.RatingReplyBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.FeedBackInfo
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.repository.FeedBackRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeedbackFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment holds no
     * views after its view is destroyed.
     */
    private var binding: RatingReplyBinding? = null
    private var feedbackRetried = false

    // Shared with the hosting activity
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()

    companion object {
        /**
         * The star count is kept in the argument bundle under ratingStar, so it survives fragment
         * recreation, and submitFeedback reads it back with the same key.
         */
        fun newInstance(rating: Int): FeedbackFragment = FeedbackFragment().apply {
            arguments = Bundle().apply {
                putInt("ratingStar", rating)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RatingReplyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        applyTheme()
        observeShareViewModel()
    }

    private fun setupListeners() {
        binding?.ratingReplyContent?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Enables sending only while the comment has at least one character; clearing the
                // text disables the button again.
                override fun afterTextChanged(s: Editable) {
                    binding?.sendRatingReplyButton?.isEnabled = s.isNotEmpty()
                }
            },
        )
        binding?.sendRatingReplyButton?.setOnClickListener {
            feedbackRetried = false
            submitFeedback()
        }
        binding?.noRatingReplyButton?.setOnClickListener {
            // Closes the whole parent dialog without sending anything; allowing state loss keeps
            // the call from throwing if state was already saved.
            getListener()?.dismissAllowingStateLoss()
        }
    }

    private fun observeShareViewModel() {
        // Bound to viewLifecycleOwner, so the observer stops after onDestroyView and a new one is
        // added each time the view is recreated.
        shareViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyTheme()
        }
    }

    private fun applyTheme() {
        val alertBackgroundColor = shareViewModel.globalAlertBackgroundColor
        val textColor = shareViewModel.globalTextColor
        val tintColor = shareViewModel.globalTintColor
        binding?.ratingReplyLayout?.setBackgroundColor(alertBackgroundColor)
        binding?.ratingReplyText?.setTextColor(textColor)
        binding?.ratingReplyContent?.setTextColor(textColor)
        binding?.ratingReplyContent?.setHintTextColor(tintColor)
        val backgroundColor = shareViewModel.globalTextViewBackgroundColor
        (binding?.ratingReplyContent?.background as? GradientDrawable)?.setColor(backgroundColor)
        binding?.noRatingReplyButton?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Plain) }
        binding?.sendRatingReplyButton?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary) }
    }

    private fun getListener(): RatingDialogFragment? {
        // Returns null when this fragment is not nested in a RatingDialogFragment, which turns
        // every dismiss call into a no-op.
        return parentFragment as? RatingDialogFragment
    }

    private fun submitFeedback() {
        val callback = object : ResultCallback<Any> {
            override fun onError(throwable: Throwable) {
                // Only logs the failure; the dialog stays open with the text kept, so send can be
                // pressed again.
                throwable.printStackTrace()
            }

            override fun onSuccess(`object`: Any?) {
                // Sets showRating to false on the UserConfig stored in the Paper book and writes
                // it back; if no config was stored, nothing is written.
                val book = Paper.book(DataType.UserConfig.name)
                book.read(PrefKey.userConfig.name, null as UserConfig?)
                    ?.apply { showRating = false }
                    ?.let { book.write(PrefKey.userConfig.name, it) }
                getListener()?.dismissAllowingStateLoss()
                MainApplication.mainScreen?.showToast("我們收到囉")
            }

            override fun onStatus(code: Int, message: String?, dataSource: Boolean) {
                // 999: send the request again
                if (code == 999 && !feedbackRetried) {
                    // Builds a fresh callback and resends the same text and rating once per tap; a
                    // repeated 999 is handled like any other status.
                    feedbackRetried = true
                    submitFeedback()
                } else {
                    // Any other status closes the dialog with the same toast as a success, but
                    // leaves the stored UserConfig unchanged.
                    getListener()?.dismissAllowingStateLoss()
                    MainApplication.mainScreen?.showToast("我們收到囉")
                }
            }
        }
        // getInt already returns 0 for a missing key; the elvis only covers a null bundle, as when
        // the fragment was created without newInstance.
        val rating = arguments?.getInt("ratingStar") ?: 0
        val ctx = context ?: return
        val content = binding?.ratingReplyContent?.text?.toString() ?: return
        ServiceFactory(ctx)
            .createFeedBackRepository()
            .submitFeedBack(
                FeedBackRepository.FeedBackType.給予評分.code!!,
                content,
                null,
                FeedBackInfo(rating),
                callback,
            )
    }
}
