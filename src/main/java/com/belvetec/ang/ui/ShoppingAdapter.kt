/*
 * Renders plan cards in a RecyclerView. Each card is styled by its Tier and has up to three
 * benefit chips and up to four billing-cycle cells. The selection is a plan id plus a cycle key,
 * and callers set both from outside. Binding compares each cell against that pair to choose the on
 * or off style. Tapping a cell only reports the card and option through onCycleSelected. Changing
 * the selection fields and rebinding are left to the caller. updateData replaces the whole list
 * and redraws every row.
 */
package com.belvetec.ang.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.R
import com.belvetec.ang.ui.ShoppingActivity.CycleOption
import com.belvetec.ang.ui.ShoppingActivity.PlanCard
import com.belvetec.ang.ui.ShoppingActivity.Tier

public class ShoppingAdapter(
    private var cards: List<PlanCard>,
    private val onCycleSelected: (PlanCard, CycleOption) -> Unit
) : RecyclerView.Adapter<ShoppingAdapter.VH>() {

    /**
     * Changing these fields does not notify the adapter, so cells change their highlight only
     * after the rows are rebound, for example through updateData.
     */
    var selectedPlanId: Int = -1
    var selectedCycleKey: String = ""

    /**
     * Each row's views are looked up once, when the row is inflated. Index i in cyCells,
     * cyDurations, cyPrices and cySaves always refers to the same cycle cell.
     */
    public class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {val clCard: ConstraintLayout = itemView.findViewById(R.id.cl_card)
        val tvTierName: TextView = itemView.findViewById(R.id.tv_tier_name)
        val tvTierTag: TextView = itemView.findViewById(R.id.tv_tier_tag)
        val tvRibbon: TextView = itemView.findViewById(R.id.tv_ribbon)
        /**
         * There are exactly three chips, so any benefit points after the third are never shown.
         */
        val benes = listOf(
            itemView.findViewById<TextView>(R.id.tv_bene1),
            itemView.findViewById<TextView>(R.id.tv_bene2),
            itemView.findViewById<TextView>(R.id.tv_bene3)
        )
        /**
         * There are four cells, so entries in card.cycles past index 3 are not displayed.
         */
        val cyCells = listOf(
            itemView.findViewById<ConstraintLayout>(R.id.cy1),
            itemView.findViewById<ConstraintLayout>(R.id.cy2),
            itemView.findViewById<ConstraintLayout>(R.id.cy3),
            itemView.findViewById<ConstraintLayout>(R.id.cy4)

        )
        val cyDurations = listOf(
            itemView.findViewById<TextView>(R.id.cy1_duration),
            itemView.findViewById<TextView>(R.id.cy2_duration),
            itemView.findViewById<TextView>(R.id.cy3_duration),
            itemView.findViewById<TextView>(R.id.cy4_duration)
        )

        val cyPrices = listOf(
            itemView.findViewById<TextView>(R.id.cy1_price),
            itemView.findViewById<TextView>(R.id.cy2_price),
            itemView.findViewById<TextView>(R.id.cy3_price),
            itemView.findViewById<TextView>(R.id.cy4_price)
        )
        val cySaves = listOf(
            itemView.findViewById<TextView>(R.id.cy1_save),
            itemView.findViewById<TextView>(R.id.cy2_save),
            itemView.findViewById<TextView>(R.id.cy3_save),
            itemView.findViewById<TextView>(R.id.cy4_save)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.custom_item_shopping, parent, false)
        return VH(v)
    }

    override fun getItemCount(): Int = cards.size

    /**
     * notifyDataSetChanged rebinds every visible row, which also reapplies the current selection
     * fields.
     */
    fun updateData(newCards: List<PlanCard>) {
        cards = newCards
        notifyDataSetChanged()
    }


    /**
     * Each branch sets every styled property, so a recycled holder keeps no colours, backgrounds
     * or visibility from the card it showed before.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val card = cards[position]

        // 卡片背景 & 顶部板角（白金）
        when (card.tier) {
            // The ribbon is shown only for PLATINUM, and the other tiers hide it again on reuse.
            Tier.PLATINUM -> {
                holder.clCard.setBackgroundResource(R.drawable.bg_tier_platinum)
                holder.tvTierName.setTextColor(Color.WHITE)
                holder.tvTierTag.setBackgroundResource(R.drawable.bg_tag_plat)
                holder.tvTierTag.setTextColor(Color.WHITE)
                holder.tvRibbon.isVisible = true
            }
            Tier.GOLD -> {
                holder.clCard.setBackgroundResource(R.drawable.bg_tier_gold)
                holder.tvTierName.setTextColor(0xFF92600A.toInt())
                holder.tvTierTag.setBackgroundResource(R.drawable.bg_tag_gold)
                holder.tvTierTag.setTextColor(0xFFD97706.toInt())
                holder.tvRibbon.isVisible = false
            }
            Tier.STANDARD -> {
                holder.clCard.setBackgroundResource(R.drawable.bg_tier_std)
                holder.tvTierName.setTextColor(0xFF171B22.toInt())
                holder.tvTierTag.setBackgroundResource(R.drawable.bg_tag_std)
                holder.tvTierTag.setTextColor(0xFF5B6472.toInt())
                holder.tvRibbon.isVisible = false
            }
        }

        // 套餐名 & 轻量标签
        holder.tvTierName.text = card.name
        // The tag joins the non-zero parts. transferGb 100 with deviceLimit 3 gives "100G · 3设备",
        // a device limit alone gives "3设备", and two zeros give empty text.
        holder.tvTierTag.text = buildString {
            if (card.transferGb > 0) append("${card.transferGb}G")
            if (card.deviceLimit > 0) {
                if (isNotEmpty()) append(" · ")
                append("${card.deviceLimit}设备")
            }
        }

        // 要点：用前三条填充；不足的隐藏
        val pts = mutableListOf<String>()
        // Points fill in a fixed order: transfer, then devices, then content. With both counts at
        // zero and non-blank content, the content goes into the first chip.
        if (card.transferGb > 0) pts += "${card.transferGb}G 高速流量"
        if (card.deviceLimit > 0) pts += "${card.deviceLimit} 台设备同时在线"
        if (card.content.isNotBlank()) pts += card.content // 也允许在内容字段里直接给文案

        // Unused chips become GONE through isVisible=false, so the chip row closes up.
        holder.benes.forEachIndexed { i, tv ->
            if (i < pts.size) {
                tv.isVisible = true
                tv.text = pts[i]
                // chips 颜色随档位
                when(card.tier){
                    Tier.PLATINUM -> { tv.setBackgroundResource(R.drawable.bg_chip_plat); tv.setTextColor(0xFFDBEAFE.toInt()) }
                    Tier.GOLD      -> { tv.setBackgroundResource(R.drawable.bg_chip_gold); tv.setTextColor(0xFF92600A.toInt()) }
                    Tier.STANDARD  -> { tv.setBackgroundResource(R.drawable.bg_chip_std); tv.setTextColor(0xFF5B6472.toInt()) }
                }
            } else tv.isVisible = false
        }

        holder.cyCells.forEachIndexed { i, cell ->
            val cyOpt = card.cycles.getOrNull(i)
            if (cyOpt == null) {
                // INVISIBLE keeps the cell's space so the remaining cells stay in place. The
                // listener is cleared so a reused cell cannot report an option from a previous
                // card.
                cell.visibility = View.INVISIBLE
                cell.setOnClickListener(null)
            } else {
                cell.isVisible = true
                // The cycle key "year_price" replaces durationLabel with a fixed label.
                holder.cyDurations[i].text = if (cyOpt.cycleKey == "year_price") "年付 · 最划算" else cyOpt.durationLabel
                // 价格文本
                holder.cyPrices[i].text = String.format("¥%.2f", cyOpt.priceYuan)

                // 省钱标签
                if (cyOpt.savePercent != null) {
                    // A non-null savePercent shows a tag, for example 15 gives "省15%". A null
                    // value hides the tag again on reuse.
                    holder.cySaves[i].isVisible = true
                    holder.cySaves[i].text = "省${cyOpt.savePercent}%"
                } else {
                    holder.cySaves[i].isVisible = false
                }

                // Both the plan id and the cycle key must match, so a card that shares the same
                // cycle key with the selected plan stays unhighlighted.
                val isSelected = card.planId == selectedPlanId && cyOpt.cycleKey == selectedCycleKey

                // 背景 & 文字随档位与选中态
                when (card.tier) {
                    Tier.PLATINUM -> {
                        cell.setBackgroundResource(
                            if (isSelected) R.drawable.bg_cycle_plat_on else R.drawable.bg_cycle_plat
                        )
                        holder.cyDurations[i].setTextColor(
                            if (isSelected) 0xFF7DD3FC.toInt() else 0xFFCBD5E1.toInt()
                        )
                        holder.cyPrices[i].setTextColor(Color.WHITE) // 白金文字用白色
                    }
                    Tier.GOLD -> {
                        cell.setBackgroundResource(
                            if (isSelected) R.drawable.bg_cycle_gold_on else R.drawable.bg_cycle_gold
                        )
                        holder.cyDurations[i].setTextColor(
                            if (isSelected) 0xFF92600A.toInt() else 0xFF5B6472.toInt()
                        )
                        holder.cyPrices[i].setTextColor(0xFF92600A.toInt())
                    }
                    Tier.STANDARD -> {
                        cell.setBackgroundResource(
                            if (isSelected) R.drawable.bg_cycle_std_on else R.drawable.bg_cycle_std
                        )
                        holder.cyDurations[i].setTextColor(
                            if (isSelected) 0xFF075985.toInt() else 0xFF5B6472.toInt()
                        )
                        holder.cyPrices[i].setTextColor(0xFF171B22.toInt())
                    }
                }

                // The lambda captures this bind's card and option, and the next bind replaces it.
                cell.setOnClickListener {
                    onCycleSelected(card, cyOpt)
                }
            }
        }
    }
}
