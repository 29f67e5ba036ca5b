/*
 * Shows one list of apps under two tabs: a category tab that shows a category column and filters a
 * fixed nine-entry list by the chosen category, and a hot tab that hides the column and shows the
 * whole list. The chosen category index is kept in currentCategoryPos, so switching back to the
 * category tab restores the same choice. Each time the list changes, a new HotAppAdapter is built
 * from a freshly ranked copy, so ranks always run from 1 to n within what is shown.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.R

class HotAppActivity : BaseActivity() {

    private lateinit var rvCategory: RecyclerView
    private lateinit var rvList: RecyclerView
    private lateinit var rgTabs: RadioGroup
    private lateinit var rbCategory: RadioButton
    private lateinit var rbHot: RadioButton

    /**
     * Index into categories that is shared by the category click callback and both tab branches,
     * so it must stay within 0 until categories.size.
     */
    private var currentCategoryPos = 0

    private val hotList = listOf(
        HotApp(1, R.mipmap.ic_pornhub, "Pornhub", "全球最大的成人视频分享网站>>"),
        HotApp(2, R.mipmap.ic_tiktok, "TikTok", "抖音海外版，在这里看各国帅哥小姐姐的短视频>>"),
        HotApp(3, R.mipmap.ic_youtube, "YouTube", "全球视频平台，随时看最热门视频>>"),
        HotApp(4, R.mipmap.ic_twitter, "Twitter", "全球首选社交媒体，了解世界动态>>"),
        HotApp(5, R.mipmap.ic_instagram, "Instagram", "分享生活点滴，探索世界美好>>"),
        HotApp(6, R.mipmap.ic_manga, "哔咔漫画", "每日更新分类漫画，绅士必备>>"),
        HotApp(7, R.mipmap.ic_google, "谷歌", "全球最大搜索引擎>>"),
        HotApp(8, R.mipmap.ic_pixiv, "Pixiv", "日本最火的二次元插画社区>>"),
        HotApp(9, R.mipmap.ic_telegram, "Telegram", "看海外朋友动态，保持联系更快>>")
    )

    private val categories = listOf("A I", "视频", "动漫", "成人", "新闻", "社交", "游戏", "币圈", "购物", "商务", "其他")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_apps)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        rvCategory = findViewById(R.id.rv_category)
        rvList = findViewById(R.id.rv_list)
        rgTabs = findViewById(R.id.rg_tabs)
        rbCategory = findViewById(R.id.rb_category)
        rbHot = findViewById(R.id.rb_hot)

        rvCategory.layoutManager = LinearLayoutManager(this)
        rvList.layoutManager = LinearLayoutManager(this)

        // The callback gets a position that indexes categories, stores it for later tab switches,
        // and replaces the list adapter rather than updating the old one.
        val catAdapter = CategoryAdapter(categories) { pos ->
            currentCategoryPos = pos
            rvList.adapter = HotAppAdapter(listForCategory(categories[pos]))
        }
        rvCategory.adapter = catAdapter

        // 初始状态
        rbCategory.isChecked = true
        rvCategory.visibility = View.VISIBLE
        // Starts from the stored position, 0 on first launch, so the column and the list begin on
        // the same category.
        catAdapter.select(currentCategoryPos)
        rvList.adapter = HotAppAdapter(listForCategory(categories[currentCategoryPos]))

        rgTabs.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_category -> {
                    rvCategory.visibility = View.VISIBLE
                    catAdapter.select(currentCategoryPos)
                    rvList.adapter = HotAppAdapter(listForCategory(categories[currentCategoryPos]))
                }
                else -> {
                    rvCategory.visibility = View.GONE
                    // On the hot tab, ranks are renumbered by list order, so the third entry gets
                    // rank 3.
                    rvList.adapter = HotAppAdapter(hotList.mapIndexed { i, a -> a.copy(rank = i + 1) })
                }
            }
        }
    }

    // 根据分类过滤出不同的应用子集，并重新编排名次
    private fun listForCategory(cat: String): List<HotApp> {
        // Spaces are removed so that the label "A I" matches the key "AI" below.
        val key = cat.trim().replace(" ", "")
        // Entries are matched by display name, so renaming an entry in hotList drops it from its
        // category without any error.
        val filtered = when (key) {
            "视频" -> hotList.filter { it.name in listOf("YouTube", "TikTok") }
            "动漫" -> hotList.filter { it.name in listOf("哔咔漫画", "Pixiv") }
            "社交" -> hotList.filter { it.name in listOf("Twitter", "Instagram", "Telegram") }
            "成人" -> hotList.filter { it.name == "Pornhub" }
            "新闻", "游戏", "商务", "币圈", "购物", "其他", "AI" -> hotList.filter { it.name == "谷歌" }
            else -> hotList
        }
        // An unlisted label falls to the else branch and yields the whole list, and a filter that
        // matches nothing also falls back to the whole list. For example, "社交" keeps three
        // entries, ranked 1, 2 and 3 in hotList order.
        return (if (filtered.isEmpty()) hotList else filtered).mapIndexed { i, a -> a.copy(rank = i + 1) }
    }
}
