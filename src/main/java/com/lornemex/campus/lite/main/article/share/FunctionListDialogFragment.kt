/*
 * Shows a three-row action dialog for one item, identified by the pCode and objectType stored in
 * its arguments. newInstance packs those values into a Bundle, and setupClickListeners reads them
 * back once the view exists. It then wires the rows to bookmarking, category selection and caption
 * display, each of which hands work to the main screen from MainApplication. Colors come from the
 * activity-scoped view model: they are applied once in onViewCreated and again on every
 * themeChannel emission. The binding exists only between onCreateView and onDestroyView, so every
 * view access goes through a safe call.
 */
package com.lornemex.campus.lite.main.article.share

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FunctionListBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.mark.MarkType
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ActRepository
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FunctionListDialogFragment : DialogFragment() {
    companion object {
        /**
         * Values travel in the arguments Bundle so they survive the system recreating the
         * fragment; the keys must match the ones read in setupClickListeners.
         */
        fun newInstance(isFav: Boolean, pCode: String, objectType: String): FunctionListDialogFragment {
            val fragment = FunctionListDialogFragment()
            val args = Bundle().apply {
                putBoolean("isFav", isFav)
                putString("pCode", pCode)
                putString("objectType", objectType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null outside the view lifecycle, so callbacks that arrive after onDestroyView, such as
     * network results, touch nothing.
     */
    private var binding: FunctionListBinding? = null
    private lateinit var functionListDialog: Dialog
    private var bookmarkRetried = false
    /**
     * sharedViewModel scopes the instance to the host activity, so this dialog reads the same
     * color values as the activity and its other fragments.
     */
    private val viewModel: MainStyleShareViewModel by sharedViewModel()
    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed, the
        // same moment binding is cleared.
        viewModel.themeChannel.observe(viewLifecycleOwner) { onViewModelChanged(it) }
    }
    /**
     * The emitted value is ignored; any emission just triggers a fresh read of the current colors.
     */
    private fun onViewModelChanged(data: Any?) {updateColors()}

    /**
     * Each of the three rows gets the text color for both its icon tint and its label, and the
     * separator color for its divider.
     */
    private fun updateColors() {
        val root = binding?.container
        val bg: Drawable? = root?.background
        // Only a GradientDrawable can be recolored in place; any other kind of background is left
        // unchanged.
        if (bg is GradientDrawable) {bg.setColor(viewModel.globalAlertBackgroundColor) }

        binding?.iconFirst?.let {
            ImageViewCompat.setImageTintList(
                it,
                android.content.res.ColorStateList.valueOf(viewModel.globalTextColor)
            )
        }
        binding?.labelFirst?.setTextColor(viewModel.globalTextColor)
        binding?.dividerFirst?.setBackgroundColor(viewModel.globalSeparatorColor)
        binding?.iconSecond?.let {
            ImageViewCompat.setImageTintList(
                it,
                android.content.res.ColorStateList.valueOf(viewModel.globalTextColor)
            )
        }
        binding?.labelSecond?.setTextColor(viewModel.globalTextColor)
        binding?.dividerSecond?.setBackgroundColor(viewModel.globalSeparatorColor)
        binding?.iconThird?.let {
            ImageViewCompat.setImageTintList(
                it,
                android.content.res.ColorStateList.valueOf(viewModel.globalTextColor)
            )
        }
        binding?.labelThird?.setTextColor(viewModel.globalTextColor)
        binding?.dividerThird?.setBackgroundColor(viewModel.globalSeparatorColor)
    }

    /**
     * Branches on the user type: Guest only closes dialogs, FreeMember posts a bookmark request,
     * the listed subscriber types go straight to showAddToFolder, and any other type does nothing.
     */
    private fun addBookmark(pCode: String, objectType: String, number: String) {
        // Without a context the service cannot be built and strings cannot be read, so the call is
        // dropped silently.
        val context = this@FunctionListDialogFragment.context ?: return

        val mainScreen = MainApplication.Companion.mainScreen

        // A null main screen counts as not logged in, and the toast then goes nowhere because the
        // same safe call yields null.
        if (mainScreen?.isLoggedIn() != true) {
            MainApplication.Companion.mainScreen?.showToast(context.getString(R.string.favorite_item_add_folder_fail))
            return
        }

        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest -> {
                dismiss()
                MainApplication.Companion.mainScreen?.dismissDialog()
            }

            UserTypeUtil.UserTypeEnum.FreeMember -> {
                // The spinner stays visible until one of the three callbacks hides it.
                binding?.progressBar?.visibility = View.VISIBLE

                val request = BookMarkAddBean(
                    pCode = pCode,
                    objType = objectType,
                    number = number,
                    tempKey = MarkType.Act.code
                )

                // markType is always MarkType.Act.code, whatever objectType holds.
                ServiceFactory(context).createBookMarkRepository().addBookMark(request, object : ResultCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        binding?.progressBar?.visibility = View.GONE
                        MainApplication.Companion.mainScreen?.showHeartToast()
                        dismissAllowingStateLoss()
                    }

                    override fun onStatus(code: Int, message: String?, needLogin: Boolean) {
                        binding?.progressBar?.visibility = View.GONE
                        // Code 999 sends the identical request again, once per click, by re-entering
                        // addBookmark, which re-runs the login and user-type checks; any other code,
                        // or a repeated 999, shows the server message, or the generic failure text
                        // when that message is null or empty.
                        if (code == 999 && !bookmarkRetried) {
                            // retry the same request
                            bookmarkRetried = true
                            addBookmark(pCode, objectType, number)
                        } else {
                            MainApplication.Companion.mainScreen?.showToast(
                                message.takeUnless { it.isNullOrEmpty() }
                                    ?: context.getString(R.string.favorite_item_add_folder_fail)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        binding?.progressBar?.visibility = View.GONE
                        MainApplication.Companion.mainScreen?.showToast(context.getString(R.string.favorite_item_add_folder_fail))
                    }
                })
            }

            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                // The dialog closes first, then the main screen receives the same three values for
                // showAddToFolder.
                dismiss()
                MainApplication.Companion.mainScreen?.showAddToFolder(pCode, objectType, number)
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        binding = FunctionListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the reference so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three calls rely on binding having been set in onCreateView.
        setupClickListeners()
        updateColors()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Building the Dialog here lets the custom style and window settings apply before any
        // content is shown.
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)

        // If window is null, the block is skipped and the dialog keeps its default look and
        // position.
        functionListDialog.window?.run {
            // transparent background
            setBackgroundDrawableResource(android.R.color.transparent)

            // set animation style
            val animationId = R.style.functionDialogFragmentAnim
            setWindowAnimations(animationId)

            // set dialog position to bottom
            setGravity(Gravity.BOTTOM)
        }

        return functionListDialog
    }

    private fun setupClickListeners() {
        // Without arguments no row gets a listener, so taps do nothing.
        val arguments = this.arguments ?: return
        // A missing string becomes an empty string and is passed on unchanged.
        val pCode = arguments.getString("pCode") ?: ""
        val objectType = arguments.getString("objectType") ?: ""
        val isFav = arguments.getBoolean("isFav")
        // Created once per setup and captured by the third row's listener.
        val actRepository = ReferenceFactory.instance.createActRepository()

        binding?.apply {
            // When isFav is true, the bookmark row is hidden entirely rather than disabled.
            if (!isFav) {
                // This row always passes an empty string as the number.
                rowFirst.setOnClickListener { view ->
                    onBookmarkClick(pCode, objectType, "", view)
                }
            } else {
                rowFirst.visibility = View.GONE
            }

            rowSecond.setOnClickListener { view ->
                onRemoveClick(pCode, view)
            }

            rowThird.setOnClickListener { view ->
                onLinkClick(actRepository, pCode, view)
            }
        }
    }

    private fun onBookmarkClick(pCode: String, objectType: String, number: String, view: View) {
        bookmarkRetried = false
        addBookmark(pCode, objectType, number)
    }

    private fun onRemoveClick(pCode: String, view: View) {
        // pCode goes to the main screen's showActMoreInfo, then the dialog closes.
        MainApplication.Companion.mainScreen?.showActMoreInfo(pCode)
        dismiss()
    }

    private fun onLinkClick(actRepository: ActRepository, pCode: String, view: View) {
        // The lookup runs on every click; if no act matches pCode, run is skipped and the dialog
        // stays open.
        val actModel = actRepository.findActByPCode(pCode)

        actModel?.run {
            val caption = this.caption
            // A non-empty caption is shown as a title; a null or empty one shows a fixed toast
            // instead, and the dialog closes in both cases.
            if (!caption.isNullOrEmpty()) {
                MainApplication.Companion.mainScreen?.showTitle(caption.toString())
            } else {
                // show toast
                MainApplication.Companion.mainScreen?.showToast("沒有法規連結資訊！")
            }

            dismiss()
        }
    }
}
