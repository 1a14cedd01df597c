package com.ixrevan.sns.core.presentation.base.adapter.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A line of [height] pixels in [color] under each item but the last, inset by [start] and [end]. */
class ListSeparatorDecoration(
    private val start: Float,
    private val end: Float,
    private val height: Float,
    color: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height.toInt())
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            canvas.drawRect(start, child.bottom.toFloat(), parent.width - end, child.bottom + height, paint)
        }
    }
}
