/*
 * Resolves color resources without a Context at the call site, using the application context that
 * App stores at start-up. A call before that throws UninitializedPropertyAccessException.
 */
package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ResExpFun {

    /** The application, set when it starts. */
    lateinit var context: Context

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
