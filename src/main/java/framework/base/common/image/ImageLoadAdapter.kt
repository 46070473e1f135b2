/*
 * Loads a URL into an ImageView with Glide, showing one drawable both while loading and on
 * failure. Glide.with(view) ties the request to the view's lifecycle.
 */
package framework.base.common.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoadAdapter {

    /**
     * 加载网络图片，加载前与失败时显示 placeholder；没有地址时不改动图片
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }
}
