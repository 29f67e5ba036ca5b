/*
 * Lays out one agent's chat as a header, a message list, a suggestion row and an input row, all
 * driven by an AgentViewModel scoped to that agent. The screen itself holds only the input text,
 * the listening flag and the callback that receives recognised speech. The speech recogniser lives
 * for as long as this composition and is destroyed when the screen leaves. Sending, file analysis
 * and the opening prompt are handed to the chat helpers, which receive the view model or the input
 * state.
 */
package app.ui

import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.account.ProfileActionHandler
import app.chat.AgentViewModel
import app.chat.InitialMessageSender
import app.chat.MessageItemRenderer
import app.chat.SpeechRecognitionListener
import app.chat.SuggestionItemRenderer
import app.chat.scrollToLatest
import app.creation.DispatchAction
import app.main.AccountViewModel
import com.garlerix.acc.data.AgentConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The chat with one agent, joined from the chat pieces: the opening [prompt] sent once by
 * InitialMessageSender, the messages drawn by MessageItemRenderer (copy, rewrite, regenerate), the
 * suggestions by SuggestionItemRenderer, a picked file read and analysed by FileAttachmentLoader
 * (through ProfileActionHandler kind 1), voice input through SpeechRecognitionListener, and send
 * through DispatchAction kind 1, which submits the input and clears it.
 */
@Composable
fun AgentScreen(agent: AgentConfig, app: AccountViewModel, prompt: String?, onBack: () -> Unit) {
    // The key "agent:" + id gives each agent its own view model in the owner's store. Reopening
    // agent a1 reuses the one keyed "agent:a1" together with its session, while a different agent
    // gets a fresh one built by the factory.
    val vm: AgentViewModel = viewModel(key = "agent:" + agent.id, factory = viewModelFactory { initializer { AgentViewModel(agent, app) } })
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // Passed as a state object to DispatchAction, not as a string, so that the send action can
    // clear the field after submitting.
    val input = remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val messages = vm.session.messages
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(vm) { (InitialMessageSender(null, prompt, vm) as suspend CoroutineScope.() -> Unit)(this) }
    // Restarts whenever a message is added or the loading flag flips, so the list follows the
    // newest message and the thinking line.
    LaunchedEffect(messages.size, vm.loading.value) { scrollToLatest(vm, listState) }

    // Voice input: the recogniser's listener reports the end of listening and hands the text to
    // the callback held in pendingText, which fills the input.
    val listening = remember { mutableStateOf(false) }
    // Kept in state so SpeechDialogs.startListening receives the current callback. The callback
    // casts the recognised text to String, so any other value throws ClassCastException.
    val pendingText = remember { mutableStateOf<Any?>(object : (Any?) -> Any? {
        override fun invoke(text: Any?): Any? { input.value = text as String; return Unit }
    }) }
    // Created once per composition with the current context. The DisposableEffect below attaches
    // its listener and destroys it on dispose, so nothing may use it after the screen leaves.
    val recognizer = remember { SpeechRecognizer.createSpeechRecognizer(context) }
    DisposableEffect(recognizer) {
        // The listener receives the listening-flag setter, the pending-text holder and the
        // context. The setter casts its argument to Boolean.
        recognizer.setRecognitionListener(SpeechRecognitionListener(object : (Any?) -> Any? {
            override fun invoke(on: Any?): Any? { listening.value = on as Boolean; return Unit }
        }, pendingText, context))
        onDispose { recognizer.destroy() }
    }
    // GetContent yields a nullable Uri. The result, including null when the user cancels, goes to
    // ProfileActionHandler kind 1.
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        ProfileActionHandler(scope, context, vm, 1).invoke(uri)
    }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text(agent.icon + " " + agent.name, style = MaterialTheme.typography.titleMedium)
        }
        // The messages are a plain list: the list is rebuilt whenever their count or the loading
        // state changes, so a reply that arrives shows.
        key(messages.size, vm.loading.value) {
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp), state = listState) {
            // The greeting appears only while there are no messages and the agent has a non-empty
            // greeting, so it disappears as soon as the first message arrives.
            if (messages.isEmpty() && agent.greeting.isNotEmpty()) item { ChatComponents.MessageBubble(agent.greeting) }
            // One renderer is built per list build. It is invoked for each index with the item
            // scope, the current composer and changed flags 0.
            val renderer = MessageItemRenderer(messages, vm)
            items(messages.size) { renderer.invoke(this, it, currentComposer, 0) }
            // The thinking line shows while loading until the last message comes from the
            // assistant. For example, after the user sends a message it is shown, and once an
            // assistant message starts arriving it is hidden.
            if (vm.isLoading() && messages.lastOrNull()?.role != "assistant") item { Text("思考中…") }
            vm.error.value?.let { item { Text("❌ $it", color = MaterialTheme.colorScheme.error) } }
        }
        }
        val suggestions = SuggestionItemRenderer(vm)
        LazyRow(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
            // The suggestion row is sized from the current suggestions list and rebuilt as that
            // state changes.
            items(vm.suggestions.value.size) { suggestions.invoke(this, it, currentComposer, 0) }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { pickFile.launch("*/*") }) { Text("📎") }
            // The flag is set before the recogniser starts, so the label switches at once. After
            // this point only the listener's callback can change it back.
            TextButton(onClick = {
                listening.value = true
                SpeechDialogs.startListening(recognizer, pendingText.value)
            }) { Text(if (listening.value) "聆听中" else "🎤") }
            TextField(input.value, { input.value = it }, Modifier.weight(1f), placeholder = { Text("输入消息") })
            // Focus leaves the text field before the input is submitted through DispatchAction
            // kind 1.
            TextButton(onClick = {
                focusManager.clearFocus()
                DispatchAction(vm, 1, input).invoke()
            }) { Text("发送") }
        }
    }
}
