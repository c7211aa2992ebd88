/*
 * Shows a full-screen dialog with two single-row lists and a progress section, driven by a
 * MissionViewModel held in the layout binding. After the view is created, click targets are chosen
 * by UserTypeUtil.canShowFunding(), the adapters are built and the observers are wired, and only
 * then is loadData() called. The tip and feature lists replace adapter contents wholesale. Finish
 * lists from both the mission model and the share model go through renderFinishState, and events
 * from the other activity-scoped models hide the banner, reset item flags or trigger a reload.
 */
package com.lornemex.campus.lite.main.act.feature

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.DisplayFeatureDialogBinding
import com.lornemex.campus.lite.share.ShareTextBuilder
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.trialemail.TrialEmailViewModel
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShareDialogFragment : DialogFragment() {

    private lateinit var dfDialog: Dialog
    /**
     * Backs listRecyclerView with tipItems; renderFinishState also scans it to count finished
     * ProFeatureViewModel items.
     */
    private var topAdapter : SectionIndexAdapter? = null
    /**
     * Backs recyclerView with featureItems.
     */
    private var bottomAdapter : SectionIndexAdapter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; every read uses ?. so calls outside that
     * window do nothing.
     */
    private var binding: DisplayFeatureDialogBinding? = null

    // View models scoped to the hosting activity
    private val shareViewModel: DisplayFeatureShareViewModel by sharedViewModel()
    private val featureViewModel: VerifyEventViewModel by sharedViewModel()
    private val statusViewModel: TrialEmailViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new MissionViewModel is built each time the view is created and is reached only
        // through the binding's feature variable.
        binding =  DisplayFeatureDialogBinding.inflate(inflater,container,false).apply {
            feature =
                MissionViewModel(ServiceFactory(requireContext()).createMissionRepository())
        }
        // Lets LiveData used in layout expressions follow the view lifecycle rather than the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root // 返回根布局
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must exist before the observers run, since list updates into a null adapter are
        // dropped.
        setupClickListeners()
        setupRecyclerViews()
        bindObservers()
        // Loading starts last, so the first results find observers and adapters already in place.
        binding?.feature?.loadData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dfDialog = Dialog(requireContext(), R.style.customDialog)
        // A transparent background and match-parent size let the layout itself fill the whole
        // screen.
        dfDialog.window?.also {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(R.style.dialogFragmentAnim)
        }
        return dfDialog
    }

    private fun setupClickListeners() {
        binding?.iconView?.setOnClickListener(::onBackClick)
        // Funding users get the banner and others the share action; only the chosen view is made
        // visible and clickable here.
        val canShowFunding = UserTypeUtil.canShowFunding()
        if (canShowFunding) {
            binding?.bannerLayout?.visibility = View.VISIBLE
            binding?.bannerLayout?.setOnClickListener(::onVipClick)
        }
        else{
            binding?.actionLayout?.visibility = View.VISIBLE
            binding?.actionLayout?.setOnClickListener(::onShareClick)
        }
    }

    private fun setupRecyclerViews() {
        binding?.listRecyclerView?.isNestedScrollingEnabled = false
        topAdapter = SectionIndexAdapter(binding?.listRecyclerView,this)
        // A span count of 1 with horizontal orientation gives a single scrolling row.
        binding?.listRecyclerView?.layoutManager = GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false)
        binding?.listRecyclerView?.adapter = topAdapter

        binding?.recyclerView?.isNestedScrollingEnabled = false
        bottomAdapter = SectionIndexAdapter(binding?.recyclerView,this)
        binding?.recyclerView?.layoutManager = GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false)
        binding?.recyclerView?.adapter = bottomAdapter
    }

    private fun bindObservers() {
        binding?.feature?.also {vm ->
            bindVisibility(this,vm.loading,binding?.refreshProgressBar)
            observe(this,vm.tipItems) {
                it?.let(::refreshTopList)
            }
            observe(this,vm.featureItems) {
                it?.let(::refreshBottomList)
            }

            observe(this,vm.finishList) {
                it?.let(::renderFinishState)
            }
        }

        // Any event hides the banner, whatever its value.
        featureViewModel.getEvents().observe(viewLifecycleOwner, Observer {
            binding?.bannerLayout?.visibility = View.GONE
        })

        // Feeds the same renderer as finishList, so either source can redraw the section.
        shareViewModel.lines.observe(viewLifecycleOwner, Observer {
            it?.let(::renderFinishState)
        })


        // Hides the progress section and clears the loading flag on top-list feature items,
        // undoing what renderFinishState set.
        statusViewModel.proceedEvent.observe(viewLifecycleOwner,Observer {
            binding?.contentContainer?.visibility = View.INVISIBLE
            topAdapter?.items?.forEach {
                if(it is ProFeatureViewModel) it.setLoading(false)
            }
        })

        // Each result reloads data, which flows back through the observers above.
        statusViewModel.resultEvent.observe(viewLifecycleOwner,Observer {
            binding?.feature?.loadData()
        })
    }

    private fun onBackClick(view : View){
        dismiss()
    }

    private fun onVipClick(view: View?){
        MainApplication.mainScreen?.showDeleteDialog()
    }

    private fun onShareClick(view : View){
        Intent().also { share ->
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, ShareTextBuilder().getInviteShareText())
            share.type = "text/plain"
            startActivity(share)
        }
    }

    private fun refreshBottomList(data: List<ViewModel>){
        // Contents are replaced wholesale and the whole list redrawn; nothing happens if the
        // adapter is not set up yet.
        bottomAdapter?.let {adapter ->
            adapter.items.clear()
            adapter.items.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    private fun refreshTopList(data: List<ViewModel>){
        topAdapter?.let {adapter ->
            adapter.items.clear()
            adapter.items.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    private fun renderFinishState(isFinishList: List<String>){
        // Both sections start hidden, and each branch below shows at most one of them.
        binding?.toolLayout?.visibility = View.INVISIBLE
        binding?.contentContainer?.visibility = View.INVISIBLE
        if(UserTypeUtil.canShowFunding()){
            // A null feature or flag is not equal to false, so it falls to the else branch.
            if (binding?.feature?.sent1DayTrial == false) {
                binding?.toolLayout?.visibility = View.VISIBLE
                binding?.toolLayout?.setOnClickListener(::onFundingClick)
            }
            else{
                // Continues only when sentTrial is exactly false; true or null leaves both
                // sections hidden.
                if(binding?.feature?.sentTrial != false)return
                // Progress is counted against every TipType value, so with 4 types and 3 finished
                // keys the bar shows 3 of 4.
                val size = MissionViewModel.TipType.values().size
                var finishVideoCount = 0
                topAdapter?.items?.forEach { item ->
                    if (item is ProFeatureViewModel) {
                        // Finished items get loading = true; items whose key is absent keep their
                        // current flag.
                        if (isFinishList.contains(item.proFeatureKey)) {
                            item.setLoading(true)
                            finishVideoCount += 1
                        }
                    }
                }
                binding?.progressBar?.apply {
                    max = size
                    progress = finishVideoCount
                }
                // Double division, then truncation: 3 of 4 gives 75 and 2 of 3 gives 66.
                binding?.feature?.updateProgressText((finishVideoCount.toDouble()/ size.toDouble() * 100).toInt())
                binding?.contentContainer?.visibility = View.VISIBLE
                // The listener captures the counts from this render, so a click is judged against
                // them until the next render replaces it.
                binding?.contentContainer?.setOnClickListener { onFinishVideoClick(size,finishVideoCount,it)  }
            }
        }
        else{
            // Non-funding users get the share action, bound to the fallback handler.
            binding?.actionLayout?.visibility = View.VISIBLE
            binding?.actionLayout?.setOnClickListener(::onShareFallbackClick)
        }
    }

    private fun onShareFallbackClick(view: View){
        Intent().also { share ->
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, ShareTextBuilder().getInviteShareText())
            share.type = "text/plain"
            startActivity(share)
        }
    }

    private fun onFinishVideoClick(i : Int,finishVideoCount : Int, view: View?){
        // Only when every tip type is finished does the click call hideLoading; otherwise a toast
        // is shown.
        if(i == finishVideoCount){
            MainApplication.mainScreen?.hideLoading()
        }else{
            MainApplication.mainScreen?.showToast("觀看所有PRO影片，才能領取體驗券哦")
        }
    }

    private fun onFundingClick(view: View?){
        MainApplication.mainScreen?.hideEmptyState()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment through its own transaction; an IllegalStateException is caught and
        // ignored, and the dialog is then not shown.
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e : IllegalStateException){

        }
    }
}
