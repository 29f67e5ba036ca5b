/*
 * Runs one image or video generation task. start submits the prompt, then the same coroutine polls
 * the task status every three seconds. It publishes each step into state as GeneratingState,
 * ProgressState, CompletedState or FailedState. While the state is generating or in progress,
 * start ignores new calls. Credits are refreshed through repo only when the server reports
 * completed or failed, and onCleared cancels the job.
 */
package app.creation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.AccountViewModel
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GenerationViewModel(val repo: AccountViewModel) : ViewModel(), StateHolder {

    @JvmField val state: MutableState<GenerationState> = mutableStateOf(IdleState)

    @JvmField var job: Job? = null

    fun setState(s: GenerationState) { state.value = s }

    /**
     * Submit generation request. If a task is already in progress, this is a no-op.
     */
    fun start(prompt: String, isVideo: Boolean) {
        // Guard: do not submit if already generating or running
        val cur = state.value
        // Completed and failed states let a new start go ahead, so a finished task can be followed
        // by another one.
        if (cur is GeneratingState || cur is ProgressState) return
        // Set before launching, so a second call made during submission is already blocked.
        setState(GeneratingState)

        job = viewModelScope.launch {
            val submitResult = runApi {
                if (isVideo) Api.service.submitVideo(mapOf("prompt" to prompt))
                else Api.service.submitImage(mapOf("prompt" to prompt))
            }
            // onFailure is inline, so return@launch ends the coroutine before any polling starts.
            submitResult.onFailure { e ->
                setState(FailedState(e.message ?: "提交失败"))
                return@launch
            }
            // The failure branch has already returned, so a value is present here. Its task id is
            // what the status endpoints take.
            val taskId = submitResult.getOrNull()!!.task
            pollStatus(taskId, isVideo)
        }
    }

    private suspend fun pollStatus(taskId: String, isVideo: Boolean) {
        val startTime = System.currentTimeMillis()
        // 提示文案（此处未使用）
        val phases = listOf(
            "画面构图越大胆，效果越惊艳",
            "加上「电影感」「胶片颗粒」质感更高级",
            "写实风试试加入相机参数：50mm f/1.4",
            "视频镜头描述越具体，动作越流畅",
        )

        // Measured before the first query, so the first ProgressState normally reports 0 seconds.
        var elapsed = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        var result = runApi {
            if (isVideo) Api.service.videoStatus(taskId)
            else Api.service.imageStatus(taskId)
        }

        while (true) {
            // A failed query on any pass ends polling with FailedState, and the query is not
            // retried.
            result.onFailure { e ->
                setState(FailedState(e.message ?: "状态查询失败"))
                return
            }
            val status = result.getOrNull()!!

            // Any status other than completed or failed counts as still waiting. Only "running" is
            // shown as running, and every other value is shown as queued.
            when (status.status) {
                "completed" -> {
                    setState(CompletedState(status.url, status.b64))
                    repo.refreshCredits()
                    return
                }
                "failed" -> {
                    setState(FailedState(status.error ?: "生成失败"))
                    repo.refreshCredits()
                    return
                }
                else -> {
                    val pos = status.position
                    setState(
                        ProgressState(
                            if (status.status == "running") "running" else "queued",
                            pos,
                            elapsed,
                        )
                    )
                }
            }
            delay(3000)
            // Integer division truncates. For example, a poll that starts 6.4 s after startTime
            // reports 6.
            elapsed = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            result = runApi {
                if (isVideo) Api.service.videoStatus(taskId)
                else Api.service.imageStatus(taskId)
            }
        }
    }

    override fun onCleared() {
        // pollStatus runs inside this job, so cancelling it also stops polling at its next
        // suspension point.
        job?.cancel()
    }
}
