package com.garlerix.acc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.garlerix.acc.data.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Drives the Compose screens of a launched MainActivity through their semantics (merged tree): the
 * texts shown, a click on the control labelled with a text, text typed into the n-th text field.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class ScreenDriver(val activity: Activity) {
    /** The root of the activity's content, or of the dialog window shown over it. */
    private fun roots(): List<SemanticsNode> =
        (listOf(activity.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView))
            .flatMap { composeRoots(it) }.map { it.semanticsOwner.rootSemanticsNode }

    /**
     * Recursion reaches every Compose host view under a window's decor view; a view that is
     * neither a host nor a group adds none.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { all(it) }

    /**
     * Pre-order walk: a node comes before its children. clickBefore relies on this order to find
     * the control just ahead of a label.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Text holds a list because a merged node may carry several texts. EditableText is a field's
     * content. A node with neither gives an empty list.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text on screen and in a shown dialog, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /**
     * Matches substrings, so this is also true when the text only appears inside a longer one.
     */
    fun shows(text: String) = texts().any { it.contains(text) }

    /** Whether the selected node (a tab) shows [label]. */
    fun selected(label: String) = nodes().any { it.config.getOrNull(SemanticsProperties.Selected) == true && label in it.texts() }

    /** Clicks the clickable node whose own texts include [label], one showing exactly [label] first. */
    fun click(label: String) {
        val clickable = nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null }
        // An exact match wins over a substring match. A short label that also occurs inside a
        // longer label then picks its own control, whatever the tree order.
        val node = (clickable.firstOrNull { n -> label in n.texts() } ?: clickable.firstOrNull { n -> n.texts().any { it.contains(label) } })
            ?: fail("nothing clickable shows \"$label\"; on screen: ${texts()}") as Nothing
        // action!! throws if the click action was registered without a lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the clickable node without text just before the node showing [text] (a checkbox before its label). */
    fun clickBefore(text: String) {
        val list = nodes()
        val at = list.indexOfFirst { n -> n.texts().any { it.contains(text) } }
        // If no node shows the text, `at` is -1 and subList throws. If no clickable node without
        // text comes before it, last() throws NoSuchElementException.
        val node = list.subList(0, at).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the [index]-th text field on screen. */
    fun type(index: Int, value: String) {
        // The index counts only nodes that accept SetText, in tree order. An index past the last
        // field throws IndexOutOfBoundsException.
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Runs the main looper until [condition] holds (network replies arrive on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // Ten seconds of wall-clock time. The sleep leaves other threads time to deliver replies
        // between looper runs.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what; on screen: ${texts()}")
    }

    /**
     * Waits for [condition] while letting the main looper's clock run on, so the frames that measure
     * and draw a changed screen come due.
     */
    fun settle(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Advancing the looper clock by 20 ms each round makes delayed posts come due. idle()
            // alone runs only what is due now.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; on screen: ${texts()}")
    }

    /** The content descriptions on screen (images), in tree order. */
    fun descriptions(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /**
     * Runs the main looper, then measures and lays out every Compose root, as a frame would: under
     * Robolectric's legacy graphics no draw pass runs, and Compose lays out a node whose size can't
     * change its parent's only in the draw pass.
     */
    fun idle() {
        // The first run delivers pending work before layout; the second runs what layout posted.
        // Unlike roots(), this takes the latest dialog even when it is not showing.
        ShadowLooper.idleMainLooper()
        (listOf(activity.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView))
            .flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
        ShadowLooper.idleMainLooper()
    }

    companion object {
        /** Forgets what earlier tests stored: the app's preferences (privacy consent) and the session. */
        fun resetApp() = runBlocking {
            // Clearing the store drops the stored consent, so the next launch asks for it again.
            GarleRixApp.instance.dataStore.edit { it.clear() }
            Api.session.clear()
        }

        /**
         * Kept so closeAll can destroy every activity a test launched.
         */
        private val launched = mutableListOf<ActivityController<MainActivity>>()

        /** Starts the backend stand-in and launches MainActivity. */
        fun launch(): ScreenDriver {
            // Touching the lazy property starts the server and sets the base URL before
            // MainActivity can read it.
            StubServer.garlerix
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
            launched += controller
            // The first frame is laid out here, so queries right after launch see the first
            // screen.
            return ScreenDriver(controller.get()).also { it.idle() }
        }

        /** Launches MainActivity and agrees to the privacy consent it opens with. */
        fun launchAgreed(): ScreenDriver = launch().apply {
            waitFor("the privacy consent") { shows("个人信息保护提示") }
            click("同意")
            waitFor("the consent to go") { !shows("个人信息保护提示") }
        }

        /**
         * Destroys the launched activities, so no composition keeps work (a running countdown)
         * queued for the main thread past the test.
         */
        fun closeAll() {
            // An activity the app already finished and destroyed is skipped. The others go through
            // pause, stop and destroy in lifecycle order.
            launched.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
            launched.clear()
            // Runs what destroying posted, so it does not leak into the next test.
            ShadowLooper.idleMainLooper()
        }
    }
}
