/*
 * Shows a star bar that asks for a rating and routes the choice. Five stars are sent straight to
 * the server, while lower ratings go to the parent RatingDialogFragment through showRating. Every
 * choice is saved in PreferenceStore before this branch. The binding exists only between
 * onCreateView and onDestroyView, so views are reached through null-safe calls. Theme colors come
 * from the shared view model; they are applied once in onViewCreated and again on each theme
 * channel change. The network callback closes the parent dialog on success, on error, and on any
 * final status.
 */
package com.lornemex.campus.lite.main.feedback

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RatingStarFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.FeedBackInfo
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.repository.FeedBackRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.data.PreferenceStore
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RatingFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so no views outlive the
     * fragment's view.
     */
    private var binding: RatingStarFragmentBinding? = null
    private var ratingRetried = false

    // Shared with the hosting activity
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RatingStarFragmentBinding.inflate(inflater, container, false)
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
        // Any change enables sending, because the new value and the fromUser flag are ignored; a
        // bar moved back to zero still leaves the button enabled.
        binding?.ratingBar?.setOnRatingBarChangeListener { _: RatingBar?, _: Float, _: Boolean ->
            binding?.sendRatingButton?.isEnabled = true
        }

        binding?.sendRatingButton?.setOnClickListener {
            // The float rating is truncated, so 4.5 stars becomes 4 and takes the showRating path
            // instead of submitRating.
            val rating = binding?.ratingBar?.rating?.toInt() ?: 0

            // Saved before branching, so the local value is stored whether or not a request is
            // sent.
            PreferenceStore(requireContext()).putInt(rating, PreferenceStore.StoreKey.rating)

            // Only a value of 5 or more is sent from here; 0 to 4 is handed to the parent dialog.
            if (rating >= 5) {
                ratingRetried = false
                submitRating()
            } else {
                getListener()?.showRating(rating)
            }
        }

        binding?.noRatingButton?.setOnClickListener {
            getListener()?.dismissAllowingStateLoss()
        }
    }

    private fun observeShareViewModel() {
        // Bound to viewLifecycleOwner, so theme updates stop once the view is destroyed.
        shareViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyTheme()
        }
    }

    private fun applyTheme() {
        val alertBackgroundColor = shareViewModel.globalAlertBackgroundColor
        val textColor = shareViewModel.globalTextColor
        binding?.ratingLayout?.setBackgroundColor(alertBackgroundColor)
        binding?.ratingText?.setTextColor(textColor)
        val drawable = binding?.ratingBar?.progressDrawable

        // Expects a LayerDrawable with at least three layers, since getDrawable(2) is read
        // directly; any other drawable type keeps its original colors.
        if (drawable is LayerDrawable) {
            // API 29 and up use BlendModeColorFilter, and older releases use setColorFilter with a
            // PorterDuff mode. Both use SRC_ATOP, which keeps each layer's shape and alpha and
            // replaces its color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.getDrawable(2).colorFilter = BlendModeColorFilter(
                    shareViewModel.globalContrastTintColor,
                    BlendMode.SRC_ATOP,
                )
                drawable.getDrawable(0).colorFilter = BlendModeColorFilter(
                    shareViewModel.labelBackgroundColor,
                    BlendMode.SRC_ATOP,
                )
                drawable.getDrawable(1).colorFilter = BlendModeColorFilter(
                    shareViewModel.globalAlertBackgroundColor,
                    BlendMode.SRC_ATOP,
                )
            } else {
                drawable.getDrawable(2).setColorFilter(
                    shareViewModel.globalContrastTintColor,
                    PorterDuff.Mode.SRC_ATOP,
                )
                drawable.getDrawable(0).setColorFilter(
                    shareViewModel.labelBackgroundColor,
                    PorterDuff.Mode.SRC_ATOP,
                )
                drawable.getDrawable(1).setColorFilter(
                    shareViewModel.globalAlertBackgroundColor,
                    PorterDuff.Mode.SRC_ATOP,
                )
            }
        }
        binding?.noRatingButton?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Plain) }
        binding?.sendRatingButton?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary) }
    }

    private fun getListener(): RatingDialogFragment? {
        // Returns null outside a RatingDialogFragment, which makes the listener calls below
        // no-ops.
        return parentFragment as? RatingDialogFragment
    }

    private fun submitRating() {
        val callback = object : ResultCallback<Any> {
            override fun onError(throwable: Throwable) {
                // Shows the internet_error string and closes the dialog; the stored UserConfig is
                // not touched, so its showRating value stays as it was.
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                getListener()?.dismissAllowingStateLoss()
            }

            override fun onSuccess(`object`: Any?) {
                // Marks the stored UserConfig so showRating becomes false; if nothing was stored,
                // nothing is written.
                val book = Paper.book(DataType.UserConfig.name)
                book.read(PrefKey.userConfig.name, null as UserConfig?)
                    ?.apply { showRating = false }
                    ?.let { book.write(PrefKey.userConfig.name, it) }
                // Success shows no toast; it only hides the keyboard and closes the dialog.
                MainApplication.mainScreen?.openStorePage()
                getListener()?.dismissAllowingStateLoss()
            }

            override fun onStatus(code: Int, message: String?, dataSource: Boolean) {
                // 999: send the request again
                if (code == 999 && isAdded && binding != null && !ratingRetried) {
                    // Resends once per tap with a fresh callback and the bar's current rating while
                    // the view exists; a repeated 999 is handled like any other status.
                    ratingRetried = true
                    submitRating()
                } else {
                    // Falls back to internet_error when the server message is missing or empty, so
                    // some text is always passed to the toast when context is available.
                    val feedbackMessage = if (message.isNullOrEmpty()) {
                        context?.getString(R.string.internet_error)
                    } else {
                        message
                    }
                    MainApplication.mainScreen?.showToast(feedbackMessage)
                    getListener()?.dismissAllowingStateLoss()
                }
            }
        }

        // Sends no comment text, only the star count, read again from the bar and truncated the
        // same way as in the click handler; a null binding sends FeedBackInfo(null).
        ServiceFactory(requireContext())
            .createFeedBackRepository()
            .submitFeedBack(
                FeedBackRepository.FeedBackType.給予評分.code!!,
                null,
                null,
                FeedBackInfo(binding?.ratingBar?.rating?.toInt()),
                callback,
            )
    }
}
