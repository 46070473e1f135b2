/*
 * Full-screen viewer that shows one image, chosen by position from a list of URLs, on a black
 * background; a tap closes it. start writes the two extras that onCreate reads.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 查看大图，点击关闭
 */
class ImageReaderActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list becomes an empty one, so nothing loads.
        val urls = intent.getStringArrayListExtra("urls") ?: arrayListOf()
        val position = intent.getIntExtra("position", 0)
        val image = ImageView(this)
        image.setBackgroundColor(Color.BLACK)
        image.setOnClickListener { finish() }
        setContentView(image)
        // A position out of range, for example 3 with two URLs, leaves the black view empty
        // instead of throwing.
        if (position in urls.indices) Glide.with(this).load(urls[position]).into(image)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, position: Int, urls: ArrayList<String>) {
            val intent = Intent(activity, ImageReaderActivity::class.java)
            intent.putExtra("position", position)
            intent.putStringArrayListExtra("urls", urls)
            activity.startActivity(intent)
        }
    }
}
