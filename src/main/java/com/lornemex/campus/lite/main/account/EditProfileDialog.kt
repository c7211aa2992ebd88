/*
 * Shows a full-screen dialog for editing the user's name, email, phone and bio, filled from a
 * UserProfile passed in the fragment arguments. newInstance stores the profile; onCreateDialog
 * builds a transparent full-screen window, onCreateView inflates the binding, and onViewCreated
 * fills the fields, colours them and subscribes to two activity-shared view models. Saving checks
 * the name length and sends the values through the user service, which, on success, writes the
 * returned token and profile to the LoginData Paper book and closes the dialog. Click handlers
 * live in the companion and take the dialog or profile as parameters.
 */
package com.lornemex.campus.lite.main.account

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.UserSettingDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.UserInfoBean
import com.lornemex.campus.lite.model.api.response.UserInfoEditResponse
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.util.ButtonStyler
import com.liuguangqiang.swipeback.SwipeBackLayout
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditProfileDialog : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through safe
     * calls and UI updates from late callbacks do nothing once the view is gone.
     */
    private var binding: UserSettingDialogBinding? = null

    /**
     * Assigned in onCreateDialog before being returned; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var userSettingDialog: Dialog

    /**
     * Scoped to the activity, so sendCodeResult and checkResult are the same objects other screens
     * of that activity use.
     */
    private val profileViewModel by sharedViewModel<SendKeyViewModel>()

    private fun observeVerifyState() {
        profileViewModel
                .sendCodeResult
                .observe(viewLifecycleOwner) {
                    updateVerifyButton(it)
                }
    }

    /**
     * Every emission relabels the save button and replaces the listener bindProfile set, so the
     * contact notice takes over from the email actions.
     */
    private fun updateVerifyButton(sendStatus: Boolean?) {
        binding?.saveButton?.text = "更改"
        binding?.saveButton?.setOnClickListener {
            onLegalTeamContactClick(it)
        }
    }

    private val styleViewModel by sharedViewModel<MainStyleShareViewModel>()

    private fun observeStyle() {
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            onStyleChanged(it)
        }
    }

    /**
     * The full palette is re-read from styleViewModel on every theme emission.
     */
    private fun onStyleChanged(value: Any?) {
        applyStyle()
    }

    /**
     * Reads the current colours each time, so it can run repeatedly: once from onViewCreated and
     * again on every theme change.
     */
    private fun applyStyle() {
        binding?.dialogLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.nameClearIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.labelBackgroundColor))
        }

        binding?.passwordLabel?.setTextColor(styleViewModel.globalTextColor)
        binding?.passwordClearIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTextColor))
        }
        binding?.passwordEdit?.setTextColor(styleViewModel.globalTextColor)
        binding?.passwordEdit?.setHintTextColor(styleViewModel.globalTintColor)
        binding?.passwordEdit?.let { ButtonStyler.applyShadowColors(it, styleViewModel.globalBackgroundColor) }
        binding?.emailLabel?.setTextColor(styleViewModel.globalTextColor)
        binding?.emailEdit?.setTextColor(styleViewModel.globalTextColor)
        binding?.emailEdit?.setHintTextColor(styleViewModel.globalTintColor)
        binding?.emailEdit?.let { ButtonStyler.applyShadowColors(it, styleViewModel.globalBackgroundColor) }

        binding?.phoneLabel?.setTextColor(styleViewModel.globalTextColor)
        binding?.phoneEdit?.setTextColor(styleViewModel.globalTextColor)
        binding?.phoneEdit?.setHintTextColor(styleViewModel.globalTintColor)
        binding?.phoneEdit?.let { ButtonStyler.applyShadowColors(it, styleViewModel.globalBackgroundColor) }

        binding?.nameLabel?.setTextColor(styleViewModel.globalTextColor)
        binding?.nameEdit?.setTextColor(styleViewModel.globalTextColor)
        binding?.nameEdit?.setHintTextColor(styleViewModel.globalTintColor)
        binding?.nameEdit?.let { ButtonStyler.applyShadowColors(it, styleViewModel.globalBackgroundColor) }
        // Only a GradientDrawable background is recoloured; with any other drawable the cast
        // yields null and the fill stays as inflated.
        binding?.saveButton?.apply {
            setTextColor(styleViewModel.globalTintColor)
            (background as? GradientDrawable)?.setColor(styleViewModel.globalAlertBackgroundColor)
        }

        binding?.cancelButton?.apply {
            setTextColor(styleViewModel.globalTintColor)
            (background as? GradientDrawable)?.setColor(styleViewModel.globalAlertBackgroundColor)
        }

        // Colours are inverted here, text in the background colour and fill in the text colour, so
        // confirm stands apart from save and cancel.
        binding?.confirmButton?.apply {
            setTextColor(styleViewModel.globalBackgroundColor)
            (background as? GradientDrawable)?.setColor(styleViewModel.globalTextColor)
        }
    }

    companion object {
        fun newInstance(
                userProfile: UserProfile
        ): EditProfileDialog {
            val dialog = EditProfileDialog()

            val args = Bundle()

            // bindProfile reads the profile back under this same key.
            args.putSerializable("userProfile", userProfile)

            dialog.arguments = args

            return dialog
        }

        /**
         * These companion handlers are private but callable from the instance, since a class can
         * reach its companion's private members; each does nothing when mainScreen is null.
         */
        private fun onAvatarClick(view: View) {
            MainApplication.mainScreen?.showInfoDialog("功能開發中", "進階功能還在努力開發中，以後再回來看看", "好唷")
        }

        private fun onBannerClick(view: View) {
            MainApplication.mainScreen?.showInfoDialog("功能開發中", "進階功能還在努力開發中，以後再回來看看", "好唷")
        }

        private fun onEmailChangeClick(
                userProfile: UserProfile,
                view: View
        ) {
            // A null email is passed on as an empty string.
            MainApplication.mainScreen?.showEmailVerify(userProfile.email ?: "")
        }

        private fun onVerifyNoticeClick(view: View) {
            MainApplication.mainScreen?.showInfoDialog("功能開發中", "若有需要，請至官方臉書聯絡範例團隊", "好唷")
        }

        private fun onSaveClick(
                dialog: EditProfileDialog,
                view: View
        ) {
            // If binding is null the safe-call chain gives null, and toString() on it yields the
            // text "null", which is four characters long.
            val name = dialog.binding?.passwordEdit?.text.toString()
            // Length counts UTF-16 units: a one-character name such as "王" is rejected, while "王明"
            // with length 2 is sent.
            if (name.length < 2) {
                MainApplication.mainScreen?.showInfoDialog("儲存失敗", "名字的字數不能小於 2 個字", "好唷")
                return
            }
            val email = dialog.binding?.emailEdit?.text.toString()
            val bio = dialog.binding?.nameEdit?.text.toString()
            // The constructor is positional, so the bio taken from nameEdit goes in third place.
            dialog.submitUserInfo(UserInfoBean(name, email, bio))
        }

        private fun onLegalTeamNoticeClick(view: View) {
            MainApplication.mainScreen?.showInfoDialog("功能開發中", "若有需要，請至官方臉書聯絡範例團隊", "好唷")
        }

        private fun onLegalTeamContactClick(view: View) {
            MainApplication.mainScreen?.showInfoDialog("功能開發中", "若有需要，請至官方臉書聯絡範例團隊", "好唷")
        }

        private fun onSwipeFinished(dialog: EditProfileDialog) {
            dialog.dismiss()
        }
    }

    private fun bindProfile() {
        // A swipe from the top edge that completes calls onSwipeFinished, which dismisses the
        // dialog.
        binding?.swipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.swipeBackLayout?.setOnFinishListener {
            onSwipeFinished(this)
        }

        (arguments?.getSerializable("userProfile") as? UserProfile)?.let {
            // Everything in this block runs only when the arguments hold a UserProfile; otherwise
            // the fields stay empty and only the swipe listener is set.
            binding?.nameClearIcon?.setOnClickListener { view->
                onAvatarClick(view)
            }
            binding?.passwordClearIcon?.setOnClickListener { view->
                onBannerClick(view)
            }

            // A null field leaves its edit untouched, so the layout's hint stays visible.
            it.name?.let {
                binding?.passwordEdit?.setText(it)
            }

            it.email?.let {
                binding?.emailEdit?.setText(it)
            }

            it.phone?.let {
                binding?.phoneEdit?.setText(it)
            }

            it.bio?.let {
                binding?.nameEdit?.setText(it)
            }
            // emailVerify is a nullable Boolean. For example, true gives "更改" with the notice,
            // false gives "驗證", null with no email gives "新增", and null with an email gives "驗證".
            if (it.emailVerify==true) {
                binding?.saveButton?.text = "更改"
                binding?.saveButton?.setOnClickListener { view ->
                    onVerifyNoticeClick(view)
                }
            }else{
                // Unknown verification state with no email offers adding one; otherwise verifying it
                binding?.saveButton?.text = if (it.emailVerify==false) "驗證" else if (it.email.isNullOrEmpty()) "新增" else "驗證"
                binding?.saveButton?.setOnClickListener { view->
                    onEmailChangeClick(it,view)
                }
            }
            binding?.cancelButton?.setOnClickListener { view ->
                onLegalTeamNoticeClick(view)
            }
            // The fragment itself is passed because the companion handler has no instance to read
            // the binding from or to submit with.
            binding?.confirmButton?.setOnClickListener { view ->
                onSaveClick(this, view)
            }
        }
    }

    /**
     * Does nothing when the fragment has no context, so the spinner is only shown once a request
     * is really sent.
     */
    fun submitUserInfo(userInfoBean: UserInfoBean) {
        context?.let { context ->
            binding?.progressBar?.visibility = View.VISIBLE
            ServiceFactory(context)
                    .createUserRepository()
                    .editUserInfo(userInfoBean, object : ResultCallback<UserInfoEditResponse> {
                        override fun onStatus(status: Int, message: String, result: Boolean) {
                            // Every callback path hides the spinner before anything else.
                            binding?.progressBar?.visibility = View.GONE
                            // Status 999 means the request is sent again
                            if (status == 999) {
                                // The retry shows the spinner again and sends the identical bean.
                                submitUserInfo(userInfoBean)
                            } else {
                                MainApplication.mainScreen?.showToast(message)
                            }
                        }

                        override fun onError(error: Throwable) {
                            binding?.progressBar?.visibility = View.GONE
                            MainApplication.mainScreen?.showToast(context.getString(R.string.internet_error))
                        }

                        override fun onSuccess(response: UserInfoEditResponse?) {
                            binding?.progressBar?.visibility = View.GONE
                            // A null response hides the spinner but stores nothing and leaves the
                            // dialog open.
                            response?.let {
                                it.token?.let {
                                    // Token and profile are written independently, each only when
                                    // present in the response.
                                    Paper.book(DataType.LoginData.name).write(PrefKey.token.name, it)
                                }

                                it.profile?.let {
                                    Paper.book(DataType.LoginData.name).write(PrefKey.userProfile.name, it)
                                }

                                // Clearing checkResult pushes null to every observer of the shared
                                // view model.
                                profileViewModel.checkResult.value = null

                                // The dialog is dismissed only after both writes have been issued.
                                dismissAllowingStateLoss()
                            }
                        }
                    })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        userSettingDialog = Dialog(
                requireContext(),
                R.style.customDialog
        ).apply {
            // A transparent window with MATCH_PARENT size leaves dialogLayout's own background to
            // fill the screen.
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

            window?.setWindowAnimations(
                    R.style.dialogFragmentAnim
            )
        }

        return userSettingDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment attaches the returned root itself.
        binding = UserSettingDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the views here is what makes later network callbacks and observers no-ops.
        binding = null
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // bindProfile runs before observeVerifyState, so a value already held by sendCodeResult
        // overrides the email button set here, and applyStyle colours the fields after they are
        // filled.
        bindProfile()

        applyStyle()

        observeStyle()

        observeVerifyState()
    }

}
