// Stand-in for the GarleRix backend's personality tests (api/personality/questions and
// api/personality/score, served by GarleRixServer): a few questions per test, each option counting
// for one trait, and the scoring of the answers given.
package stubs

import com.google.gson.JsonObject

/**
 * A test whose traits fall into [groups] (MBTI: four pairs; Big Five, Enneagram: one group each),
 * each trait a name and what it means. An option's value is the index of the trait it counts for,
 * over all groups in order.
 */
class PersonalityQuiz(
    val title: String,
    val subtitle: String,
    val groups: List<List<Pair<String, String>>>,
    val questions: List<Pair<String, List<Pair<String, Int>>>>,
) {
    private val traits = groups.flatten()

    fun questionsReply() = mapOf(
        "info" to mapOf("title" to title, "subtitle" to subtitle, "question_count" to questions.size),
        "questions" to questions.mapIndexed { i, (text, options) ->
            mapOf("id" to i + 1, "text" to text, "question_type" to "choice",
                "options" to options.map { (label, trait) -> mapOf("label" to label, "value" to trait) })
        },
    )

    /**
     * The result of test [type]: [answers] maps question ids to the values picked. A trait scores
     * the share, in per cent, of the answered questions offering it in which it was picked; each
     * group's best trait (the first on a tie) makes up the result.
     */
    fun score(type: String, answers: JsonObject): Map<String, Any> {
        val offered = IntArray(traits.size)
        val picked = IntArray(traits.size)
        questions.forEachIndexed { i, (_, options) ->
            val value = answers.get("${i + 1}")?.takeIf { !it.isJsonNull }?.asInt ?: return@forEachIndexed
            if (options.none { it.second == value }) return@forEachIndexed
            options.forEach { offered[it.second]++ }
            picked[value]++
        }
        val scores = traits.indices.filter { offered[it] > 0 }.associate { traits[it].first to 100.0 * picked[it] / offered[it] }
        val best = groups.map { group -> group.maxBy { scores[it.first] ?: -1.0 } }
        val name = best.joinToString("") { it.first }
        val identity = best.joinToString(" · ") { it.second }
        return mapOf("type" to type, "name" to name, "identity" to identity, "scores" to scores,
            "summary" to "我的${title}结果是 $name（$identity）。各项得分：" +
                scores.entries.joinToString("，") { "${it.key} ${it.value.toInt()}" } + "。")
    }

    companion object {
        /** The quizzes by agent id. */
        val QUIZZES = mapOf(
            "mbti" to PersonalityQuiz("MBTI", "四个维度看你的性格类型",
                listOf(listOf("E" to "外向", "I" to "内向"), listOf("S" to "实感", "N" to "直觉"),
                    listOf("T" to "思考", "F" to "情感"), listOf("J" to "判断", "P" to "感知")),
                listOf("周末你更愿意：" to listOf("约朋友聚会" to 0, "一个人待着充电" to 1),
                    "了解新事物时你更看重：" to listOf("具体的事实和细节" to 2, "背后的可能和联想" to 3),
                    "做决定时你更依据：" to listOf("逻辑和利弊" to 4, "感受和人际关系" to 5),
                    "出门旅行你会：" to listOf("提前排好行程" to 6, "走到哪算哪" to 7))),
            "big5" to PersonalityQuiz("大五人格", "五个特质里你最突出的一个",
                listOf(listOf("开放性" to "好奇、爱尝试新事物", "尽责性" to "自律、做事有条理", "外向性" to "热情、喜欢与人相处",
                    "宜人性" to "友善、乐于合作", "神经质" to "敏感、情绪起伏较大")),
                listOf("空闲的一天你会：" to listOf("去没去过的地方看看" to 0, "把待办清单做完" to 1, "约一群人出去玩" to 2),
                    "朋友和你意见不同时：" to listOf("先听听对方怎么想" to 3, "心里反复琢磨好几天" to 4),
                    "工作中你最在意：" to listOf("有新鲜的挑战" to 0, "按时高质量完成" to 1, "和同事相处融洽" to 3),
                    "压力大的时候你会：" to listOf("找朋友聊聊天" to 2, "焦虑得睡不好" to 4))),
            "ennea" to PersonalityQuiz("九型人格", "九种类型里最像你的一种",
                listOf(listOf("1 号完美型" to "讲原则、追求做对", "2 号助人型" to "热心、在意被需要", "3 号成就型" to "目标明确、重视成功",
                    "4 号自我型" to "感受丰富、追求独特", "5 号理智型" to "爱思考、重视独立", "6 号忠诚型" to "谨慎、重视安全感",
                    "7 号活跃型" to "乐观、爱新鲜体验", "8 号领袖型" to "果断、保护身边的人", "9 号和平型" to "随和、避免冲突")),
                listOf("别人最常说你：" to listOf("认真较真" to 0, "热心肠" to 1, "很能干" to 2, "有个性" to 3),
                    "你最怕的是：" to listOf("一无所知" to 4, "失去依靠" to 5, "无聊乏味" to 6, "被人控制" to 7),
                    "和别人起争执时你会：" to listOf("坚持对的做法" to 0, "先照顾对方情绪" to 1, "讲道理说服对方" to 7, "退一步算了" to 8))),
        )
    }
}
