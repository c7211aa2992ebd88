/*
 * Shows a dialog for renaming a folder: newInstance stores the folder id and current name in the
 * fragment arguments, setupViews pre-fills the input and wires the buttons, and
 * FolderRename_ContentTextWatcher cuts every edit back to at most 10 characters that are Chinese,
 * Latin letters or digits. applyTheme pulls colors from MainStyleShareViewModel and runs again on
 * each theme emission. Confirming sends a rename request, and on success the id and new name are
 * posted to FolderManagerShareViewModel before the dialog closes.
 */
package com.lornemex.campus.lite.main.act.mark

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FolderRenameDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.FolderRenameBean
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.regex.Pattern

/**
 * 資料夾名稱輸入限制：最多10個字，只允許中文、英文字母與數字
 */
class FolderRename_ContentTextWatcher : TextWatcher {
    /**
     * Index just past the most recently inserted text, recorded in onTextChanged; afterTextChanged
     * walks it backward to delete offending characters one at a time.
     */
    private var selectionPos = 0
    /**
     * Maximum character count; it shares its name with Editable.length, so the loop reaches it
     * through the outer-class qualifier.
     */
    private val length = 10

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        selectionPos = start + count
    }

    override fun afterTextChanged(s: Editable?) {
        s?.apply {
            // 文字内容中不能包含空格、逗号
            while ((this.length > this@FolderRename_ContentTextWatcher.length || (!iscorrectStr(this)) && this.isNotEmpty())) {
                // Removes the character just before selectionPos, the end of the inserted text,
                // until the text fits. Example: typing "!" after "ab" gives start=2 and count=1,
                // so selectionPos=3; "ab!" fails the pattern, selectionPos becomes 2, and
                // delete(2,3) leaves "ab". If the position drops below zero the whole text is
                // cleared, which ends the loop through isNotEmpty.
                selectionPos--
                if (selectionPos < 0) this.delete(0, this.length)
                else this.delete(selectionPos, selectionPos + 1)
            }
        }
    }

    private fun iscorrectStr(editable: Editable): Boolean {
        // Requires one or more characters, each a CJK ideograph in U+4E00–U+9FA5, an ASCII letter
        // or a digit, so spaces and punctuation fail. An empty string also fails, which is why the
        // loop checks isNotEmpty as well.
        val regExp = "^[\u4E00-\u9FA5a-zA-Z0-9]+$"
        return Pattern.matches(regExp, editable.toString())
    }
}

/**
 * 資料夾更名Dialog
 */
class RenameFolderDialog : DialogFragment() {

    /**
     * Created on first access without synchronization, which fits because every use in this class
     * happens on the main thread; the result is cast to the view model type.
     */
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val folderManagerViewModel: FolderManagerShareViewModel by sharedViewModel()
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so network
     * callbacks that arrive after it is cleared skip their view updates.
     */
    private var binding: FolderRenameDialogBinding? = null

    companion object {
        /**
         * @param folderId 要更名的資料夾ID
         * @param folderName 輸入框中預設的文字
         */
        fun newInstance(folderId: String, folderName: String): RenameFolderDialog {
            // Values go into arguments rather than fields so they survive the system recreating
            // the fragment.
            return RenameFolderDialog().apply {
                val args = Bundle()
                args.putString("folderId", folderId)
                args.putString("folderName", folderName)
                arguments = args
            }
        }
    }

    private fun bindObservers() {
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed and starts
        // again with a new view.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            onThemeChanged(it)
        }
    }

    /**
     * The emitted value is ignored, and all colors are read again from the view model.
     */
    private fun onThemeChanged(observeValue: Any?) {
        applyTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // Transparent window background, so only the inflated layout's own colors show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FolderRenameDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        applyTheme()
        bindObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun applyTheme() {
        binding?.folderRenameLinearLayout?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.folderRenameHeaderLayout?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.folderRenameIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)) }

        binding?.folderRenameLayout?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.folderRenameTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.folderRenameContent?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.folderRenameContent?.setHintTextColor(mainStyleViewModel.globalTextColor)

        val drawable = binding?.folderRenameContent?.background
        // Only a GradientDrawable background is recolored, which keeps its shape; any other
        // background is left unchanged.
        if (drawable is GradientDrawable) {
            drawable.setColor(mainStyleViewModel.globalTextViewBackgroundColor)
        }

        binding?.folderRenameExit?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Plain) }
        binding?.folderRenameGo?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary) }
    }

    private fun setupViews() {
        val folderName = arguments?.getString("folderName")
        folderName?.let {
            binding?.folderRenameContent?.setText(it)
            binding?.folderRenameContent?.setSelection(it.length)
        }
        
        // Added after setText, so the prefilled name is never filtered.
        binding?.folderRenameContent?.addTextChangedListener(FolderRename_ContentTextWatcher())
        binding?.folderRenameExit?.setOnClickListener { dismiss() }
        binding?.folderRenameGo?.setOnClickListener { submitRename() }
    }

    private fun submitRename() {
        // Trimmed, so a field holding only whitespace counts as empty and shows the prompt toast.
        val newName = binding?.folderRenameContent?.text?.toString()?.trim()
        if (!newName.isNullOrEmpty()) {
            // getString with a default is non-null whenever arguments exist, so the method returns
            // without a request only when there are no arguments.
            val folderId = arguments?.getString("folderId", "") ?: return // 獲取 folderId
            
            binding?.progress?.show()

            val callback = object : ResultCallback<Any> {
                override fun onError(t: Throwable) {
                    binding?.progress?.hide()
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                }

                override fun onSuccess(data: Any?) {
                    // postValue delivers the (folderId, newName) pair to observers of errorMessage
                    // on the main thread.
                    folderManagerViewModel.errorMessage.postValue(Pair(folderId, newName))
                    MainApplication.mainScreen?.showToast("修改成功！")
                    dismissAllowingStateLoss()
                }

                override fun onStatus(status: Int, msg: String, jwtError: Boolean) {
                    binding?.progress?.hide()
                    // Status 999 runs submitRename again, which reads the field again and sends a
                    // fresh request with a new callback; any other status shows the server
                    // message.
                    if (status == 999) submitRename()
                    else MainApplication.mainScreen?.showToast(msg)
                }
            }
            ServiceFactory(requireContext()).createBookMarkRepository().renameFolder(FolderRenameBean(folderId, newName), callback)

        } else {
            MainApplication.mainScreen?.showToast("請輸入資料夾名稱")
        }
    }
}
