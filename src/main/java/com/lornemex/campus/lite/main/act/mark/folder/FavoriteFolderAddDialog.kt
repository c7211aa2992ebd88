/*
 * Shows a dialog for naming and creating a bookmark folder. Typed input is filtered through a
 * watcher, and the name is submitted together with the bookmark target passed in the arguments.
 * insertFolder reads pCode, objectType and number back from the bundle, derives a tempKey, and
 * sends a FolderAddBean through the folder API. Colors come from the activity-scoped style view
 * model and are reapplied whenever its theme channel emits. The add button stays unclickable while
 * a request is in flight, and a successful result is pushed into the shared folder manager view
 * model before the dialog closes.
 */
package com.lornemex.campus.lite.main.act.mark.folder

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FavoriteFolderAddDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.mark.FolderManagerShareViewModel
import com.lornemex.campus.lite.main.act.mark.MarkType
import com.lornemex.campus.lite.model.api.request.FolderAddBean
import com.lornemex.campus.lite.model.api.request.bean.BookMarkAddData
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

class FavoriteFolderAddDialog : DialogFragment() {

    /**
     * Both view models are scoped to the host activity, so they are the same instances other
     * screens of that activity use.
     */
    private val mainStyleViewModel: MainStyleShareViewModel by viewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })

    private val folderManagerViewModel: FolderManagerShareViewModel by viewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })

    private var binding: FavoriteFolderAddDialogBinding? = null

    private lateinit var addFolderDialog: Dialog

    /**
     * Trims each edit to at most maxLength characters, allowing only the regex's CJK range, ASCII
     * letters and digits, and deletes backwards from the end of the latest insertion.
     */
    private class FolderNameWatcher : TextWatcher {

        private val maxLength = 10
        /**
         * End index of the latest change; onTextChanged sets it, and each deleted character moves
         * it back by one.
         */
        private var position: Int = 0

        private fun isValidName(editable: Editable): Boolean {
            val digitalLetterChinese = "^[\u4e00-\u9fa5a-zA-Z0-9]+$"
            return Pattern.matches(digitalLetterChinese, editable.toString())
        }

        override fun afterTextChanged(editable: Editable?) {
            editable?.let {
                // Example: typing "!" after "ab" gives start 2 and count 1, so position is 3;
                // "ab!" fails the pattern, delete(2, 3) removes the "!", and "ab" passes. Pasting
                // five characters after eight deletes three, newest first, down to ten.
                while (it.length > maxLength || !isValidName(it)) {
                    // An empty field never matches the pattern because of the +, so this break is
                    // what stops the loop once the text is cleared.
                    if (it.isEmpty()) break

                    it.delete(position - 1, position)
                    position--
                }
            }

        }

        override fun onTextChanged(p0: CharSequence?, start: Int, p2: Int, count: Int) {
            position = start + count
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is nulled in onDestroyView, so every later access, including network callbacks,
        // goes through ?. and does nothing once the view is gone.
        binding = FavoriteFolderAddDialogBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateColors applies the current theme immediately, and observeTheme reapplies it on
        // each theme emission.
        setupListeners()
        updateColors()
        observeTheme()
    }

    /**
     * Creates the dialog with a transparent window background
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        addFolderDialog = Dialog(requireContext())
        addFolderDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return addFolderDialog
    }

    private fun observeTheme() {
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            updateColors()
        }
    }

    private fun updateColors() {
        binding?.folderAddLayout?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.folderAddTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.insertFolderName?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.insertFolderName?.setHintTextColor(mainStyleViewModel.globalTextColor)
        binding?.insertFolderName?.background.let { editBackground ->
            if (editBackground is GradientDrawable) {
                editBackground.setColor(mainStyleViewModel.globalTextViewBackgroundColor)
            }
        }
        binding?.separator?.setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        binding?.insertFolderButton?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.insertFolderButton?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
    }

    private fun setupListeners() {
        binding?.insertFolderName?.addTextChangedListener(FolderNameWatcher())
        binding?.insertFolderButton?.setOnClickListener {
            val name = binding?.insertFolderName?.text?.toString()?.trim()
            // The trimmed name must have at least two characters; shorter, empty or null input
            // only shows a toast.
            if (name != null && name.length >= 2) {
                insertFolder(name)
            } else {
                MainApplication.mainScreen?.showToast("資料夾名稱須大於兩個字元")
            }
        }
    }

    private fun insertFolder(name: String) {
        val bean = FolderAddBean()
        bean.name = name

        arguments?.let { bundle ->
            val pCode = bundle.getString("pCode")
            val objectType = bundle.getString("objectType")
            val number = bundle.getString("number")
            var tempKey: String? = null
            // If objectType is the Act code, tempKey is Article when a number was given and Act
            // otherwise. For any other objectType, it is the code of the MarkType whose code
            // equals pCode, or null when none does.
            if (objectType == MarkType.Act.code) {
                tempKey = if (number != null && number.isNotEmpty()) MarkType.Article.code else MarkType.Act.code
            } else {
                tempKey = MarkType.values().firstOrNull {
                    it.code == pCode
                }?.code
            }
            bean.content = BookMarkAddData(pCode = pCode, objType = objectType, number = number)
            bean.tempKey = tempKey
        }

        // Blocks repeat taps until a callback re-enables the button; onSuccess leaves it blocked
        // because the dialog is dismissed.
        binding?.insertFolderButton?.isClickable = false
        val callback = object : ResultCallback<FolderInfoResponse> {
            override fun onStatus(code: Int, message: String?, isLogin: Boolean) {
                binding?.insertFolderButton?.isClickable = true
                // 999: send the same request again
                if (code == 999) {
                    // Calling insertFolder again rebuilds the bean and disables the button again,
                    // and this repeats for as long as the server keeps answering 999.
                    insertFolder(name)
                } else {
                    var errMsg = message
                    if (errMsg.isNullOrEmpty()) {
                        errMsg = context?.getString(R.string.favorite_insert_folder_fail)
                    }
                    MainApplication.mainScreen?.showToast(errMsg)
                }
            }

            override fun onSuccess(result: FolderInfoResponse?) {
                // Publishing to the activity-scoped view model lets observers of folderInfo pick
                // up the new folder after this dialog is gone.
                folderManagerViewModel.folderInfo.setValue(result)

                MainApplication.mainScreen?.showHeartToast()
                dismissAllowingStateLoss()
            }

            override fun onError(t: Throwable) {
                binding?.insertFolderButton?.isClickable = true
                MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_insert_folder_fail))
            }

        }
        val api = ServiceFactory(requireContext()).createBookMarkRepository()
        api.addFolder(bean, callback)
    }



    companion object {

        /**
         * The values go into the arguments bundle rather than fields so they survive the fragment
         * being recreated.
         */
        fun newInstance(pCode: String, objectType: String, number: String): FavoriteFolderAddDialog {
            val folderAddDialog = FavoriteFolderAddDialog()
            val args = Bundle()
            args.putString("pCode", pCode)
            args.putString("objectType", objectType)
            args.putString("number", number)
            folderAddDialog.arguments = args
            return folderAddDialog
        }

    }

}
