/*
 * Holds the display state for one notice row built from an InfoConfig. That state is a title, a
 * message cut to at most 15 characters, and a thumbnail that Picasso downloads and that gets
 * rounded corners before it is posted to LiveData. The download starts in init, so the thumbnail
 * can arrive after the row is bound, and observers must cope with no value at first. A tap goes
 * through openLink, which hands the config's link to the callback the creator supplied.
 */
package com.lornemex.campus.lite.main.mine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class NoticeItemViewModel(
    private val infoConfig: InfoConfig,
    val openLinkByWebView: (link: String) -> Unit
) : ViewModel() {

    val title = infoConfig.title
    /**
     * Holds the raw msg, or an empty string when it is null; init may shorten it, which is why the
     * setter is private.
     */
    var message: String = infoConfig.msg ?: ""
        private set

    /**
     * Draws a filled rounded rectangle the size of the source onto a transparent ARGB_8888 bitmap,
     * then draws the source over it; round is the corner radius in pixels on both axes.
     */
    private fun cropRoundCorners(bitmap: Bitmap, round: Float): Bitmap {
        val roundBitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(roundBitmap)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, round, round, paint)
        // Set only after the mask is drawn with the same paint, because SRC_IN keeps source pixels
        // only where the mask already has alpha, which clips the corners.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return roundBitmap
    }

    val thumbnail = MutableLiveData<Bitmap>()

    val visible = MutableLiveData(true)
    private var imageTarget: Target? = null

    init {
        // A 20-character msg keeps characters 0 to 14, while one of 15 characters or fewer stays
        // as it is.
        if (message.length > 15) {
            message = message.substring(0, 15)
        }
        try {
            // With no imageURL nothing loads and thumbnail stays unset.
            infoConfig.imageURL?.run {
                Picasso.get().load(this).into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        if (bitmap != null) {
                            thumbnail.value = cropRoundCorners(bitmap, 60f)
                        }
                    }

                    // Failure is ignored, so a failed download leaves thumbnail empty.
                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    }
                }.also { imageTarget = it })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openLink() {
        // A null link makes the tap do nothing.
        infoConfig.link?.run {
            openLinkByWebView(this)
        }
    }
}
