/*
 * Adapter base whose rows come from the ViewBinding that createBinding returns rather than from a
 * layout id, which is why 0 is passed as the layout. Each holder keeps that binding for the row.
 */
package com.dalsalor.yiyuan.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 列表项由 [createBinding] 创建的 ViewBinding 承载的 Adapter
 */
abstract class MVVMBaseQuickAdapter<T, VH : MVVMBaseViewHolder<*>>(data: MutableList<T>) :
    BaseQuickAdapter<T, VH>(0, data) {

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    /**
     * Every holder built here is a plain MVVMBaseViewHolder. The cast is unchecked, so VH must be
     * MVVMBaseViewHolder itself and not a subclass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        MVVMBaseViewHolder(createBinding(parent)) as VH
}

open class MVVMBaseViewHolder<B : ViewBinding>(@JvmField val binding: B) : BaseViewHolder(binding.root)
