package com.obbedex.jump

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** The root views of [activity] and of every dialog shown over it. */
fun shownRoots(activity: android.app.Activity): List<View> =
    listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

/** The texts and content descriptions that the Compose views under [view] show, in order. */
fun screenText(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach(::walk)
    }
    fun find(v: View) {
        if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
    }
    find(view)
    return out
}

private fun semanticsRoots(view: View): List<SemanticsNode> {
    val roots = mutableListOf<SemanticsNode>()
    fun find(v: View) {
        if (v is RootForTest) roots += v.semanticsOwner.unmergedRootSemanticsNode
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
    }
    find(view)
    return roots
}

private fun SemanticsNode.texts(): List<String> {
    val out = mutableListOf<String>()
    config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
    config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
    config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
    children.forEach { out += it.texts() }
    return out
}

private fun findNode(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode {
    // The innermost match: a button inside a text field, not the field around it.
    fun walk(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull(::walk) ?: node.takeIf(match)
    return semanticsRoots(view).firstNotNullOfOrNull(::walk) ?: throw AssertionError("not on screen: ${screenText(view)}")
}

/** Clicks the clickable element of the Compose screen under [view] that shows [text]. */
fun clickOn(view: View, text: String) {
    findNode(view) { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [value] into the text field of the Compose screen under [view] that shows [hint] (its placeholder or its text). */
fun typeInto(view: View, hint: String, value: String) {
    findNode(view) { it.config.getOrNull(SemanticsActions.SetText) != null && hint in it.texts() }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
}

/** Toggles the [index]th checkbox or switch of the Compose screen under [view]. */
fun toggle(view: View, index: Int = 0) {
    val toggles = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) toggles += node
        node.children.forEach(::walk)
    }
    semanticsRoots(view).forEach(::walk)
    toggles[index].config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Lets a test drive a Compose screen through several recompositions: frames follow the clock (a
 * busy spinner cannot spin forever), and Compose's main-thread dispatcher, which the first test
 * that composed created, forgets the work it had posted when an earlier test's looper was cleared.
 */
fun composeFramesFollowTheClock() {
    ShadowChoreographer.setPaused(true)
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    ReflectionHelpers.setField(dispatcher.choreographer, "mFrameScheduled", false)
}

/** Runs the screens for a few frames, with the state written outside a composition applied. */
fun idleFrames() {
    Snapshot.sendApplyNotifications()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}
