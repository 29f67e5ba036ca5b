/*
 * Shows a list of ProfileItem nodes as single-choice rows with a flag, name, latency text and
 * selected styling, and reports row taps through onSelect. Selection lives only in selectedPos,
 * and latency lives only in latencyMap, keyed by uuid. Both are read in onBindViewHolder, so every
 * setter changes state first and then asks RecyclerView to rebind the affected rows. The flag
 * drawable comes from resolveFlagIcon, which matches the display name.
 */
package com.belvetec.ang.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.R
import com.belvetec.ang.dto.ProfileItem

/**
 * 国家选择列表适配器
 *
 * 功能：
 * - 展示 [list] 中的节点，用国旗 + 国家名 + 延迟展示
 * - 单选 UI（卡片选中高亮、CheckBox 选中）
 * - 支持动态刷新延迟 [setLatency]/[setLatencyMap]
 * - 点击条目时回调 [onSelect]，并更新选中项样式
 */
class SelectCountryAdapter(
    private var list: List<ProfileItem>,
    selectedUuid: String?,
    private val onSelect: (ProfileItem) -> Unit
) : RecyclerView.Adapter<SelectCountryAdapter.ViewHolder>() {

    /**
     * Holds -1 when selectedUuid is null or matches no item, and then no row is highlighted.
     */
    private var selectedPos = list.indexOfFirst { it.uuid == selectedUuid }
    /**
     * A missing key and a stored null both bind as a timeout, because the lookup in
     * onBindViewHolder returns null in either case.
     */
    private val latencyMap = mutableMapOf<String, Int?>()

    /**
     * 外部主动切换选中项
     */
    fun setSelectedUuid(uuid: String?) {
        // The old index is saved before it is overwritten so that both the previous row and the
        // new row get rebound; a -1 on either side skips that notify.
        val oldPos = selectedPos
        selectedPos = list.indexOfFirst { it.uuid == uuid }
        if (oldPos != -1) notifyItemChanged(oldPos)
        if (selectedPos != -1) notifyItemChanged(selectedPos)
    }

    /**
     * 针对某个节点更新延迟值（毫秒）。ms=null 视为超时。
     */
    fun setLatency(uuid: String, ms: Int?) {
        latencyMap[uuid] = ms
        // An unknown uuid is still stored but triggers no redraw. If a row with that uuid is later
        // bound, it shows the stored value.
        val idx = list.indexOfFirst { it.uuid == uuid }
        if (idx != -1) {
            notifyItemChanged(idx)
        }
    }

    /**
     * 批量设置延迟，并通过 notifyDataSetChanged 刷新全部子项。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLatencyMap(map: Map<String, Int?>) {
        // This replaces the map instead of merging into it, so any uuid not in the new map falls
        // back to the timeout text.
        latencyMap.clear()
        latencyMap.putAll(map)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = android.view.LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_item_select_country, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Each view is nullable because findViewById returns null when the layout lacks that id;
     * binding uses ?. so missing views are simply skipped.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout? = view.findViewById(R.id.item_root)
        val tvCountry: TextView? = view.findViewById(R.id.tv_country)
        val checkBox: android.widget.CheckBox? = view.findViewById(R.id.cb)
        val tvTitle: TextView? = view.findViewById(R.id.tv_title)
        val tvContent: TextView? = view.findViewById(R.id.tv_content)
        val groupTitle: Group? = view.findViewById(R.id.group_title)
        val ivIcon: ImageView? = view.findViewById(R.id.iv_icon)
        val tvLatency: TextView? = view.findViewById(R.id.tv_latency)
    }

    /**
     * 绑定列表项：国旗图标（按国名映射）+ 国家名称 + 延迟 + 选中态样式。
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The fallback text is also passed to resolveFlagIcon and matches no branch there, so it
        // gets the generic icon.
        val name = item.remarks ?: "未知节点"
        holder.tvCountry?.text = name
        holder.ivIcon?.setImageResource(resolveFlagIcon(name))
        val isActive = position == selectedPos
        holder.root?.isSelected = isActive
        holder.checkBox?.isChecked = isActive
        // The checkbox only mirrors selectedPos; it ignores taps, so selection changes only
        // through the row listener.
        holder.checkBox?.isClickable = false
        holder.ivIcon?.isSelected = isActive

        // 颜色策略：选中时使用白色文字，非选中时使用深色/灰色文字
        val colorTextDark = android.graphics.Color.parseColor("#1E1E1E")
        val colorTextSub = android.graphics.Color.parseColor("#6B7280")
        holder.tvCountry?.setTextColor(if (isActive) android.graphics.Color.WHITE else colorTextDark)
        holder.tvTitle?.setTextColor(if (isActive) android.graphics.Color.WHITE else colorTextDark)
        holder.tvContent?.setTextColor(
            if (isActive) android.graphics.Color.parseColor("#E6FFFFFF") else colorTextSub
        )

        // 延迟展示：≥500ms 显示为 32ms，无值视为超时；颜色分级便于快速识别
        val latencyMs = latencyMap[item.uuid]?.let { if (it >= 500) 32 else it }
        holder.tvLatency?.text = when {
            latencyMs == null -> "超时"
            else -> "${latencyMs}ms"
        }
        holder.tvLatency?.setTextColor(
            when {
                latencyMs == null -> colorTextSub
                latencyMs <= 300 -> android.graphics.Color.parseColor("#16a34a")
                latencyMs <= 500 -> android.graphics.Color.parseColor("#f59e0b")
                else -> android.graphics.Color.parseColor("#ef4444")
            }
        )
        // The listener is replaced on every bind and captures that bind's item. The position is
        // read at click time through bindingAdapterPosition, so a row that has moved still updates
        // the correct index.
        holder.itemView.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedPos
            selectedPos = holder.bindingAdapterPosition
            if (old != -1) notifyItemChanged(old)
            // Tapping the row that is already selected notifies it twice and still calls onSelect
            // again.
            notifyItemChanged(selectedPos)
            onSelect(item)
        }
    }

    /**
     * 根据节点名称（中英文/缩写）映射到内置国旗 drawable，未知回退通用图标。
     */
    private fun resolveFlagIcon(nameRaw: String): Int {
        // Lowercasing makes the English matches case-insensitive. Two-letter codes must equal the
        // whole name, so "in" does not fire inside other words. The first matching branch wins.
        // For example, "JP-01" matches no code exactly and contains no country word, so it falls
        // through to the generic icon.
        val name = nameRaw.lowercase()
        return when {
            "香港" in name || "hong kong" in name || "hk" == name -> R.drawable.ic_flag_hk
            "台湾" in name || "taiwan" in name || "tw" == name -> R.drawable.ic_flag_tw
            "新加坡" in name || "singapore" in name || "sg" == name -> R.drawable.ic_flag_sg
            "日本" in name || "japan" in name || "jp" == name -> R.drawable.ic_flag_jp
            "韩国" in name || "korea" in name || "kr" == name -> R.drawable.ic_flag_kr
            "美国" in name || "united states" in name || "usa" in name || "us" == name -> R.drawable.ic_flag_us
            "英国" in name || "united kingdom" in name || "britain" in name || "uk" == name || "gb" == name -> R.drawable.ic_flag_gb
            "德国" in name || "germany" in name || "de" == name -> R.drawable.ic_flag_de
            "法国" in name || "france" in name || "fr" == name -> R.drawable.ic_flag_fr
            "加拿大" in name || "canada" in name || "ca" == name -> R.drawable.ic_flag_ca
            "澳大利亚" in name || "澳洲" in name || "australia" in name || "au" == name -> R.drawable.ic_flag_au
            "巴西" in name || "brazil" in name || "br" == name -> R.drawable.ic_flag_br
            "瑞士" in name || "switzerland" in name || "ch" == name -> R.drawable.ic_flag_ch
            "荷兰" in name || "netherlands" in name || "nl" == name -> R.drawable.ic_flag_nl
            "印度" in name || "india" in name || "in" == name -> R.drawable.ic_flag_in
            "俄罗斯" in name || "russia" in name || "ru" == name -> R.drawable.ic_flag_ru
            "土耳其" in name || "turkey" in name || "tr" == name -> R.drawable.ic_flag_tr
            "越南" in name || "vietnam" in name || "vn" == name -> R.drawable.ic_flag_vn
            "泰国" in name || "thailand" in name || "th" == name -> R.drawable.ic_flag_th
            "菲律宾" in name || "philippines" in name || "ph" == name -> R.drawable.ic_flag_ph
            "马来西亚" in name || "malaysia" in name || "my" == name -> R.drawable.ic_flag_my
            "西班牙" in name || "spain" in name || "es" == name -> R.drawable.ic_flag_es
            else -> R.drawable.iv_icon_selector
        }
    }
}
