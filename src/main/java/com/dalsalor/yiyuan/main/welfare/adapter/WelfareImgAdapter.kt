/*
 * Binds a list of image-URL strings into image tiles for an add-image grid and passes taps on each
 * tile's parts to one optional listener. createBinding inflates the item layout, and convert sets
 * each tile's selected state and image. Click handlers read the holder's adapter position when the
 * tap happens, not when the item is bound. With no listener set, taps are ignored.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBinding
import com.qlbs.youxiaofu.R

import java.util.ArrayList

class WelfareImgAdapter(imgData: ArrayList<String>) : MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemWelfareAddImgBinding>>(imgData) {

    /**
     * Stays null until setListener is called; each click lambda reads it at tap time, so a
     * listener set after binding still receives events.
     */
    private var listener: OnImageClickListener? = null

    fun setListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemWelfareAddImgBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
    }


    /**
     * An empty item binds with selected false; the literal "uploading" shows the loading
     * drawable in place of a URL.
     */
    override fun convert(holder: MVVMBaseViewHolder<ItemWelfareAddImgBinding>, item: String) {
        if (item.isNotEmpty()) {
            holder.binding.setSelected(true)
            // 上传中的图片显示加载图
            if (item == "uploading") {
                holder.binding.roundImage.setImageResource(R.drawable.ic_loading)
            } else {
                holder.binding.setImageUrl(item)
            }
        } else {
            holder.binding.setSelected(false)
        }

        holder.binding.roundImage.setOnClickListener {
            listener?.onImageClick(holder.adapterPosition)
        }

        // The badge reports no position because onAddClick takes none, unlike the image and corner
        // taps.
        holder.binding.badgeImage.setOnClickListener {
            listener?.onAddClick()
        }

        holder.binding.cornerImage.setOnClickListener {
            listener?.onDeleteClick(holder.adapterPosition)
        }
    }

    interface OnImageClickListener {
        fun onImageClick(pos: Int)

        fun onAddClick()

        fun onDeleteClick(pos: Int)
    }
}
