/*
 * Shows category strings in a RecyclerView and keeps exactly one row highlighted. A row tap moves
 * the selected index, rebinds the old and new rows, and then passes the position to the caller's
 * callback. The highlight itself comes from setting the text view's selected state during binding.
 */
package com.belvetec.ang.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvetec.ang.R

class CategoryAdapter(
        private val data: List<String>,
                      private val onClick: (Int)-> Unit
) : RecyclerView.Adapter<CategoryAdapter.VH>() {


    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private var selected = 0

    inner class VH(v: View) : RecyclerView.ViewHolder(v) {
        val tv: TextView = v.findViewById(R.id.tv_category)

        init {
            itemView.setOnClickListener {
                // NO_POSITION is returned while a row is being removed or not yet laid out, and
                // such taps are ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    select(pos)
                    onClick(pos)
                }
            }
        }
    }

    /**
     * Public, so callers can move the highlight without a tap, and in that case onClick is not
     * called. For example, moving from 2 to 5 rebinds rows 2 and 5.
     */
    fun select(pos: Int) {
        val prev = selected
        selected = pos
        notifyItemChanged(prev)
        notifyItemChanged(selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category, parent, false)
        return VH(v)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.tv.text = data[position]
        // 用 state_selected 控制变色
        holder.tv.isSelected = position == selected
    }
}
