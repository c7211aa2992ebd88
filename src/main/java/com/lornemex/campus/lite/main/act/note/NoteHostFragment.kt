/*
 * Hosts a note screen: it fills a header with the act's slug and a return icon, then places a
 * NoteFragment for the same pCode, objectType and number into the note_fragment container.
 * Colours come from MainStyleShareViewModel and are applied again whenever its text size or theme
 * channel emits. The binding exists only between onCreateView and onDestroyView, so every view
 * access goes through safe calls on it. Instances must come from newInstance, because the argument
 * reads assert non-null values.
 */
package com.lornemex.campus.lite.main.act.note

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction.TRANSIT_NONE

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.NoteMainBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.repository.ReferenceFactory

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NoteHostFragment : Fragment() {
    private var binding: NoteMainBinding? = null
    /**
     * Created on first use without synchronisation, so that first access must come from a single
     * thread.
     */
    private val viewModel: MainStyleShareViewModel by sharedViewModel()

    companion object{
        /**
         * The bundle keys must match the ones initViews and onViewCreated read back with !!.
         */
        fun newInstance(pCode:String, objectType:String, number:String):NoteHostFragment{
            val fragment = NoteHostFragment()
            val bundle = Bundle()
            bundle.putString("pCode", pCode)
            bundle.putString("objectType", objectType)
            bundle.putString("number", number)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called when the Fragment's view has been created.
     * This method initializes views, applies the current colours, sets up the observers
     * and adds the note content fragment if it is not shown yet.
     *
     * @param view The view returned by onCreateView.
     * @param savedInstanceState Bundle containing the saved state of the fragment.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        updateColors()
        observeViewModel()
        val currentFragment = childFragmentManager.findFragmentById(R.id.note_fragment)
        // If the container already holds a NoteFragment, as after recreation, no second one is
        // created.
        if (currentFragment !is NoteFragment) {
            arguments?.let {
                val pCode = it.getString("pCode")!!
                val objectType =  it.getString("objectType")!!
                val number = it.getString("number")!!
                val contentFragment = NoteFragment.newInstance(pCode, objectType, number)
                replaceContentFragment(contentFragment)
            }
        }
    }

    /**
     * Initializes the views.
     * This shows the act's slug as the title and sets the click listener of the return icon.
     */

    private fun initViews() {
        arguments?.let {
            val pCode = it.getString("pCode")!!
            val objectType =  it.getString("objectType")!!
            // When no act matches, the title keeps whatever text the layout gives it.
            val contract = ReferenceFactory.instance.createActRepository().findAct(pCode, objectType)
            contract?.let {
                binding?.articleActName?.text = contract.slug
            }
        }

        binding?.returnIcon?.setOnClickListener { handleLikeClick(it) }
    }

    /**
     * Observes changes in the ViewModel.
     * The colours are applied again whenever the text size or theme channel emits.
     */

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they follow the view's lifetime; the
        // emitted values themselves are ignored.
        viewModel.textSizeChannel.observe(viewLifecycleOwner, ::onLikeChanged)
        viewModel.themeChannel.observe(viewLifecycleOwner, ::onDislikeChanged)
    }

    /**
     * Handles a click on the return icon.
     * Passes this fragment to the main screen.
     *
     * @param it The view that was clicked.
     */

    private fun handleLikeClick(it: View?) {
        MainApplication.instance.mainScreen?.removeFragment(this)

    }

    /**
     * Applies the colours again when the text size channel emits.
     *
     * @param o The emitted value.
     */

    private fun onLikeChanged(o: Any?) {
        updateColors()

    }

    /**
     * Applies the colours again when the theme channel emits.
     *
     * @param o The emitted value.
     */

    private fun onDislikeChanged(o: Any?) {
        updateColors()
    }

    /**
     * Reads the current colours from viewModel on each call; the safe calls make it a no-op while
     * binding is null.
     */
    private fun updateColors(){
        binding?.noteMainHeader?.setBackgroundColor(viewModel.navigationBackgroundColor)
        binding?.noteMainConstraintLayout?.setBackgroundColor(viewModel.globalBackgroundColor)
        binding?.returnIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(viewModel.navigationTintColor)
            )
        }
        binding?.articleActName  ?.setTextColor(viewModel.globalTextColor)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        // Runs before onViewCreated, so binding is already set when the views are initialised and
        // coloured there.
        val root = NoteMainBinding.inflate(inflater, container, false)
        binding = root
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }

    /**
     * Uses the child manager, so the content fragment belongs to this fragment, with TRANSIT_NONE
     * and no back stack entry added.
     */
    private fun replaceContentFragment(fragment: Fragment) {
        val ft = childFragmentManager.beginTransaction()
        ft.setTransition(TRANSIT_NONE)
        ft.replace(R.id.note_fragment, fragment)
        ft.commit()
    }
}
