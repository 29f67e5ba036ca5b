/*
 * Binds ranked HotApp entries to item rows and opens a web address when a row is tapped. The
 * adapter keeps the list it was given and never changes it, so the activity shows new data by
 * installing a new adapter. Each row's text and icon come from its entry, and the address comes
 * from its name.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.R

class HotAppAdapter(private val data: List<HotApp>) :
    RecyclerView.Adapter<HotAppAdapter.HotAppViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotAppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_app, parent, false)
        return HotAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: HotAppViewHolder, position: Int) {
        // The rank shown is the one stored in the entry by the activity's copy, not the row
        // position.
        val item = data[position]
        holder.tvRank.text = item.rank.toString()
        holder.ivIcon.setImageResource(item.iconRes)
        holder.tvName.text = item.name
        holder.tvDesc.text = item.desc

        // 点击后在浏览器中打开对应网站
        holder.itemView.setOnClickListener {
            // The address is chosen by display name, so a name without a branch gives null and the
            // tap does nothing.
            val url = when (item.name) {
                "Pornhub" -> "https://cn.pornhub.com/"
                "TikTok" -> "https://www.tiktok.com/"
                "YouTube" -> "https://www.youtube.com/"
                "Twitter" -> "https://x.com/"
                "Instagram" -> "https://www.instagram.com/"
                "哔咔漫画" -> "https://manhuabika.com/"
                "谷歌" -> "https://google.com/"
                "Pixiv" -> "https://pixiv.net/"
                "Telegram" -> "https://telegram.org/"
                else -> null
            }
            url?.let {
                // The row's own context launches an ACTION_VIEW intent, which lets the system pick
                // an app that can open the address.
                holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Looks up the four child views once per holder, so binding only sets their values.
     */
    class HotAppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvRank: TextView = view.findViewById(R.id.tv_rank)
        val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvDesc: TextView = view.findViewById(R.id.tv_desc)
    }
}
