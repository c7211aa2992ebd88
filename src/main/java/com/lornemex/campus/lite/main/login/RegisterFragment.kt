/*
 * Shows a registration form that takes a username, a password, school and major spinner choices
 * and three numeric date fields, and passes them to a RegisterViewModel bound into the layout.
 * onCreateView builds that view model from the RegisterData in the arguments and a service from
 * ServiceFactory. onViewCreated then wires listeners, applies theme colors, subscribes to theme
 * changes and observes view-model output, in that order. Text listeners check input against local
 * regex patterns and push only matching values into the view model. Errors and messages show in
 * codeLabel, which any edit, spinner change or submit hides again, and a successful result is
 * forwarded to shared view models before a toast is shown.
 */
package com.lornemex.campus.lite.main.login

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RegisterFragmentBaseBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.mark.FolderManagerShareViewModel
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.response.bean.TextConfig
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.addInputListener
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe

import io.paperdb.Paper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.util.regex.Pattern

class RegisterFragment : Fragment() {
    /**
     * Nulled in onDestroyView, so every access goes through a safe call and does nothing once the
     * view is gone.
     */
    private var binding : RegisterFragmentBaseBinding? = null
    /**
     * Koin's sharedViewModel scopes these to the hosting activity, so their state is shared with
     * other fragments of that activity.
     */
    private val styleViewModel : MainStyleShareViewModel by sharedViewModel()
    private val registerViewModel : LoginResultViewModel by sharedViewModel()
    private val folderViewModel : FolderManagerShareViewModel by sharedViewModel()

    /**
     * Accepts 4 to 14 lowercase letters or digits: "abc1" matches, while "Abc1" (uppercase) and
     * "abc" (too short) fail.
     */
    private val usernamePattern =  Pattern.compile("^[a-z0-9]{4,14}$")
    /**
     * Accepts 6 to 16 letters, digits or underscores: "pass_1" matches, "pass-1" fails.
     */
    private val passwordPattern =  Pattern.compile("^[a-zA-Z_0-9]{6,16}$")

    companion object Factory{
        // The only shown way to supply RegisterData; onCreateView reads it back under the same
        // "registerData" key and casts it without a fallback, so the arguments must carry it.
        fun newInstance(registerData: RegisterData):RegisterFragment{
            val f = RegisterFragment()
            val args = Bundle()
            args.putSerializable("registerData", registerData)
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegisterFragmentBaseBinding.inflate(inflater, container, false)
        val registerData = arguments?.getSerializable("registerData") as RegisterData
        val service = ServiceFactory(requireContext()).createLoginRepository()
        // A new view model is built on every onCreateView, so each new view starts with a fresh
        // one.
        binding?.viewModel = RegisterViewModel(service, registerData)
        // Lets LiveData expressions in the layout update while the view lives and stop with it.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        applyTheme()
        observeTheme()
        // Must follow onCreateView, since observeData returns early when the binding has no view
        // model.
        observeData()
    }

    private fun bindFirstSpinner(){
        binding?.schoolSpinner?.onItemSelectedListener = object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                binding?.codeLabel?.visibility = View.GONE
                // Shifts the spinner position down by one: the first entry gives -1 and position 3
                // gives 2.
                val schoolIndex = position - 1
                binding?.viewModel?.setSchoolIndex(schoolIndex)
                if(view is TextView){
                    // Recolors the selected item's view with the current theme text color.
                    view.setTextColor(styleViewModel.globalTextColor)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding?.schoolSpinner?.setSelection(0)
    }

    private fun bindSecondSpinner(){
        binding?.majorSpinner?.onItemSelectedListener = object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                binding?.codeLabel?.visibility = View.GONE
                val majorIndex = position - 1
                binding?.viewModel?.setMajorIndex(majorIndex)
                if(view is TextView){
                    view.setTextColor(styleViewModel.globalTextColor)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding?.majorSpinner?.setSelection(0)
    }

    private fun bindListeners(){
        // The major spinner is wired before the school spinner; each listener then gets an initial
        // selection of 0.
        bindSecondSpinner()
        bindFirstSpinner()
        binding?.phoneInput?.let{phoneInput ->
            phoneInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
            phoneInput.addInputListener { s->
                binding?.phoneIcon?.visibility = View.VISIBLE
                binding?.codeLabel?.visibility = View.GONE
                // The icon is shown and the label hidden even for null text; only the validation
                // is skipped.
                s?.let{n ->
                    val match = usernamePattern.matcher(n).matches()
                    if(match){
                        binding?.viewModel?.usernameValid?.value = true
                        binding?.viewModel?.setUsername(n)
                    }
                    else{
                        binding?.viewModel?.usernameValid?.value = false
                    }
                }
            }
        }
        binding?.codeInput?.let{codeInput ->
            codeInput.addInputListener { s ->
                binding?.codeImage?.visibility = View.VISIBLE
                binding?.codeLabel?.visibility = View.GONE
                s?.let{ n ->
                    val match = passwordPattern.matcher(n).matches()
                    if(match){
                        binding?.viewModel?.passwordValid?.value = true
                        binding?.viewModel?.setPassword(n)
                    }
                    else{
                        binding?.viewModel?.passwordValid?.value = false
                    }
                }
            }
        }
        binding?.statusImage?.setOnClickListener { view -> onPasswordToggleClick(view) }
        binding?.submitButton?.setOnClickListener { view -> onSubmitClick(view) }
        binding?.statusText2?.setOnClickListener { view -> onTermsClick(view) }
    }

    // Check the username once the field loses focus with some text in it
    private fun onFocusChanged(v: View, hasFocus:Boolean){
        val s = binding?.phoneInput?.text
        if(!s.isNullOrEmpty() && !hasFocus){
            binding?.viewModel?.checkUsername()
        }
    }

    private fun onPasswordToggleClick(v:View){
        // Reads the current flag, flips it and writes it back at the end, so the flag always
        // matches the transformation set here.
        val currentVisible =binding?.viewModel?.passwordVisible?.value!!
        val nextVisible = !currentVisible
        // Saved because swapping the transformation method can move the caret; restoring it keeps
        // the caret where the user left it.
        val cursorPos = binding?.codeInput?.selectionEnd ?: 0
        if(nextVisible){
            binding?.codeInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        else{
            binding?.codeInput?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        binding?.codeInput?.setSelection(cursorPos)
        binding?.viewModel?.passwordVisible?.value = nextVisible
    }

    private fun onSubmitClick(v:View){
            binding?.codeLabel?.visibility = View.GONE
            // The fields named password, email and name hold the year, month and day here. A blank
            // field becomes 0, so year "2001" with an empty month and day "5" calls submit(2001,
            // 0, 5).
            val yearText = binding?.passwordInput?.text
            val year = if(!yearText.isNullOrEmpty()){yearText.toString().toIntOrNull() ?: 0} else{0}
            val mothText = binding?.emailInput?.text
            val month = if(!mothText.isNullOrEmpty()){mothText.toString().toIntOrNull() ?: 0} else{0}
            val dateText = binding?.nameInput?.text
            val date = if(!dateText.isNullOrEmpty()){dateText.toString().toIntOrNull() ?: 0} else{0}
            binding?.viewModel?.submit(year, month, date)
    }

    private fun onTermsClick(v:View){
        // The terms URL comes from the Paper book named after DataType.TextConfig under the
        // textConfig key. The string resource is used when nothing is stored or its term is null.
        val reader = Paper.book(DataType.TextConfig.name)
        val key = PrefKey.textConfig.name
        val textConfig = reader.read<TextConfig>(key)
        val url = textConfig?.term ?: getString(R.string.service_terms_url)

        val screen = MainApplication.mainScreen
        // Nothing opens when mainScreen is null.
        screen?.showTitle(url)
    }

    private fun observeData(){
        val viewModel = binding?.viewModel?:return
        bindVisibility(this, viewModel.loading, binding?.loadingBar)
        observe(this, viewModel.errorCode){code ->
            val context = context?:return@observe
            binding?.codeLabel?.visibility = View.VISIBLE
            // Maps known error codes to localized text; any other code, including unlisted ones,
            // shows the internet error string.
            binding?.viewModel?.messageData?.value = when(code){
                viewModel.usernameErrorCode -> context.getString(R.string.register_username_error)
                viewModel.passwordErrorCode -> context.getString(R.string.register_password_error)
                viewModel.yearErrorCode -> context.getString(R.string.register_year_error)
                viewModel.monthErrorCode -> context.getString(R.string.register_month_error)
                viewModel.dayErrorCode -> context.getString(R.string.register_date_error)
                viewModel.identityErrorCode -> context.getString(R.string.register_identity_error)
                viewModel.genderErrorCode -> context.getString(R.string.register_gender_error)
                else -> context.getString(R.string.internet_error)
            }
        }
        observe(this, viewModel.message){message ->
            binding?.codeLabel?.visibility = View.VISIBLE
            // A null message clears the text but still makes the label visible.
            binding?.viewModel?.messageData?.value = message ?: ""
        }
        observe(this, viewModel.registerResult){result ->
            if(result == null){
                return@observe
            }
            val parent = parentFragment
            if(parent is RegisterDialogFragment){
                // Runs before the context check, so dismiss() is still called on a HostDialog parent even
                // if the fragment has been detached.
                parent.dismiss()
            }
            val context = this.context ?: return@observe
            // Hands the result to the activity-scoped LoginResultViewModel so other screens
            // observing it receive it.
            registerViewModel.postResult(result)
            // Assigning a value, even null, notifies everyone observing refreshEvent.
            folderViewModel.refreshEvent.value = null
            val toast = Toast.makeText(context, context.getString(R.string.register_success), Toast.LENGTH_LONG)
            // Places the toast at the bottom, 210 pixels above the edge.
            toast.setGravity(Gravity.BOTTOM, 0, 210)
            toast.show()
        }
    }

    private fun observeTheme(){
        val themeChannel = styleViewModel.themeChannel
        // Tied to the view lifecycle so it stops with the view; the emitted value itself is
        // ignored and every emission reapplies the whole theme.
        themeChannel.observe(viewLifecycleOwner){o ->
            onThemeChanged(o)
        }
    }

    private fun onThemeChanged(o: Any?){
        applyTheme()
    }

    private fun applyTheme(){
        // Reads colors from styleViewModel on each call, so it always reflects the latest theme.
        binding?.formLayout1?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.formLayout3?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.phoneInput?.setTextColor(styleViewModel.globalTextColor)
        (binding?.phoneInput?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)
        binding?.codeInput?.setTextColor(styleViewModel.globalTextColor)
        (binding?.codeInput?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)
        binding?.nameIcon?.let{
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTextColor))
        }
        binding?.passwordLabel?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.confirmPasswordLabel?.setTextColor(styleViewModel.globalTextColor)
        binding?.confirmPasswordLabel?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.emailLabel?.setTextColor(styleViewModel.globalTextColor)
        binding?.emailLabel?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.nameLabel?.setTextColor(styleViewModel.globalTextColor)
        binding?.nameLabel?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.passwordInput?.setTextColor(styleViewModel.globalTextColor)
        (binding?.passwordInput?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)
        binding?.emailInput?.setTextColor(styleViewModel.globalTextColor)
        (binding?.emailInput?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)
        binding?.nameInput?.setTextColor(styleViewModel.globalTextColor)
        (binding?.nameInput?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)
        (binding?.majorContainer?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)
        (binding?.codeContainer?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)
        binding?.statusImage?.let{
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTextColor))
        }
        binding?.statusText1?.setTextColor(styleViewModel.globalTextColor)
        binding?.submitButton?.let {
            // The submit button takes its look from ButtonStyler's Primary style rather than the
            // theme colors above.
            ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary)
        }
    }
}
