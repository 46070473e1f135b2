/*
 * Base for the app's activities. onCreate runs initViewProperty before initData, so a subclass
 * builds its views before it loads anything. A flag can also turn off the transition animation
 * when this activity opens another one.
 */
package com.dalsalor.yiyuan.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

/**
 * 页面基类：onCreate 中先配置视图，再加载数据
 */
abstract class BaseActivity : Activity() {

    private var forbidStartActivityAnimation = false

    abstract fun initViewProperty()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewProperty()
        initData()
    }

    fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 为 true 时打开其他页面不播放切换动画
     */
    fun setForbidStartActivityAnimation(forbid: Boolean) {
        forbidStartActivityAnimation = forbid
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        // overridePendingTransition takes effect only when called right after the start call, and
        // 0, 0 means no animation in either direction. Plain startActivity calls also pass through
        // this override.
        if (forbidStartActivityAnimation) overridePendingTransition(0, 0)
    }
}
