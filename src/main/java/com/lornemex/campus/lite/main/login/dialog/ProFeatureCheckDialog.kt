/*
 * Builds a themed dialog that shows every TipType as a page in a swipeable pager with a dot
 * indicator, and has two buttons below it. Tapping a page opens a video by that tip's ytVideoId
 * through MainApplication.mainScreen. All colors come from a MainStyleShareViewModel scoped to the
 * activity, and they are reapplied each time its themeChannel emits. The starting page comes from
 * the "proFeatureName" string that newInstance stores and setupPager reads back. The binding
 * exists only between onCreateView and onDestroyView, so every access to it uses a safe call.
 */
package com.lornemex.campus.lite.main.login.dialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.ProFeatureCheckDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.feature.MissionViewModel.TipType
import com.lornemex.campus.lite.main.favorite.TitledViewPagerAdapter
import com.lornemex.campus.lite.util.ButtonStyler
import java.util.ArrayList

class ProFeatureCheckDialog : DialogFragment() {

    /**
     * This is set in onCreateView and nulled in onDestroyView. While it is null, every binding?.… call here does
     * nothing.
     */
    private var binding: ProFeatureCheckDialogBinding? = null

    /**
     * This is assigned only in onCreateDialog, and reading it before onCreateDialog has run throws.
     */
    private lateinit var checkDialog: Dialog

    // Shared with the activity so the dialog follows the app-wide style.
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()

    private fun observeViewModel() {
        // The observer is bound to viewLifecycleOwner, so it needs a view to exist. That is why onViewCreated
        // calls this last.
        styleViewModel.themeChannel.observe(viewLifecycleOwner) { onViewModelChanged(it) }
    }

    /**
     * The emitted value is ignored. Any emission triggers a full recolor from the view model's
     * current colors.
     */
    private fun onViewModelChanged(value: Any?) {
        applyColors()
    }

    /**
     * The colors are read from styleViewModel on every call rather than cached, so a repeat call
     * picks up the latest theme.
     */
    private fun applyColors() {
        binding?.proFeatureLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.proFeatureHeaderLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.proFeatureViewPager?.setBackgroundColor(styleViewModel.globalTextColor)
        binding?.separator?.setBackgroundColor(styleViewModel.globalSeparatorColor)
        binding?.proFeatureTitle?.setTextColor(styleViewModel.globalTextColor)
        binding?.proFeatureContent?.setTextColor(styleViewModel.globalTextColor)
        binding?.proFeatureDotIndicator?.dotsColor = styleViewModel.globalTextColor
        binding?.proFeatureDotIndicator?.selectedDotColor = styleViewModel.globalTextColor
        binding?.exitButton?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Plain) }
        binding?.goButton?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary) }
    }

    /**
     * The page is inflated with a null parent, so the layout params on its XML root are not
     * applied. The name and introduce texts take globalBackgroundClr().
     */
    private fun createProFeatureView(proFeatureInfo: TipType): View {
        return LayoutInflater.from(context).inflate(R.layout.pro_feature_check_view, null).apply {
            findViewById<ConstraintLayout>(R.id.pro_feature_check_constraintLayout)?.setOnClickListener {
                onFeatureClicked(proFeatureInfo, it)
            }

            findViewById<ImageView>(R.id.pro_feature_check_image)?.setImageResource(proFeatureInfo.iconRes)
            findViewById<TextView>(R.id.pro_feature_check_name)
                ?.let {
                    it.setTextColor(styleViewModel.globalBackgroundColor)
                    it.text = proFeatureInfo.name
                }
            findViewById<TextView>(R.id.pro_feature_check_introduce)
                ?.let {
                    it.setTextColor(styleViewModel.globalBackgroundColor)
                    it.text = proFeatureInfo.description
                }
        }
    }

    private fun onFeatureClicked(proFeatureInfo: TipType, view: View) {
        MainApplication.mainScreen?.showCategory(proFeatureInfo.videoId)
    }

    private fun setupButtons() {
        binding?.goButton?.setOnClickListener { onUpgradeClicked(it) }
        binding?.exitButton?.setOnClickListener { onCancelClicked(it) }
    }


    private fun onUpgradeClicked(view: View) {
        MainApplication.mainScreen?.showDeleteDialog()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The titles and views are filled in the same loop in enum declaration order. Index i in both
     * lists therefore matches TipType.values()[i].
     */
    private fun setupPager() {
        val titles: ArrayList<String> = ArrayList<String>()
        val views = ArrayList<View>()
        for (type in TipType.values()) {
            titles.add(type.name)
            views.add(createProFeatureView(type))
        }
        binding?.proFeatureViewPager?.let { pager ->
            pager.adapter = TitledViewPagerAdapter(titles, views)
            // The indicator is attached only after the adapter is set, so it sees the full page
            // count.
            binding?.proFeatureDotIndicator?.setViewPager(pager)

            // With no "proFeatureName" argument the pager stays on its first page. For example, if
            // the argument equals the third constant's name, indexOfFirst returns 2 and the pager
            // scrolls to page 2 with animation.
            arguments?.getString("proFeatureName")?.let { identifier ->
                TipType.values().indexOfFirst { it.name == identifier }.let {
                    pager.setCurrentItem(it, true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with attachToRoot false, and its root is returned as the
        // dialog's content view.
        binding = ProFeatureCheckDialogBinding.inflate(inflater, container, false)
        binding?.proFeatureCardView?.layoutParams = RelativeLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding?.root.let {
            return it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The buttons and pager are set up first, so the first applyColors call can reach the
     * indicator and buttons. The observer is registered after them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupPager()
        applyColors()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        checkDialog = Dialog(requireContext())
        // A transparent window background lets only the layout's own themed backgrounds show.
        checkDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return checkDialog
    }

    companion object Factory {
        fun newInstance(proFeatureName: String): ProFeatureCheckDialog {
            val proFeatureCheckDialog = ProFeatureCheckDialog()
            val args = Bundle().apply {
                // This key must match the one setupPager looks up.
                putString("proFeatureName", proFeatureName)
            }
            proFeatureCheckDialog.setArguments(args)
            return proFeatureCheckDialog
        }
    }


    /**
     * The transaction is built by hand. If it throws IllegalStateException, the dialog is not
     * added and the caller is not told.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch(e: IllegalStateException) {
            // The dialog is simply not shown when the transaction fails.
        }
    }

}
