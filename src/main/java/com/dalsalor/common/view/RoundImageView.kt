/*
 * Clips the image view to a rounded rectangle through an outline provider, so everything it draws
 * is cut to the rounded corners.
 */
package com.dalsalor.common.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/**
 * 圆角图片：按圆角矩形裁剪内容
 */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    init {
        // 6 dp in pixels, for example 12 px at density 2.0. It is computed once, so later size
        // changes keep the same corner radius.
        val radius = 6 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this flag the outline only shapes the shadow and the content is not clipped.
        clipToOutline = true
    }
}
