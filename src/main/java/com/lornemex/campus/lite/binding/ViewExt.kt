/*
 * Provides view extension helpers for images, tint, text and visibility, several of which treat 0
 * or null as leave-unchanged.
 */
package com.lornemex.campus.lite.binding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.lornemex.campus.lite.R

fun ImageView.setTint(color: Int) {
    // A color of 0 is skipped, so any existing tint stays.
    if (color != 0) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }
}

fun ImageView.setImageRes(res: Int) {
    setImageResource(res)
}

fun ImageView.setImageOrDefault(bitmap: Bitmap?) {
    if (bitmap == null) {
        // A null bitmap falls back to the app icon.
        setImageResource(R.mipmap.app_icon)
    } else {
        setImageBitmap(bitmap)
    }
}

fun TextView.setTextValue(text: CharSequence?) {
    this.text = text
}

fun ImageView.setImageBitmapIfNotNull(bitmap: Bitmap?) {
    // Unlike setImageOrDefault, a null bitmap keeps the current image.
    bitmap?.let { setImageBitmap(it) }
}

fun TextView.setTextColorRes(color: Int) {
    if (color != 0) {
        // color goes straight to setTextColor as a color value; 0 leaves the current color.
        setTextColor(color)
    }
}

fun setVisible(view: View, visible: Boolean) {
    // GONE frees the view's layout space, unlike INVISIBLE.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
