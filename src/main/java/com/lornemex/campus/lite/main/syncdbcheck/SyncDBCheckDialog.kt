/*
 * Shows a modal dialog that lists the titles of acts and refs from a sync check response. On
 * confirm it records which of the two groups were non-empty. The response travels in the fragment
 * arguments under a single key: newInstance writes it, and both the list setup and the button
 * setup read it back. onViewCreated wires the button, builds the recycler and its adapter, fills
 * the list, applies styling and then restyles on every theme change. The flags go into a view
 * model shared with the host activity, which can read them after the dialog dismisses itself.
 */
package com.lornemex.campus.lite.main.syncdbcheck

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lornemex.campus.lite.binding.SyncDbCheckDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.response.SyncDBCheckResponse
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle
import com.lornemex.campus.lite.util.ButtonStyler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SyncDBCheckDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access uses a safe call.
     */
    private var binding: SyncDbCheckDialogBinding? = null
    /**
     * Created in setupRecycler. It must exist before populateList runs, or the list stays empty.
     */
    private var adapter: SectionIndexAdapter? = null

    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val syncDBCheckViewModel: SyncDBCheckViewModel by sharedViewModel()

    private lateinit var syncDBCheckDialog: Dialog

    /**
     * Paints the container layers with the alert background, tints the icon, colours the prompt
     * and applies the primary button style. It runs on view creation and again on each theme
     * change.
     */
    private fun applyStyle() {
        binding?.constraintLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.checkLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.headerLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.iconView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor)) }
        binding?.askText?.setTextColor(styleViewModel.globalTextColor)
        binding?.syncButton?.let { ButtonStyler.styleButton(it, ButtonStyle.Primary) }
    }

    private fun populateList() {
        val bundle = arguments
        // The cast is non-nullable, so if the argument set by newInstance is absent, this throws.
        val syncDBCheckResponse = bundle?.getSerializable("syncDBCheckResponse") as SyncDBCheckResponse
        // Acts come first and refs are appended after them. A null acts list starts the list
        // empty, so refs are still shown. A null title throws.
        val list = syncDBCheckResponse.acts?.mapTo(mutableListOf()) { SyncDBCheckItem(it.title!!) } ?: mutableListOf<SyncDBCheckItem>()

        if (list != null) {
            syncDBCheckResponse.refs?.forEach {
                list.add(SyncDBCheckItem(it.title!!))
            }

            // Cap the list height when there are many entries
            if (list.size > 5)
                // For example, 3 acts plus 3 refs give 6 entries, which sets the height to 500
                // pixels. With 5 entries the layout keeps its own height.
                binding?.checkLayout?.layoutParams?.height = 500

            // Replaces the adapter's contents wholesale and redraws every row.
            adapter?.let {
                it.items.clear()
                it.items.addAll(list)
                it.notifyDataSetChanged()
            }
        }
    }

    private fun setupRecycler() {
        // A single-column grid, so the rows stack vertically.
        binding?.recyclerView?.layoutManager = NpaGridLayoutManager(context, 1)
        binding?.recyclerView?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        adapter = SectionIndexAdapter(binding?.recyclerView, this)
        binding?.recyclerView?.adapter = adapter
    }

    private fun setupConfirmButton() {
        val bundle = arguments
        val syncDBCheckResponse = bundle?.getSerializable("syncDBCheckResponse") as SyncDBCheckResponse
        binding?.syncButton?.setOnClickListener {
            // Each flag is true only when its group has at least one entry; null and empty both
            // give false. Both values are set before dismiss.
            syncDBCheckViewModel.actsEnabled.value = !syncDBCheckResponse.acts.isNullOrEmpty()
            syncDBCheckViewModel.refsEnabled.value = !syncDBCheckResponse.refs.isNullOrEmpty()
            dismiss()
        }
    }

    private fun observeStyle() {
        // Bound to the view lifecycle, so this observer stops at onDestroyView, when binding
        // becomes null.
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyle()
            // After a theme change, the list takes the general background instead of the alert
            // background set in setupRecycler.
            adapter?.recyclerView?.setBackgroundColor(styleViewModel.globalBackgroundColor)
            adapter?.notifyItemRangeChanged(0, adapter!!.items.size)
        }
    }

    companion object {
        /**
         * The response is stored under the key that populateList and setupConfirmButton read back.
         */
        fun newInstance(syncDBCheckResponse: SyncDBCheckResponse): SyncDBCheckDialog {
            val fragment = SyncDBCheckDialog()

            val args = Bundle()
            args.putSerializable("syncDBCheckResponse", syncDBCheckResponse)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SyncDbCheckDialogBinding.inflate(inflater, container, false)
        // Makes the card size itself to its content inside a RelativeLayout parent.
        binding?.checkCardView?.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler must come before populateList, because populateList fills the adapter that
        // setupRecycler creates.
        setupConfirmButton()
        setupRecycler()
        populateList()
        applyStyle()
        observeStyle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        syncDBCheckDialog = Dialog(requireContext())
        // Outside touches do not close the dialog. The transparent window lets the layout's own
        // backgrounds show.
        syncDBCheckDialog.setCanceledOnTouchOutside(false)
        syncDBCheckDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return syncDBCheckDialog
    }

    /**
     * Uses a plain add-and-commit instead of the base show. When commit throws its
     * IllegalStateException after state is saved, the exception is caught here and never reaches
     * the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the state has been saved is silently ignored
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {}
    }
}
