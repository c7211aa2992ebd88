/*
 * Plays a video id passed as an argument in a full-screen dialog. setupPlayer shows a randomly
 * chosen loading image, then adds a player listener to youtubePlayerView. When its onReady runs,
 * it swaps the image for the player view and loads the id. If the id is one of
 * MissionViewModel.TipType's video ids, a 15-second CountDownTimer starts; when it ends, it sends
 * an UpdateProFinishBean through ServiceFactory and puts the returned finish list into the
 * activity-shared DisplayFeatureShareViewModel. onDestroyView cancels that timer.
 */
package com.lornemex.campus.lite.main

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.YoutubeVideoDialogBinding
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.main.act.feature.DisplayFeatureShareViewModel
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.model.api.request.UpdateProFinishBean
import com.lornemex.campus.lite.model.api.response.ProFinishResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 播放YOUTUBE影片
 */
class VideoDialogFragment : DialogFragment() {
    private var binding: YoutubeVideoDialogBinding? = null
    /**
     * Activity-scoped, so other fragments sharing DisplayFeatureShareViewModel see the finish list
     * written after a mission video.
     */
    private val viewModel: DisplayFeatureShareViewModel by sharedViewModel()
    private lateinit var youtubeDialog : Dialog
    /**
     * Stays null unless a mission video starts the countdown, and is kept so onDestroyView can
     * cancel the pending report.
     */
    private var timer: CountDownTimer? = null

    companion object {
        /**
         * The id is stored under "youtubeId", the key that onReady reads back.
         */
        fun newInstance(youtubeId: String) = VideoDialogFragment().apply {
            arguments = Bundle().apply {
                putString("youtubeId", youtubeId)
            }
        }
    }

    private fun setupPlayer() {
        // Picks 1, 2 or 3 with equal chance; the else branch only completes the when over Int and
        // cannot be reached with this list.
        val random = listOf(1, 2, 3).random()
        binding?.loadingImage?.setImageResource(
            when(random) {
                1 -> R.drawable.loading1
                2 -> R.drawable.loading2
                3 -> R.drawable.loading3
                else -> R.drawable.loading1
            }
        )

        binding?.youtubePlayerView?.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // With no id, the loading image stays visible and the player view stays as the
                // layout defines it.
                val ytId = arguments?.getString("youtubeId")
                if (ytId != null) {
                    binding?.loadingImage?.visibility = View.GONE
                    binding?.youtubePlayerView?.visibility = View.VISIBLE
                    youTubePlayer.loadVideo(ytId, 0f)
                    // 任務影片播放滿15秒後回報完成
                    if (MissionViewModel.TipType.values()
                            .mapNotNull { it.videoId }
                            .toSet()
                            .contains(ytId)) {
                        // Reached only when ytId equals a non-null videoId of some TipType,
                        // because null ids are dropped before the set is built; onFinish fires
                        // 15000 ms after start, and the 1000 ms ticks do nothing.
                        timer = object : CountDownTimer(15000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}

                            override fun onFinish() {
                                // If the fragment is no longer attached when the countdown ends,
                                // context is null and no report is sent.
                                context?.let {
                                    // distinctId falls back to
                                    // Analytics.UtmParam.src_distinct_id.value when
                                    // MainApplication's call yields null, and platform is taken
                                    // from the device info map, using 1 when that entry is absent.
                                    val proRequest =
                                        UpdateProFinishBean(
                                            track_id = UserTypeUtil.getTrackId(),
                                            distinct_id = MainApplication.instance.mixpanelApi?.distinctId
                                                ?: Analytics.UtmParam.src_distinct_id.value,
                                            platform = Analytics.instance.getDeviceInfo()[Analytics.DeviceInfoKey.platform]?.toInt() ?: 1,
                                            youtube_id = ytId
                                        )
                                    // A new ServiceFactory is built from the current context for
                                    // each report.
                                    ServiceFactory(it).createMissionRepository().updateProFinish(
                                        proRequest,
                                        object : ResultCallback<ProFinishResponse> {
                                            override fun onSuccess(response: ProFinishResponse?) {
                                                response?.apply {
                                                    // A null finishList is published as an empty list,
                                                    // so observers always receive a non-null list, while
                                                    // a null response leaves the shared value unchanged.
                                                    viewModel.lines.value = this.finishList ?: ArrayList()
                                                }
                                            }

                                            override fun onError(t: Throwable) {
                                            }

                                            override fun onStatus(status: Int, message: String?, isSuccess: Boolean) {
                                            }

                                        }
                                    )
                                }
                            }

                        }

                        timer?.start()
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = YoutubeVideoDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Canceling here stops a pending onFinish, so no report is sent for a dialog whose view is
        // gone.
        timer?.cancel()
        binding?.youtubePlayerView?.release()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        youtubeDialog = Dialog(requireContext(), R.style.customDialog)
        youtubeDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // The window is sized to fill the screen and given the dialogFragmentAnim animations
        // before the dialog is returned.
        youtubeDialog.window?.setWindowAnimations(R.style.dialogFragmentAnim)
        return youtubeDialog
    }
}
