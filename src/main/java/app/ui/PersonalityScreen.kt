/*
 * Runs a personality test as a small state machine kept in remembered state. The questions load
 * once per test type, each pick stores an option value under its question id, and a complete set
 * of answers triggers scoring, after which the result card replaces the questions.
 * AgentCategoryScreen is the entry point for callers holding a Composer. ResultItem opens its own
 * restart group so it can recompose on its own. Retaking clears both the answers and the result,
 * which brings the questions back.
 */
@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.call
import app.creation.DispatchAction
import app.main.AccountViewModel
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.PQuestionsResponse
import com.garlerix.acc.data.PResult
import com.garlerix.acc.data.runApi
import functions.ClickAction
import functions.NavActions
import runtime.ComposeHelpers

/**
 * The personality test a "test" agent opens from the home grid: the questions of test [category]
 * (the agent's id) with their options, each pick through DispatchAction kind 8; once every question
 * is answered the server scores the answers, the result is kept in app.personalityResult (sent
 * along with every chat) and shown by ResultItem, whose action hands it to [onSelect]. A load or
 * scoring failure shows the server's message; [onBack] returns to the home.
 */
fun AgentCategoryScreen(changed: Int, onBack: Function0<*>, onSelect: Function1<*, *>, composer: Composer, category: String, app: AccountViewModel) =
    composer.call { PersonalityTest(category, app, onBack, onSelect) }

/**
 * The unchecked cast is the one applied to onSelect when building the NavActions that forwards to
 * it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun PersonalityTest(type: String, app: AccountViewModel, onBack: Function0<*>, onSelect: Function1<*, *>) {
    val test = remember { mutableStateOf<PQuestionsResponse?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Maps question id to the chosen option value. A re-pick overwrites the same key, so the map's
    // size is the number of questions answered.
    val answers = remember { mutableStateMapOf<Int, Int?>() }
    val result = remember { mutableStateOf<PResult?>(null) }
    // Remembered per onSelect, so ResultItem receives a NavActions object that stays the same
    // until the callback changes.
    val send = remember(onSelect) { object : NavActions { override fun invoke(p1: Any?): Any? = (onSelect as (Any?) -> Any?)(p1) } }
    // Clearing the answers drops the count to 0, which re-runs the scoring effect, but it returns
    // early. Clearing the result brings the questions back.
    val retake = remember { object : ClickAction { override fun invoke(): Any? { answers.clear(); result.value = null; return Unit } } }
    val questions = test.value?.questions.orEmpty()
    // Loads once per type. On failure the test stays null, so no questions show and only the error
    // text appears.
    LaunchedEffect(type) {
        runApi { Api.service.personalityQuestions(type) }
            .onSuccess { test.value = it }.onFailure { error.value = "题目加载失败：${it.message}" }
    }
    // Keyed on the answer count, so scoring starts only once every question has an answer. With 12
    // questions, 11 answers return early, and the 12th pick re-runs the effect and sends the
    // answers. Integer question ids become string keys in the request map.
    LaunchedEffect(answers.size) {
        if (questions.isEmpty() || answers.size < questions.size) return@LaunchedEffect
        runApi { Api.service.personalityScore(mapOf("type" to type, "answers" to answers.mapKeys { it.key.toString() })) }
            .onSuccess { r ->
                result.value = r.result
                // Stored as a plain map on the shared view model. A null result in the response
                // sets it to null.
                app.personalityResult.value = r.result?.let {
                    mapOf("type" to it.type, "name" to it.name, "identity" to it.identity, "scores" to it.scores, "summary" to it.summary)
                }
            }
            .onFailure { error.value = "评分失败：${it.message}" }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack() }) { Text("返回") }
            // The title falls back from the loaded test's title to the agent's name, and then to
            // the raw type string.
            Text(test.value?.info?.title ?: app.findAgent(type)?.name ?: type, style = MaterialTheme.typography.titleMedium)
        }
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            // An error shows above the content and stays set, even after a later success.
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            test.value?.info?.let { Text("${it.subtitle} · 共 ${it.questionCount} 题") }
            val shown = result.value
            if (shown != null) {
                // The result card replaces the question list. ResultItem is called with the
                // current composer and changed flags 0.
                ResultItem(shown, retake, send, currentComposer, 0)
            } else {
                questions.forEachIndexed { i, q ->
                    val pick: (Int?) -> Unit = { answers[q.id] = it }
                    Text("${i + 1}. ${q.text}", Modifier.padding(top = 12.dp))
                    q.options.forEach { option ->
                        Row(Modifier.fillMaxWidth().clickable { DispatchAction(pick, 8, option).invoke() }) {
                            // The RadioButton has no click handler of its own; the whole row is
                            // clickable, so a tap anywhere on the row picks the option.
                            RadioButton(selected = answers[q.id] == option.value, onClick = null)
                            Text(option.label, Modifier.padding(top = 12.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * A test's result: its name, identity, scores and summary; the action sends the result on to
 * [onSend] as text through DispatchAction kind 7, [onClick] takes the test again.
 */
fun ResultItem(result: PResult, onClick: ClickAction, onSend: NavActions, composer: Composer, changed: Int) {
    // Opens a restart group under a fixed key, so this card can recompose without its caller.
    val restarted = composer.startRestartGroup(-1716447012)
    restarted.call {
        Card(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(result.name, style = MaterialTheme.typography.headlineSmall)
                Text(result.identity)
                // Each trait is listed with its score through toInt, so a fractional score shows
                // without its fraction.
                result.scores.forEach { (trait, score) -> Text("$trait  ${score.toInt()}", style = MaterialTheme.typography.bodySmall) }
                Text(result.summary, Modifier.padding(vertical = 8.dp))
                // The whole result is passed to DispatchAction kind 7 together with onSend.
                Button(onClick = { DispatchAction(onSend, 7, result).invoke() }) { Text("获取成长建议") }
                TextButton(onClick = { onClick.invoke() }) { Text("重新测试") }
            }
        }
    }
    // endRestartGroup returns null when nothing inside needs recomposition. Otherwise the scope
    // re-calls ResultItem with the same arguments, the new composer, and the changed flags ORed
    // with 1 and passed through updateChangedFlags.
    restarted.endRestartGroup()?.updateScope { next, _ -> ResultItem(result, onClick, onSend, next, ComposeHelpers.updateChangedFlags(changed or 1)) }
}
