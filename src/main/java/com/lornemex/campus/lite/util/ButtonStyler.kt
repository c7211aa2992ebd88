/*
 * Recolors button drawables from shared style colors: styleButton applies a text and background
 * pair chosen by style, and applyShadowColors gives seven layered strokes the shadow hue at
 * falling alpha and width, then fills the solid layer with the caller's color. Colors come from a
 * newly constructed MainStyleShareViewModel on each call.
 */
package com.lornemex.campus.lite.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.MainStyleShareViewModel

object ButtonStyler {
    enum class ButtonStyle {
        Primary,
        Plain,
        Danger
    }

    /** 根据样式设置按钮文字颜色和背景色 */
    fun styleButton(bt: Button, mode: ButtonStyle) {
        val viewModel = MainStyleShareViewModel()
        val (textColor: Int, bgColor: Int) =
            when (mode) {
                ButtonStyle.Plain -> Pair(viewModel.globalSecondTextColor, viewModel.transparentBlueColor)
                ButtonStyle.Primary -> Pair(viewModel.globalButtonTextColor, viewModel.globalButtonBackgroundColor)
                ButtonStyle.Danger -> Pair(viewModel.whiteColor, viewModel.globalRedColor)
            }

        // Text color always changes, but the background is recolored only if it is a
        // GradientDrawable; a LayerDrawable or null background keeps its color.
        bt.setTextColor(textColor)
        (bt.background as? GradientDrawable)?.setColor(bgColor)
    }

    /** 设置按钮阴影颜色 */
    fun applyShadowColors(view: View, solidColor: Int) {
        val drawable = view.background

        // Anything other than a LayerDrawable, including null, is ignored, so neither shadow nor
        // solid color changes.
        if (drawable is LayerDrawable) {
            val viewModel = MainStyleShareViewModel()
            // 边框宽度：3，3，3，3，2，2，1
            val layerDrawable = drawable

            // 设置阴影颜色和透明渐变
            val item1 = layerDrawable.findDrawableByLayerId(R.id.shadow_item1)
            // findDrawableByLayerId returns null for an absent id, which fails the type check, so
            // each missing or non-gradient layer is skipped on its own.
            if (item1 is GradientDrawable) {
                // globalShadowHex must be six hex digits: prefixed with alpha 12 it forms
                // #12RRGGBB, which parseColor reads as ARGB; any other length makes parseColor
                // throw IllegalArgumentException.
                val insideShadowPathColor = Color.parseColor(String.format("#12%s", viewModel.globalShadowHex))
                item1.setStroke(3, insideShadowPathColor)
            }

            // 设置阴影颜色和透明渐变
            val item2 = layerDrawable.findDrawableByLayerId(R.id.shadow_item2)
            if (item2 is GradientDrawable) {
                val insideShadowPathColor = Color.parseColor(String.format("#10%s", viewModel.globalShadowHex))
                item2.setStroke(3, insideShadowPathColor)
            }

            val item3 = layerDrawable.findDrawableByLayerId(R.id.shadow_item3)
            if (item3 is GradientDrawable) {
                val insideShadowPathColor = Color.parseColor(String.format("#08%s", viewModel.globalShadowHex))
                item3.setStroke(3, insideShadowPathColor)
            }

            val item4 = layerDrawable.findDrawableByLayerId(R.id.shadow_item4)
            if (item4 is GradientDrawable) {
                val insideShadowPathColor = Color.parseColor(String.format("#06%s", viewModel.globalShadowHex))
                item4.setStroke(3, insideShadowPathColor)
            }

            val item5 = layerDrawable.findDrawableByLayerId(R.id.shadow_item5)
            if (item5 is GradientDrawable) {
                val insideShadowPathColor = Color.parseColor(String.format("#04%s", viewModel.globalShadowHex))
                item5.setStroke(2, insideShadowPathColor)
            }

            val item6 = layerDrawable.findDrawableByLayerId(R.id.shadow_item6)
            if (item6 is GradientDrawable) {
                val insideShadowPathColor = Color.parseColor(String.format("#02%s", viewModel.globalShadowHex))
                item6.setStroke(2, insideShadowPathColor)
            }

            val item7 = layerDrawable.findDrawableByLayerId(R.id.shadow_item7)
            if (item7 is GradientDrawable) {
                val insideShadowPathColor = Color.parseColor(String.format("#01%s", viewModel.globalShadowHex))
                // The faintest alpha and thinnest stroke land on the last layer, so the shadow
                // fades from item1 to item7.
                item7.setStroke(1, insideShadowPathColor)
            }

            // The solid layer takes the caller's color unchanged; it is the only layer not tied to
            // the shadow hue.
            val solid = layerDrawable.findDrawableByLayerId(R.id.solid_item)
            if (solid is GradientDrawable) {
                solid.setColor(solidColor)
            }
        }
    }


}
