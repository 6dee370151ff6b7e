/*
 * Supplies the bodies of several screens through one Function2<Composer, Int, Unit>. invoke
 * switches on tag and casts captured and extra to the types that branch expects, so each tag must
 * be paired with matching objects or a ClassCastException follows. Every branch first applies the
 * Compose skip check, then either calls app composables or emits layout nodes directly through the
 * Composer. Callbacks for child widgets are cached in the slot table with
 * rememberedValue/updateRememberedValue and rebuilt only when their change key differs, so
 * recomposition keeps the same lambda instances. The class holds only three read-only fields;
 * mutable state lives in the MutableState objects passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.KeyboardType
import app.detail.ActionDetail
import app.action.ActionDetailLambda
import app.galdelin.ViewModelAction
import app.common.NoOpLambda
import app.common.StateAction
import app.compose.ComposerUtils
import app.confirm.ConfirmLambdas
import app.content.ClickableTextLambda
import app.stats.LabelContent
import app.course.Course
import app.competition.KeyedLambdas
import app.icons.ButtonIcons
import app.lambda.ComposableLambdaFactory
import app.material.Button
import app.material.IconButton
import app.theme.LocalAppColors
import app.material.ScaffoldContent
import app.material.Surface
import app.material.Switch
import app.material.Text
import app.material.TextField
import app.material.color
import app.material.topAppBarColors
import androidx.navigation.NavHostController
import app.profile.ui.ContentLambda
import app.forgotpassword.ForgotPasswordUiState
import app.competition2.NavigationAction
import app.rank.RankSelectAction
import app.ranking.RankTextContent
import app.renleria.RenleRiaUiState
import app.rope.RopeListContent
import androidx.compose.runtime.Composable
import app.renleria.RopeSummaryContent
import app.screen.TextLambda
import app.settings.SettingsLambdas
import app.theme.AppPalette
import app.ui.VerifyCodeButton
import app.update.AppUpdateUiState as UpdateState
import app.update.UpdateState as UpdateStatus
import bridge.Lambdas
import androidx.compose.ui.draw.clip

/** Composable bodies selected by [tag]; [captured] and [extra] carry the inputs of each body. */
@Suppress("UNCHECKED_CAST")
class ScreenContent(
    val tag: Int,
    val captured: Any?,
    val extra: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Builds an instance with tag 12, storing text as captured and delegate as extra. No explicit
     * branch matches 12, so invoke runs the else branch, which reads captured as a MutableState
     * and extra as a Function1 in exactly this arrangement.
     */
    constructor(delegate: Function1<Any?, Unit>, text: MutableState<*>) : this(12, text, delegate)

    /**
     * l is the active composer and intValue the changed bitmask. In every branch, (intValue and 3)
     * == 2 means the low bits report no changed input; together with l.skipping, skipToGroupEnd
     * keeps the previous output and nothing below runs.
     */
    override fun invoke(l: Composer, intValue: Int) {
        // Tags 0 to 11 have explicit branches; any other value, including the 12 set by the
        // secondary constructor, takes the else branch.
        when (tag) {
            0 -> {
                val delegate = extra as Function1<Any?, Unit>
                val state = captured as RegisterUiState
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    // A positive countdown, e.g. 45, yields the "45s" retry label. Zero or a
                    // negative value yields the request-code label.
                    val label = if (state.countdownSeconds > 0) "${state.countdownSeconds}s 后重试" else "获取验证码"
                    val p1 = l
                    // Remember-by-key pattern: changed(delegate) is true when delegate differs
                    // from the previous composition, and Composer.Empty marks the first one. In
                    // either case a new FormCallback(1, delegate) is stored; otherwise the cached
                    // instance is reused, so the button sees a stable onClick.
                    p1.startReplaceableGroup(-1483375091)
                    val candidate1 = p1.changed(delegate)
                    val value1 = p1.rememberedValue()
                    val nextValue1 = if (candidate1 || value1 == Composer.Empty) { FormCallback(1, delegate).also { p1.updateRememberedValue(it) } } else value1
                    @Suppress("UNCHECKED_CAST")
                    val onClick1 = nextValue1 as Function0<Unit>
                    p1.endReplaceableGroup()
                    // Enabled only when the countdown is exactly 0 and the phone number has a
                    // non-blank character. With a countdown of 3 it is disabled. With -1 the label
                    // reads as idle, but the button is still disabled.
                    VerifyCodeButton(label, onClick1, state.countdownSeconds == 0 && !state.phoneNumber.isBlank(), null, p1, 0)
                }
            }
            1 -> {
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    val callback = captured as Function0<Unit>
                    // The Box modifier chain combines a value of 1.0f, black at 35% alpha over
                    // RectangleShape, false, callback and 7. It is materialized onto the Box node
                    // created below.
                    val scrimModifier = androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0f),
                            Color.Black.copy(alpha = 0.35f),
                            RectangleShape
                        ),
                        false, callback, 7
                    )
                    // extra is read only after the modifier is built, and only the panel content
                    // uses it.
                    val state = extra as ActionDetail
                    val p1 = l
                    // Emits a Box by hand with TopStart alignment and propagateMinConstraints
                    // false. The node is created on first insertion and reused afterwards. The
                    // measure policy and composition locals are written on every pass.
                    p1.startReplaceableGroup(733328855)
                    val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, p1)
                    p1.startReplaceableGroup(-1323940314)
                    val hash1 = p1.compoundKeyHash
                    val map1 = p1.currentCompositionLocalMap
                    val constructor = ComposeUiNode.Constructor
                    val materialized1 = materializerOf(scrimModifier)
                    p1.startReusableNode()
                    if (p1.inserting) p1.createNode(constructor) else p1.useNode()
                    Updater<ComposeUiNode>(p1).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(map1, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is written only on insertion or when the remembered
                    // hash differs, which avoids a redundant node update on stable recompositions.
                    if (p1.inserting || p1.rememberedValue() != hash1) {
                        ComposerUtils.updateKeyed(hash1, p1, hash1, setHash)
                    }
                    ComposerUtils.invokeAndRestart(0, materialized1, SkippableUpdater(p1), p1, 2058660585)

                    // The panel modifier derives from 0.9f, then 0.7f, then Center alignment. The
                    // Button below sits inside the Box.
                    val panelModifier = androidx.compose.foundation.layout.a_2.a.a(
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(Modifier.Companion, 0.9f), 0.7f),
                        Alignment.Center
                    )
                    val p2 = l
                    p2.startReplaceableGroup(1327009248)
                    // No change key is checked, so the NoOpLambda is created on first composition
                    // and the same instance is reused for the life of this group.
                    val v2 = p2.rememberedValue()
                    val tap = if (v2 == Composer.Empty) { NoOpLambda(1).also { p2.updateRememberedValue(it) } } else v2
                    @Suppress("UNCHECKED_CAST")
                    val onTap = tap as Function0<Unit>
                    p2.endReplaceableGroup()
                    // RoundedCornerShape(12) takes a percentage, giving corners 12% of the smaller
                    // side. The Button's content is ContentLambda(state, 2), remembered under its
                    // own key so it can recompose apart from this branch.
                    Button(
                        androidx.compose.foundation.a_2.f(panelModifier, false, onTap, 6),
                        RoundedCornerShape(12),
                        color(AppPalette.cardBackground, p2, 6),
                        null, null,
                        ComposableLambdaFactory.rememberComposableLambda(p2, 1370097548, ContentLambda(state, 2)),
                        p2, 196608, 24
                    )
                    // Ends the Box's groups and node after the Button has been emitted inside it.
                    ComposerUtils.endRestartGroup(p2, false, true, false, false)
                }
            }
            2 -> {
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    // The row modifier chain starts from 1.0f and headerBackground over
                    // RectangleShape, then applies the values 8 and 4f.
                    val cardModifier = androidx.compose.foundation.layout.b_2.i(
                        no.nordicsemi.android.ble.e_2.G0(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.e(Modifier.Companion, 1.0f),
                                AppPalette.headerBackground,
                                RectangleShape
                            )
                        ),
                        8, 4f
                    )
                    val callback = captured as Function0<Unit>
                    val item = extra as Course
                    val p1 = l
                    p1.startReplaceableGroup(693286680)
                    // SpaceBetween spreads the children across the row's width: IconButton first,
                    // then the duration badge, then the element emitted at the end.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, p1)
                    p1.startReplaceableGroup(-1323940314)
                    val hash1 = p1.compoundKeyHash
                    val map1 = p1.currentCompositionLocalMap
                    val constructor = ComposeUiNode.Constructor
                    val materialized1 = materializerOf(cardModifier)
                    p1.startReusableNode()
                    if (p1.inserting) p1.createNode(constructor) else p1.useNode()
                    Updater<ComposeUiNode>(p1).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(map1, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (p1.inserting || p1.rememberedValue() != hash1) {
                        ComposerUtils.updateKeyed(hash1, p1, hash1, setHash)
                    }
                    ComposerUtils.invokeAndRestart(0, materialized1, SkippableUpdater(p1), p1, 2058660585)
                    // iconContent is a shared composable object, so no remembering is needed for
                    // it.
                    val body2 = ActionDetailLambda.iconContent
                    val p2 = l
                    // The IconButton invokes callback directly, with no cached wrapper.
                    IconButton(callback, null, false, null, null, body2, p2, 196608, 30)

                    // The badge modifier clips to 6% rounded corners and paints badgeBackground
                    // inside the clip, then applies 10 and 4f.
                    val timeOverlay = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.a_2.b(
                            Modifier.clip(RoundedCornerShape(6)),
                            AppPalette.badgeBackground, RectangleShape
                        ),
                        10, 4f
                    )
                    // The badge text comes from the Course itself, so a new item yields a new
                    // label on the next composition.
                    val label = item.formatDuration()
                    val color = AppPalette.primary
                    val weight = c2.q_2.j
                    val fs13 = io.ktor.util.t_2.Z(13)
                    Text(label, timeOverlay, color, fs13, weight, 0L, null, 0L, 0, false, 0, 0, null, l, 200064, 0, 131024)
                    io.ktor.util.t_2.z(l, androidx.compose.foundation.layout.c_2.l(Modifier.Companion, 48))
                    // These four closings must mirror the openings in reverse: the content group
                    // keyed 2058660585, the node, the -1323940314 group, then the row group. Any
                    // change in order leaves the composer's group stack unbalanced.
                    l.endReplaceableGroup()
                    l.endNode()
                    l.endReplaceableGroup()
                    l.endReplaceableGroup()
                }
            }
            3 -> {
                val callback = captured as Function0<Unit>
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    val p1 = l
                    p1.startReplaceableGroup(-922408986)
                    // Only callback is a change key. settings is captured when the StateAction is
                    // created, together with the selector 3.
                    val dismiss = p1.changed(callback)
                    val settings = extra as MutableState<*>
                    val value1 = p1.rememberedValue()
                    val nextValue1 = if (dismiss || value1 == Composer.Empty) { StateAction(callback, settings, 3).also { p1.updateRememberedValue(it) } } else value1
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = nextValue1 as Function0<Unit>
                    p1.endReplaceableGroup()
                    // The Surface shows the fixed ConfirmLambdas.buttonText content and runs the
                    // cached onDismiss action.
                    Surface(onDismiss, null, false, null, null, null, null, ConfirmLambdas.buttonText, p1, 805306368, 510)
                }
            }
            4 -> {
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    val vm = captured as UpdateState
                    // needInstallPermission takes priority over phase. Only when it is false does
                    // the phase choose the label; phases not listed fall to the same label as
                    // UpToDate.
                    val actionLabel = when {
                        vm.needInstallPermission -> "去开启"
                        else -> when (vm.phase) {
                            UpdateStatus.Checking -> null
                            UpdateStatus.UpToDate -> "好的"
                            UpdateStatus.NeedUpdate -> "立即更新"
                            UpdateStatus.Downloading -> null
                            UpdateStatus.ReadyToInstall -> "安装"
                            UpdateStatus.Error -> "重试"
                            else -> "好的"
                        }
                    }
                    // Checking and Downloading give null, so no button is emitted. For example,
                    // phase Downloading with the permission flag false draws nothing. extra is
                    // cast only on the drawn path.
                    if (actionLabel != null) {
                        val onDismiss = extra as Function0<Unit>
                        // The label is captured in LabelContent each composition, under a fixed
                        // lambda key.
                        val body3 = ComposableLambdaFactory.rememberComposableLambda(l, 1721628129, LabelContent(actionLabel, 2))
                        Surface(onDismiss, null, false, null, null, null, null, body3, l, 805306368, 510)
                    }
                }
            }
            5 -> {
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    // captured holds the current text-field value despite the name settings; extra
                    // is the value-change callback.
                    val settings = captured as String
                    val onValueChange1 = extra as Function1<Any?, Unit>
                    val p1 = l
                    p1.startReplaceableGroup(-483455358)
                    val colPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1)
                    p1.startReplaceableGroup(-1323940314)
                    val hash1 = p1.compoundKeyHash
                    val map1 = p1.currentCompositionLocalMap
                    val constructor = ComposeUiNode.Constructor
                    val materialized1 = materializerOf(Modifier.Companion)
                    p1.startReusableNode()
                    if (p1.inserting) p1.createNode(constructor) else p1.useNode()
                    Updater<ComposeUiNode>(p1).set(colPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(map1, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (p1.inserting || p1.rememberedValue() != hash1) {
                        ComposerUtils.updateKeyed(hash1, p1, hash1, setHash)
                    }
                    // Same node setup as the other layouts, but the materializer is cast to a
                    // three-argument function and called inline with the SkippableUpdater, the
                    // composer and 0. The 2058660585 content group is then opened explicitly.
                    Lambdas.`as`<(Any?, Any?, Any?) -> Any?>(materialized1).invoke(SkippableUpdater<Any?>(p1), p1, 0)
                    p1.startReplaceableGroup(2058660585)
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    val shape8 = RoundedCornerShape(8)
                    val widthModifier = androidx.compose.foundation.layout.c_2.e(Modifier.Companion, 1.0f)
                    p1.startReplaceableGroup(-603432241)
                    val watchDelegate = p1.changed(onValueChange1)
                    val value1 = p1.rememberedValue()
                    // ListScreenLambda(9, onValueChange1) wraps the callback and is rebuilt only
                    // when onValueChange1 changes. TextField therefore gets the same onValueChange
                    // across keystrokes.
                    val nextValue1 = if (watchDelegate || value1 == Composer.Empty) { ListScreenLambda(9, onValueChange1).also { p1.updateRememberedValue(it) } } else value1
                    @Suppress("UNCHECKED_CAST")
                    val onValueChange = nextValue1 as Function1<Any?, Unit>
                    p1.endReplaceableGroup()
                    // TextLambda receives the current text each composition.
                    val content = ComposableLambdaFactory.rememberComposableLambda(p1, 241440390, TextLambda(settings, 7))
                    val p2 = l
                    // The width modifier derives from 1.0f. The title and hint are shared
                    // KeyedLambdas, the keyboard is set to plain text, and the shape is
                    // RoundedCornerShape(8), meaning 8% corners.
                    TextField(settings, onValueChange, widthModifier, false, false, null, KeyedLambdas.inviteCodeTitleLambda, KeyedLambdas.inviteCodeHintLambda, null, content,
                        false, null, keyboardOptions, null, true, 0, 0, null, shape8, null, p2, 14156160, 12779904, 0, 6123320)
                    // Ends the column's groups and node opened above.
                    ComposerUtils.endRestartGroup(p2, false, true, false, false)
                }
            }
            6 -> {
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    // Each element must be a String and settings.value must be a Number; otherwise
                    // the casts throw. An empty list emits nothing.
                    val list = captured as List<*>
                    val settings = extra as MutableState<*>
                    val iterator = list.iterator()
                    var rankIndex = 0
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        val item = element as String
                        // A Switch is on when the state's integer equals its position. For
                        // example, value 2 over three items turns on only the third.
                        val candidate1 = (settings.value as Number).toInt() == rankIndex
                        val p1 = l
                        p1.startReplaceableGroup(-607480529)
                        // Each loop pass reopens the same group key positionally.
                        // changed(rankIndex) compares against the index stored at that position,
                        // so each Switch keeps its own RankSelectAction bound to its index and
                        // settings.
                        val wrongRank = p1.changed(rankIndex)
                        val value1 = p1.rememberedValue()
                        val nextValue1 = if (wrongRank || value1 == Composer.Empty) { RankSelectAction(rankIndex, settings).also { p1.updateRememberedValue(it) } } else value1
                        @Suppress("UNCHECKED_CAST")
                        val onSelected = nextValue1 as Function0<Unit>
                        p1.endReplaceableGroup()
                        // RankTextContent gets the index, the shared state and the item text, so
                        // it can reflect the current selection.
                        val icon = ComposableLambdaFactory.rememberComposableLambda(p1, -393935727, RankTextContent(rankIndex, settings, item))
                        Switch(candidate1, onSelected, null, false, icon, 0L, 0L, null, p1, 24576)
                        rankIndex++
                    }
                }
            }
            7 -> {
                val delegate = extra as Function1<Any?, Unit>
                val state = captured as ForgotPasswordUiState
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    // The checks run in priority order: countdown first, then sending, then idle.
                    // A countdown of 5 while sending still shows the countdown label.
                    val label = if (state.countdownSeconds > 0) "${state.countdownSeconds}s 后重试" else if (state.isSendingCode) "发送中..." else "获取验证码"
                    val p1 = l
                    p1.startReplaceableGroup(-1617123572)
                    val candidate1 = p1.changed(delegate)
                    val value1 = p1.rememberedValue()
                    // Same cached-callback pattern as tag 0, but with selector 20.
                    val nextValue1 = if (candidate1 || value1 == Composer.Empty) { FormCallback(20, delegate).also { p1.updateRememberedValue(it) } } else value1
                    @Suppress("UNCHECKED_CAST")
                    val onClick1 = nextValue1 as Function0<Unit>
                    p1.endReplaceableGroup()
                    // All four conditions must hold. The phone check compares length only, so
                    // exactly 11 characters enables the button and 10 does not, whatever the
                    // characters are.
                    VerifyCodeButton(label, onClick1, state.countdownSeconds == 0 && !state.isSendingCode && !state.isLoading && state.phoneNumber.length == 11, null, p1, 0)
                }
            }
            8 -> {
                // The route name comes from extra's value. A null or non-String value makes the
                // cast in the when subject throw.
                val vm = captured as NavHostController
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else when ((extra as MutableState<*>).value as String) {
                    "competition" -> {
                        // Each route opens its own group key, so switching routes replaces the
                        // previous content instead of reusing its slots.
                        l.startReplaceableGroup(-1925994423)
                        io.ktor.utils.io.h0_2.i(null, vm, l, 0, 1)
                        l.endReplaceableGroup()
                    }
                    "profile" -> {
                        val p1 = l
                        p1.startReplaceableGroup(-1925989797)
                        p1.startReplaceableGroup(-1925987722)
                        // changedInstance compares vm by identity. A different controller instance
                        // rebuilds the NavigationAction with variant 1; an equal but distinct
                        // object does not count as unchanged.
                        val h1 = p1.changedInstance(vm)
                        val v1 = p1.rememberedValue()
                        val nav1 = if (h1 || v1 == Composer.Empty) { NavigationAction(vm, 1).also { p1.updateRememberedValue(it) } } else v1
                        @Suppress("UNCHECKED_CAST")
                        val navigateResult = nav1 as Function0<Unit>
                        p1.endReplaceableGroup()

                        val p2 = l
                        p2.startReplaceableGroup(-1925981674)
                        // The second action uses variant 2 under its own group, keyed the same way
                        // on vm.
                        val h2 = p2.changedInstance(vm)
                        val v2 = p2.rememberedValue()
                        val nav2 = if (h2 || v2 == Composer.Empty) { NavigationAction(vm, 2).also { p2.updateRememberedValue(it) } } else v2
                        @Suppress("UNCHECKED_CAST")
                        val navigateRanking = nav2 as Function0<Unit>
                        p2.endReplaceableGroup()
                        // Both cached actions go to the profile content, followed by the composer
                        // and 0.
                        io.ktor.utils.io.d0.q(navigateResult, navigateRanking, l, 0)
                        l.endReplaceableGroup()
                    }
                    "discover" -> {
                        l.startReplaceableGroup(-1925992698)
                        io.ktor.utils.io.d0.i(0, l)
                        l.endReplaceableGroup()
                    }
                    "training" -> {
                        l.startReplaceableGroup(-1925996154)
                        io.ktor.utils.io.d0.r(vm, 0, l)
                        l.endReplaceableGroup()
                    }
                    else -> {
                        // An unknown route opens and closes an empty group, so nothing is drawn
                        // but the group structure stays consistent.
                        l.startReplaceableGroup(424280876)
                        l.endReplaceableGroup()
                    }
                }
            }
            9 -> {
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    // Top bar colours take the surface colour from LocalAppColors and pass 0L for
                    // the four remaining colours.
                    val candidate1 = topAppBarColors(l.consume(LocalAppColors).surface, 0L, 0L, 0L, 0L, l, 30)
                    val modifier1 = no.nordicsemi.android.ble.e_2.G0(Modifier.Companion)
                    val content = captured as RenleRiaUiState
                    // The top bar wraps RopeSummaryContent(1, content) in a remembered composable
                    // lambda keyed 2098244004. The body is RopeListContent(4, items), which
                    // receives the item callback taken from extra.
                    val topBar = ComposableLambdaFactory.rememberComposableLambda(l, 2098244004, @Composable { RopeSummaryContent(1, content).Content() })
                    val items = extra as Function1<Any?, Unit>
                    val body4 = ComposableLambdaFactory.rememberComposableLambda(l, -672960670, RopeListContent(4, items))
                    ScaffoldContent(topBar, modifier1, body4, null, null, candidate1, l, 390, 88)
                }
            }
            10 -> {
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else if ((captured as RenleRiaUiState).canAddSession) {
                    val callback = extra as Function0<Unit>
                    // The button gets the label, callback, a modifier derived from 1.0f and
                    // ButtonIcons.add() as its icon.
                    no.nordicsemi.android.ble.e_2.d("添加跳绳", callback, androidx.compose.foundation.layout.c_2.e(Modifier.Companion, 1.0f), false, false, 0.0f, 0L, ButtonIcons.add(), null, l, 390, 376)
                }
            }
            11 -> {
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    // The column's modifier combines a value derived from 1.0f with a value read
                    // from the composer.
                    val candidate2 = io.ktor.utils.io.b0_2.J(
                        androidx.compose.foundation.layout.c_2.e(Modifier.Companion, 1.0f),
                        io.ktor.utils.io.b0_2.E(l)
                    )
                    // captured and extra are two Function0 callbacks. Both, together with the
                    // annotated text, become keys of the click handler below.
                    val modifier = captured as Function0<Unit>
                    val tab = extra as Function0<Unit>
                    val p1 = l
                    p1.startReplaceableGroup(-483455358)
                    val colPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1)
                    p1.startReplaceableGroup(-1323940314)
                    val hash1 = p1.compoundKeyHash
                    val map1 = p1.currentCompositionLocalMap
                    val constructor = ComposeUiNode.Constructor
                    val materialized1 = materializerOf(candidate2)
                    p1.startReusableNode()
                    if (p1.inserting) p1.createNode(constructor) else p1.useNode()
                    Updater<ComposeUiNode>(p1).set(colPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(map1, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (p1.inserting || p1.rememberedValue() != hash1) {
                        ComposerUtils.updateKeyed(hash1, p1, hash1, setHash)
                    }
                    ComposerUtils.invokeAndRestart(0, materialized1, SkippableUpdater(p1), p1, 2058660585)
                    val supportingColor = AppPalette.textSecondary
                    // Body paragraphs use textSecondary at a size derived from 14. Each is
                    // followed by a child emitted from a modifier derived from 10f.
                    Text("欢迎使用示例应用。我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请认真阅读以下协议全文，充分了解我们如何收集、使用和保护您的个人信息。", null, supportingColor, io.ktor.util.t_2.Z(14), null, 0L, null, 0L, 0, false, 0, 0, null, p1, 3078, 0, 131058)
                    io.ktor.util.t_2.z(p1, androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 10f))
                    Text("为提供账号登录、智能跳绳设备连接、训练记录与赛事等服务，我们可能收集手机号、设备与蓝牙信息、训练与运动记录等必要个人信息，具体见隐私政策。", null, supportingColor, io.ktor.util.t_2.Z(14), null, 0L, null, 0L, 0, false, 0, 0, null, p1, 3078, 0, 131058)
                    io.ktor.util.t_2.z(p1, androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 10f))

                    val builder = AnnotatedString.Builder()
                    val bodySize2 = io.ktor.util.t_2.Z(14)
                    // Each pushStyle is paired with pop in a finally block, so a failing append
                    // still closes its style and the builder's stack stays balanced.
                    val style1 = builder.pushStyle(SpanStyle(color = supportingColor, fontSize = bodySize2))
                    try { builder.append("请阅读 ") } finally { builder.pop(style1) }
                    // The annotation opens before the link style and closes after it. Its range
                    // therefore covers exactly the bracketed link text, and a click offset inside
                    // that text finds the "policy" tag.
                    builder.pushStringAnnotation("policy", "policy")
                    val linkColor = AppPalette.primary
                    val bodySize3 = io.ktor.util.t_2.Z(14)
                    val style2 = builder.pushStyle(SpanStyle(color = linkColor, fontSize = bodySize3))
                    try { builder.append("《隐私政策》") } finally { builder.pop(style2) }
                    builder.pop()
                    val bodySize4 = io.ktor.util.t_2.Z(14)
                    val style3 = builder.pushStyle(SpanStyle(color = supportingColor, fontSize = bodySize4))
                    try { builder.append(" 和 ") } finally { builder.pop(style3) }
                    // Same pattern for "terms". Only the two link texts carry annotations, so
                    // offsets in the plain text find none.
                    builder.pushStringAnnotation("terms", "terms")
                    val bodySize5 = io.ktor.util.t_2.Z(14)
                    val style4 = builder.pushStyle(SpanStyle(color = linkColor, fontSize = bodySize5))
                    try { builder.append("《服务条款》") } finally { builder.pop(style4) }
                    builder.pop()
                    val annotated = builder.toAnnotatedString()
                    val p2 = l
                    p2.startReplaceableGroup(-1994642965)
                    // changed compares with equals, and AnnotatedString compares by content.
                    // Rebuilding identical text on each pass keeps the cached handler; only a new
                    // text or a new callback replaces it.
                    val dismiss = p2.changed(annotated) or p2.changed(modifier) or p2.changed(tab)
                    val value1 = p2.rememberedValue()
                    // ClickableTextLambda gets the annotated text, both callbacks and selector 4.
                    // It receives the clicked character offset as an Int.
                    val nextValue1 = if (dismiss || value1 == Composer.Empty) { ClickableTextLambda(annotated, modifier, tab, 4).also { p2.updateRememberedValue(it) } } else value1
                    @Suppress("UNCHECKED_CAST")
                    val clickable = nextValue1 as Function1<Int, Unit>
                    p2.endReplaceableGroup()
                    // The column's last text follows this clickable text, separated by a child
                    // derived from 10f.
                    ClickableText(annotated, null, null, false, 0, 0, null, clickable, p2, 0)

                    io.ktor.util.t_2.z(l, androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 10f))
                    Text("点击「同意并继续」即表示您已阅读并同意上述协议；点击「不同意」将退出应用。", null, supportingColor, io.ktor.util.t_2.Z(14), null, 0L, null, 0L, 0, false, 0, 0, null, l, 3078, 0, 131058)
                    // Ends the column's groups and node.
                    ComposerUtils.endRestartGroup(l, false, true, false, false)
                }
            }
            else -> {
                // Reached by tag 12 from the secondary constructor or by any unmatched tag. The
                // casts fail if the fields were filled for another branch.
                val callback = extra as Function1<Any?, Unit>
                if ((intValue and 3) == 2 && l.skipping) {
                    l.skipToGroupEnd()
                } else {
                    val p1 = l
                    p1.startReplaceableGroup(-993909)
                    val changed1 = p1.changed(callback)
                    val vm = captured as MutableState<*>
                    val value1 = p1.rememberedValue()
                    // Only callback is a change key. The MutableState in vm is captured when
                    // StateAction is created, with selector 1.
                    val nextValue1 = if (changed1 || value1 == Composer.Empty) { StateAction(callback, vm, 1).also { p1.updateRememberedValue(it) } } else value1
                    @Suppress("UNCHECKED_CAST")
                    val action = nextValue1 as Function0<Unit>
                    p1.endReplaceableGroup()
                    // The Surface shows SettingsLambdas.buttonText and runs the cached action.
                    Surface(action, null, false, null, null, null, null, SettingsLambdas.buttonText, p1, 805306368, 510)
                }
            }
        }
    }
}
