package com.ixrevan.sns.core.presentation.base.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A list's adapter whose [items] change through [setItems], by the differences that [createDiffCallback] finds. */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<Any>()

    abstract fun createDiffCallback(oldItems: ArrayList<Any>, newItems: List<Any>): DiffUtil.Callback

    fun setItems(newItems: List<Any>) {
        val oldItems = ArrayList(items)
        val diff = DiffUtil.calculateDiff(createDiffCallback(oldItems, newItems))
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bind(items[position], position)
    }
}

/** A list item's holder that shows an item in its view. */
abstract class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: Any, position: Int)
}
