/*
 * Shows one image, whose URL arrives in the argument Bundle under "imageUrl", in a full-screen
 * Dialog with a transparent background. newInstance packs the URL and sets it as the arguments.
 * onViewCreated then calls loadImage, which sets up the swipe layout, shows the progress view and
 * passes a Picasso Target to Picasso.get().load(url).into(...). The target's onBitmapFailed and
 * onBitmapLoaded hide the progress view again and then either show a toast or set the bitmap.
 * binding is set in onCreateView and cleared in onDestroyView, so every
 * view access goes through ?. and does nothing once binding is cleared.
 */
package com.lornemex.campus.lite.main

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.ImagePreviewDialogBinding
import com.liuguangqiang.swipeback.SwipeBackLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ImagePreviewDialogFragment : DialogFragment() {
    companion object Factory {
        fun newInstance(imageUrl: String) =
            ImagePreviewDialogFragment().apply {
                val bundle = Bundle()
                // The key must match the getString in loadImage; if it does not, loadImage returns
                // before the progress view appears.
                bundle.putString("imageUrl", imageUrl)
                arguments = bundle
            }
    }

    private var binding: ImagePreviewDialogBinding? = null
    private var imageTarget: Target? = null
    /**
     * Assigned only in onCreateDialog; reading it before onCreateDialog runs throws UninitializedPropertyAccessException.
     */
    private lateinit var imgurPreviewDialog: Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImagePreviewDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Target callbacks that arrive after this find binding null and leave the views alone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        imgurPreviewDialog = Dialog(requireContext(), R.style.customDialog)
        imgurPreviewDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // MATCH_PARENT in both directions, with the transparent background set above, makes the
        // dialog fill the window.
        imgurPreviewDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imgurPreviewDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        return imgurPreviewDialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // An IllegalStateException from beginTransaction(), add() or commitAllowingStateLoss() is
            // caught and not rethrown, so show
            // returns normally and the caller learns nothing of it.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    private fun loadImage() {
        // The finish listener calls dismiss() on this fragment. It is set before the argument checks
        // below, so it exists even when no image is loaded.
        binding?.swipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.swipeBackLayout?.setOnFinishListener {
            this@ImagePreviewDialogFragment.dismiss()
        }
        // With no arguments or no imageUrl, this returns before the progress view is made visible.
        val bundle = arguments ?: return
        val imageUrl = bundle.getString("imageUrl") ?: return
        binding?.progress?.visibility = View.VISIBLE
        val target =
            object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    binding?.progress?.visibility = View.GONE
                    // The progress view is hidden either way; the toast is skipped when mainScreen
                    // is null.
                    MainApplication.instance.mainScreen?.showToast("圖片預覽失敗")
                }

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    binding?.progress?.visibility = View.GONE
                    // A null bitmap leaves the image view unchanged, and the progress view is
                    // already hidden.
                    bitmap?.let {
                        binding?.imagePreview?.setImageBitmap(it)
                    }
                }
            }
        imageTarget = target
        Picasso.get().load(imageUrl).into(target)
    }
}
