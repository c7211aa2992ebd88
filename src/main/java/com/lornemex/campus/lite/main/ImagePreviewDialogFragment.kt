/*
 * Shows one image, whose URL arrives in the argument Bundle under "imageUrl", in a full-screen
 * Dialog with a transparent background. newInstance packs the URL and hands the Bundle to K1. a1
 * then calls loadImage, which sets up the swipe layout, shows the progress view and passes a c0
 * target to t.h().k(url).e(...). The target's b and c callbacks hide the progress view again and
 * then either show a toast or set the bitmap. binding is set in F0 and cleared in I0, so every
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
import androidx.fragment.app.d_2
import androidx.fragment.app.m
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.ImagePreviewDialogBinding
import com.liuguangqiang.swipeback.SwipeBackLayout
import com.squareup.picasso.c0
import com.squareup.picasso.t

class ImagePreviewDialogFragment : d_2() {
    companion object Factory {
        fun newInstance(imageUrl: String) =
            ImagePreviewDialogFragment().apply {
                val bundle = Bundle()
                // The key must match the getString in loadImage; if it does not, loadImage returns
                // before the progress view appears.
                bundle.putString("imageUrl", imageUrl)
                K1(bundle)
            }
    }

    private var binding: ImagePreviewDialogBinding? = null
    /**
     * Assigned only in h2; reading it before h2 runs throws UninitializedPropertyAccessException.
     */
    private lateinit var imgurPreviewDialog: Dialog

    override fun F0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImagePreviewDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun I0() {
        super.I0()
        // Target callbacks that arrive after this find binding null and leave the views alone.
        binding = null
    }

    override fun a1(view: View, savedInstanceState: Bundle?) {
        super.a1(view, savedInstanceState)
        loadImage()
    }

    override fun h2(savedInstanceState: Bundle?): Dialog {
        imgurPreviewDialog = Dialog(C1(), R.style.customDialog)
        imgurPreviewDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // MATCH_PARENT in both directions, with the transparent background set above, makes the
        // dialog fill the window.
        imgurPreviewDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imgurPreviewDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        return imgurPreviewDialog
    }

    override fun o2(manager: m, tag: String?) {
        try {
            val ft = manager.m()
            // An IllegalStateException from m(), e() or j() is caught and not rethrown, so o2
            // returns normally and the caller learns nothing of it.
            ft.e(this, tag)
            ft.j()
        } catch (e: IllegalStateException) {
        }
    }

    private fun loadImage() {
        // The finish listener calls d2() on this fragment. It is set before the argument checks
        // below, so it exists even when no image is loaded.
        binding?.swipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.swipeBackLayout?.setOnFinishListener {
            this@ImagePreviewDialogFragment.d2()
        }
        // With no arguments or no imageUrl, this returns before the progress view is made visible.
        val bundle = y() ?: return
        val imageUrl = bundle.getString("imageUrl") ?: return
        binding?.progress?.visibility = View.VISIBLE
        val target =
            object : c0 {
                override fun a(placeHolderDrawable: Drawable?) {
                }

                override fun b(e: Exception?, errorDrawable: Drawable?) {
                    binding?.progress?.visibility = View.GONE
                    // The progress view is hidden either way; the toast is skipped when mainScreen
                    // is null.
                    MainApplication.instance.mainScreen?.showToast("圖片預覽失敗")
                }

                override fun c(bitmap: Bitmap?, from: t.e_2?) {
                    binding?.progress?.visibility = View.GONE
                    // A null bitmap leaves the image view unchanged, and the progress view is
                    // already hidden.
                    bitmap?.let {
                        binding?.imagePreview?.setImageBitmap(it)
                    }
                }
            }
        t.h().k(imageUrl).e(target)
    }
}
