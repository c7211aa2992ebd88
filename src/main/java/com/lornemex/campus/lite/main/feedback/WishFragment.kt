/*
 * Renders the feedback form: a category spinner, a message input, a name input and a save button.
 * Two view models work together. A FeedbackViewModel, created with each view and attached to the
 * binding, holds the hint, the selected category and the submit results. The activity-scoped
 * MainStyleShareViewModel supplies the theme colors and a themeChannel that triggers recoloring.
 * onViewCreated wires the spinner and button, applies the theme once, then subscribes to theme
 * changes and submit results, and a success also dismisses the parent WishDialogFragment.
 */
package com.lornemex.campus.lite.main.feedback

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.WishFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.repository.FeedBackRepository.FeedBackType
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.observe
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle
import com.lornemex.campus.lite.util.ButtonStyler
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WishFragment : Fragment() {

    private var _binding: WishFragmentBinding? = null
    private val binding get() = _binding

    /**
     * Koin resolves it with the activity as owner, so it is the instance the activity holds; the
     * lazy is unsynchronized and is read only from UI callbacks.
     */
    private val viewModel: MainStyleShareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel( owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    private fun setupTypeSpinner(spinner: Spinner) {

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {

                binding?.viewModel?.apply {
                    // The spinner position is compared with each FeedBackType code, so the spinner
                    // entries must follow the order of those codes; any other position gets the
                    // default prompt.
                    hint.value = when (position) {
                        FeedBackType.回報法規資料內容刊誤.code -> "請輸入內容錯誤的地方"

                        FeedBackType.回報App的錯誤.code -> "提供導致錯誤的操作步驟"

                        FeedBackType.功能上的建議.code -> "給我們滿滿的建議，打造專屬於您的產品"

                        FeedBackType.合作邀約.code -> "請留下聯絡資訊，我們會有專人聯繫您"

                        else -> "選擇許願類型！"
                    }

                    // The stored category is the spinner index itself, which the code above treats
                    // as a FeedBackType code.
                    selectedCategory.value = position
                }
                (view as? TextView)?.apply {

                    // Only the view shown for the current selection is recolored, and only when it
                    // is a TextView; a null view is skipped.
                    setBackgroundColor(viewModel.globalAlertBackgroundColor)
                    setTextColor(viewModel.globalTintColor)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun setupViews() {
        binding?.apply {

            binding?.spinner?.apply {
                setupTypeSpinner(this)

                // The listener is attached first, so a selection callback fired for index 0
                // already sets the hint and the category.
                setSelection(0)
            }

            saveButton.setOnClickListener {

                onSubmitClicked(it)

            }
        }
    }

    private fun onSubmitClicked(view: View) {

        val message = binding?.input?.text?.trim().toString()

        binding?.viewModel?.submit(
            message
        )

    }

    private fun observeEvents() {
        // Without the binding's FeedbackViewModel there is nothing to observe, so it returns
        // early.
        val viewModel = binding?.viewModel ?: return

        // 監聽錯誤訊息
        observe(viewModel.errorMessage) { error ->
            if (!error.isNullOrEmpty()) {
                // A non-empty error is shown as it is; a null or empty one shows the
                // internet_error string.
                MainApplication.mainScreen?.showToast(error)
            } else {
                MainApplication.mainScreen?.showToast(
                    (context)?.getString(
                        R.string.internet_error
                    )
                )
            }
        }

        // 監聽成功訊息
        observe(viewModel.successMessage) { success ->
            success?.let {
                // The dialog is dismissed only when this fragment sits inside a
                // WishDialogFragment; a null success value is ignored.
                MainApplication.mainScreen?.showToast(it)
                (parentFragment as? WishDialogFragment)?.dismiss()
            }
        }
    }

    private fun observeRefresh() {
        // Tied to viewLifecycleOwner so that emissions stop at onDestroyView, when the binding
        // becomes null.
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            onRefreshObserved(it)
        }
    }

    private fun onRefreshObserved(
        it: Any?,
    ) {
        // The emitted value is ignored, and any emission re-reads every color.
        applyTheme()
    }

    private fun applyTheme() {
        binding?.apply {
            // Qualified because inside binding.apply a bare viewModel would resolve to the
            // binding's FeedbackViewModel, which has no theme colors.
            rootLayout.setBackgroundColor(this@WishFragment.viewModel.globalAlertBackgroundColor)
            ImageViewCompat.setImageTintList(
                iconView,
                ColorStateList.valueOf(this@WishFragment.viewModel.navigationTintColor)
            )
            titleText.setTextColor(this@WishFragment.viewModel.globalTextColor)
            input.apply {
                setTextColor(this@WishFragment.viewModel.globalTextColor)
                setHintTextColor(this@WishFragment.viewModel.globalTintColor)
                (background as? GradientDrawable)?.apply {
                    setColor(this@WishFragment.viewModel.globalTextViewBackgroundColor)
                }
            }
            hintText.setTextColor(this@WishFragment.viewModel.globalTextColor)
            nameInput.apply {
                setTextColor(this@WishFragment.viewModel.globalTextColor)
                setHintTextColor(this@WishFragment.viewModel.globalTintColor)
                (background as? GradientDrawable)?.apply {
                    setColor(this@WishFragment.viewModel.globalTextViewBackgroundColor)
                }
            }
            saveButton.apply {
                ButtonStyler.styleButton(this, ButtonStyle.Primary)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = WishFragmentBinding.inflate(inflater, container, false)
        binding?.apply {
            // A new repository and a new FeedbackViewModel are built on every inflation, so the
            // hint, category and pending results reset whenever the view is recreated.
            val feedBackRepository = ServiceFactory(requireContext()).createFeedBackRepository() // 獲取 API 服務
            viewModel = FeedbackViewModel(feedBackRepository)
            // Lets data-binding expressions in the layout observe LiveData such as hint.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Applied directly so that the colors are set before any themeChannel emission arrives.
        applyTheme()

        observeRefresh()


        observeEvents()

    }
}
