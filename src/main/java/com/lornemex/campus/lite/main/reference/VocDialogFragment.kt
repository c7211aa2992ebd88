/*
 * Shows a bottom-anchored dialog listing the links of the "voc" reference whose number was given
 * to newInstance, styled from a shared style ViewModel. onCreateDialog builds the transparent
 * window, onCreateView inflates the binding, and onViewCreated sets up views, fills the list,
 * applies colors and only then starts observing, so observer callbacks always find the binding and
 * adapter in place. Text-size changes refresh the list and theme changes recolor the views;
 * binding is cleared in onDestroyView, after which the binding?. calls do nothing.
 */
package com.lornemex.campus.lite.main.reference

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.VocabularyClickDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.mark.ContentViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.repository.ServiceFactory
import com.liuguangqiang.swipeback.SwipeBackLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VocDialogFragment : DialogFragment() {



    companion object {

        /**
         * The number travels in a Bundle under the key "number", which setupViews and loadItems
         * read back.
         */
        fun newInstance( number: String) = VocDialogFragment().apply {

            setArguments(Bundle().apply {
                putString("number", number)
            })
        }
    }

    /**
     * Shared with the host through Koin's sharedViewModel, so style changes made elsewhere reach
     * this dialog.
     */
    private val viewModel: MainStyleShareViewModel by sharedViewModel()

    private fun  observeViewModel() {
        with(viewModel) {
            textSizeChannel.observe(viewLifecycleOwner)  {    onListChanged(it);  }
            themeChannel.observe(viewLifecycleOwner)  {   onColorsChanged(it); }
        }
    }
    private fun  onListChanged(o1: Any?) {
        // Updates arriving before setupRecyclerView has made the adapter are dropped; otherwise
        // the whole range, 0 to items.size, is passed to k.
        val adapter = adapter;if (adapter == null) return
        adapter.notifyItemRangeChanged(0, adapter.items.size)
    }
    private fun  onColorsChanged(o1: Any?)  { applyColors()  }

    /**
     * The background is tinted only if it is a GradientDrawable; the number label is styled either
     * way, its size taken in dip.
     */
    private fun applyColors()
    {
        (binding?.clickScrollView?.background as? GradientDrawable )?.let {
            it.setColor ( viewModel.globalBackgroundColor); }
            binding?.numberTextView?.setTextColor(viewModel.globalTextColor)
            binding?.numberTextView?.setBackgroundColor(viewModel.globalBackgroundColor)
            binding?.numberTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.titleTextSize)
        }

    private    var binding: VocabularyClickDialogBinding? = null
    private  var adapter: SectionIndexAdapter? =null

    // one item per link of the "voc" reference with the given number
    private fun loadItems(): MutableList<ViewModel> {
        val list = mutableListOf<ViewModel>()
        // The lookup result is used directly; a missing number or no "voc" match yields an empty
        // list, and each link found becomes one ContentViewModel.
        val factory = ServiceFactory(requireContext()).createReferenceRepository()
        val number = arguments?.getString("number")
        if (number != null) {
            val voc = factory.findByNumberAndPCode(number, "voc")
            voc?.links?.forEach {
                val item = ContentViewModel(it)
                list.add(item)
            }
        }

        return list
    }

    private fun setupRecyclerView() {
        val recyclerView = binding?.recyclerView ?: return
        // setup the RecyclerView
        recyclerView.layoutManager = NpaGridLayoutManager(recyclerView.context , 1 )
        adapter = SectionIndexAdapter(recyclerView , viewLifecycleOwner , loadItems() )
        recyclerView.adapter = adapter
        // Pull-to-back is allowed only while the list is at its top, so a downward drag inside a
        // scrolled list scrolls it instead of closing the dialog; the check runs on each
        // scroll-state change.
        recyclerView.addOnScrollListener( object:RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if(recyclerView.canScrollVertically((-1 ))){
                    binding?.clickSwipeBackLayout?.setEnablePullToBack(false)

                }
                else{
                    binding?.clickSwipeBackLayout?.setEnablePullToBack(true)
                }
            }

        } );
    }

    private fun setupViews() {
        binding?.clickSwipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.clickSwipeBackLayout?.setOnFinishListener{dismissOnFinish()}
        binding?.clickScrollView?.fullScroll( View.FOCUS_UP)
        val number = arguments?.getString("number")
        if (number != null) {
            binding?.numberTextView?.text = number
        }
        binding?.closeConstraintLayout?.setOnClickListener{dismissOnClick(it)}
    }

    private fun dismissOnFinish(){
        dismiss()
    }
    private fun dismissOnClick(view: View){
        dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding =   VocabularyClickDialogBinding.inflate(inflater , container , false); return binding?.rootView
    }

    override fun onDestroyView(){

        // After this, binding is null and every binding?. call in the class does nothing.
        super.onDestroyView(); binding = null
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState);
       setupViews(); setupRecyclerView(); applyColors(); observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        vocDialog = Dialog(requireContext(), R.style.functionListDialog)
        // The transparent window background leaves the layout's own background as the only visible
        // one.
        vocDialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
        vocDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim);
        vocDialog.window?.setGravity(Gravity.BOTTOM)
        return vocDialog
    }

    /**
     * Assigned only in onCreateDialog; reading it earlier throws.
     */
    private lateinit var vocDialog: Dialog;
}
