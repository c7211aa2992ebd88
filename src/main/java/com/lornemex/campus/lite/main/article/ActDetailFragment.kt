/*
 * Shows the details of one act, found by the "pCode" argument, through a data-bound layout.
 * onCreateView inflates the binding and looks up the Article in the act repository. If it is
 * found, it binds the Article as an ActMoreInfoViewModel with the view lifecycle as owner.
 * onViewCreated applies text sizes and colors from the shared style model, then applies them again
 * whenever the text size channel emits.
 */
package com.lornemex.campus.lite.main.article

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.binding.MoreInfoFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.repository.ReferenceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActDetailFragment : Fragment() {
    companion object {
        /**
         * The code is stored under "pCode", the key onCreateView reads.
         */
        fun newInstance(pCode: String) =
            ActDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "pCode",
                        pCode
                    )
                }
            }
    }

    /**
     * Stays null when there is no pCode argument or no matching article; the binding's viewModel
     * is then left unset.
     */
    private var actInfo: ActMoreInfoViewModel? = null

    private val sharedViewModel: MainStyleShareViewModel by sharedViewModel()

    private var binding: MoreInfoFragmentBinding? = null

    private fun getBinding() = binding

    private fun observeSharedModel() {
        with(sharedViewModel) {
            textSizeChannel.observe(viewLifecycleOwner) {
                onStyleChanged(it)
            }
        }
    }

    /**
     * Ignores the emitted value and re-reads all sizes and colors from the shared model.
     */
    private fun onStyleChanged(any: Any?) {

        applyTextStyle()

    }

    /**
     * Sizes are in dip: the title gets headerTextSize, and the other six text views get
     * contentTextSize.
     */
    private fun applyTextStyle() {

        getBinding()?.titleText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            sharedViewModel.headerTextSize
        )

        getBinding()?.footerText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            sharedViewModel.contentTextSize
        )

        getBinding()?.bodyText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            sharedViewModel.contentTextSize
        )

        getBinding()?.valueText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            sharedViewModel.contentTextSize
        )

        getBinding()?.nameText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            sharedViewModel.contentTextSize
        )

        getBinding()?.detailText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            sharedViewModel.contentTextSize
        )

        getBinding()?.labelText2?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            sharedViewModel.contentTextSize
        )

        // Colors are set on every call too, so a text size change also refreshes them from the
        // shared model's current values.
        getBinding()?.infoLayout1?.setBackgroundColor(
            sharedViewModel.globalAlertBackgroundColor
        )

        // The icon gets a single-color ColorStateList through ImageViewCompat, using the same tint
        // color as the title text.
        getBinding()?.iconView?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(
                    sharedViewModel.globalTintColor,
                )
            )
        }

        getBinding()?.titleText?.setTextColor(
            sharedViewModel.globalTintColor
        )

        getBinding()?.footerText?.setTextColor(
            sharedViewModel.globalTextColor
        )

        getBinding()?.bodyText?.setTextColor(
            sharedViewModel.globalTextColor
        )

        getBinding()?.valueText?.setTextColor(
            sharedViewModel.globalTextColor
        )

        getBinding()?.nameText?.setTextColor(
            sharedViewModel.globalTextColor
        )

        getBinding()?.detailText?.setTextColor(
            sharedViewModel.globalTextColor
        )

        getBinding()?.labelText2?.setTextColor(
            sharedViewModel.globalTextColor
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = MoreInfoFragmentBinding.inflate3(
            inflater,
            container,
            false
        )

        arguments?.getString(
            "pCode"
        )?.let { pCode ->
            val article = ReferenceFactory.instance.createActRepository().findActByPCode(pCode)

            article?.let {
                actInfo =
                    ActMoreInfoViewModel(
                        it
                    )


                getBinding()?.setViewModel(actInfo)

                getBinding()?.lifecycleOwner = viewLifecycleOwner
            }

        }

        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding; later calls through getBinding()?. then do nothing.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Applies the current style once, then subscribes for later text size changes.
        applyTextStyle()

        observeSharedModel()

    }
}
