/*
 * Horizontal title bar built in code: a back label, a title that takes all leftover width, and two
 * labels on the right. Each click goes to the one OnTitleListener. The property initialisers run
 * in declaration order before init, and each addText call appends its view as it runs, so the
 * children are always back, title, right 1, right 2.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 标题栏：左侧返回，中间标题，右侧两个文字按钮
 */
class TitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTitleListener {
        fun onClickBack()

        fun onClickRight1()

        fun onClickRight2()
    }

    private val backText = addText("返回", 0f)
    private val titleText = addText("", 1f).apply {
        gravity = Gravity.CENTER
        textSize = 17f
    }
    private val rightTexts = arrayOf(addText("", 0f), addText("", 0f))
    /**
     * Clicks that happen before setOnTitleListener is called do nothing, because the listener is
     * still null.
     */
    private var listener: OnTitleListener? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        backText.setOnClickListener { listener?.onClickBack() }
        rightTexts[0].setOnClickListener { listener?.onClickRight1() }
        rightTexts[1].setOnClickListener { listener?.onClickRight2() }
    }

    private fun addText(text: String, weight: Float): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(Color.parseColor("#333333"))
        // 12 dp of side padding, for example 36 px at density 3.0.
        val padding = (12 * resources.displayMetrics.density).toInt()
        view.setPadding(padding, 0, padding, 0)
        // A weighted view gets width 0 so that its weight alone sets its size. The title, with
        // weight 1, fills whatever the wrap-content labels leave over.
        addView(view, LayoutParams(if (weight > 0) 0 else LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight))
        return view
    }

    fun setTitleText(title: String) {
        titleText.text = title
    }

    /**
     * @param index 0 为右侧第一个按钮，1 为第二个
     */
    fun setRightText(index: Int, text: String) {
        // Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        rightTexts[index].text = text
    }

    fun setRightTextColor(color: Int) {
        rightTexts.forEach { it.setTextColor(color) }
    }

    fun setOnTitleListener(listener: OnTitleListener) {
        this.listener = listener
    }
}
