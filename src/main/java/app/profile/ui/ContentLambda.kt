/*
 * Renders small pieces of composable UI for several screens from one function object. The caller
 * builds a ContentLambda with a captured value and an integer kind, and a composable host later
 * invokes it with a scope, a Composer and a change bitmask. invoke reads kind, casts captured to
 * the type that kind expects, and emits that content through the Composer. Kind 0 draws a training
 * history column, 2 an action detail page, 5 an online competition row and any other unmatched
 * kind a rope device row, while 1, 3, 4 and 6 each emit a single call or label. The layout
 * branches open their layouts on the Composer and close them innermost first before returning
 * Unit, so the calls inside a branch must stay balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile.ui

import a1.g1_2
import app.detail.ActionDetail
import app.competition.CompetitionUiState
import app.device.RopeDevice
import app.material.j3_2
import app.material.m8_2
import androidx.compose.material3.Typography
import app.material.p8_2
import app.material.z2_2
import app.material.e
import app.material.h
import app.material.k
import app.material.l
import androidx.compose.runtime.SkippableUpdater
import io.ktor.utils.io.b0_2
import io.ktor.utils.io.h0_2
import app.login.LoginMode
import app.login.LoginUiState
import data.remote.dto.OnlineCompetition
import data.remote.dto.TrainingRecordDto
import n1.b1_2
import t.s0_2
import t.t0_2
import app.theme.AppColors
import i0.*
import androidx.compose.runtime.Composer
import u0.Companion
import app.material.e
import app.material.h
import app.material.k
import app.material.l
import app.update.AppUpdateUiState
import app.update.UpdateState
import app.remote.CommonUtils
import i0.*
import u0.Companion
import androidx.compose.ui.draw.clip

/**
 * Composable content lambdas shared by several screens; [kind] selects which content is emitted
 * and [captured] holds the value the content renders.
 */
class ContentLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any {
    /**
     * Receives the surrounding layout scope, the active Composer and the change bitmask as untyped
     * arguments, and always returns Unit. If captured has the wrong type for the kind, the cast
     * throws ClassCastException. A null changedArg fails at the Number cast. Callers must
     * therefore pair each kind with its matching state type. Every branch first runs the same skip
     * check and, when it takes the early return, emits nothing for that invocation.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val kind = this.kind
        // These three values are read before the when so every branch can use them. The row
        // branches pass rowScopeInstance into t0_2.a to build their inner column's modifier.
        // verticalAlignment and horizontalAlignment feed the row and column measure policies.
        val rowScopeInstance = t0_2.a
        val verticalAlignment = u0.a_2.k
        val horizontalAlignment = u0.a_2.m
        val unit = Unit
        val captured = this.captured
        // The branches are independent of each other. Adding a kind means adding a case here and a
        // caller that constructs ContentLambda with that number and the matching captured type.
        // Any unmatched number falls into the rope device branch at the end.
        when (kind) {
            0 -> {
                val cardScope = scope as t.r
                val composer = composerArg as Composer
                // Only bits 0x01 and 0x10 are tested. changed = 16 gives 16 and enters the skip
                // check. changed = 17 gives 17 and changed = 0 gives 0, and both of those render
                // without consulting the composer.
                val changed = (changedArg as Number).toInt()
                // Nothing changed and the composer may skip this content
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                val companion = androidx.compose.ui.Modifier.Companion
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.b_2.h(companion, padding)
                // The list is typed loosely here. Each element is cast to TrainingRecordDto inside
                // the loop, so a foreign element throws only when it is reached, after the earlier
                // records have already been emitted.
                val trainingHistory = captured as List<*>
                val conn = composer
                conn.W(-483455358)
                val verticalArrangement = t.i_2.c
                // The column measure policy is built from t.i_2.c and the shared
                // horizontalAlignment. It is stored on the node below together with the
                // composition locals read from conn.n().
                val columnMeasurePolicy = t.q_2.a(verticalArrangement, horizontalAlignment, conn)
                conn.W(-1323940314)
                // keyHash is captured before the node is created or reused. The later comparison
                // with conn.M() uses it to decide whether the stored value must be rewritten
                // through updateKeyHash.
                val keyHash = conn.P
                val compositionLocals = conn.n()
                val nodeFactory = p1.i_2.b
                val content = b1_2.h(paddedModifier)
                conn.Z()
                // Whether m(nodeFactory) or l0() runs depends only on conn.O. The same flag also
                // forces the key hash update a few steps later.
                if (conn.O) {
                    conn.m(nodeFactory)
                } else {
                    conn.l0()
                }
                i0.r.O(conn, columnMeasurePolicy, p1.i_2.e)
                i0.r.O(conn, compositionLocals, p1.i_2.d)
                val setKeyHash = p1.i_2.f
                if (conn.O || conn.M() != keyHash) {
                    CommonUtils.updateKeyHash(keyHash, conn, keyHash, setKeyHash)
                }
                // applyMaterializer receives the content derived from the padded modifier. This is
                // the only branch that uses applyMaterializer rather than invokeMaterializer, and
                // it passes the same trailing constant as the others.
                CommonUtils.applyMaterializer(0, content, SkippableUpdater<Any?>(conn), conn, 2058660585)
                val titleSize = io.ktor.util.t_2.Z(16)
                val bold = c2.q_2.j
                // The header is drawn in textPrimary at size 16 with weight c2.q_2.j. It comes
                // before the divider, so it stays visible whether or not any records exist.
                m8_2.b("训练记录", null, AppColors.textPrimary, titleSize, bold, 0L, null, 0L, 0, false, 0, 0, null, conn,
                    200070, 0, 131026)
                // The divider uses AppColors.divider and the 16 padding value, and sits between
                // the header and whichever arm below is taken.
                j3_2.d(androidx.compose.foundation.layout.b_2.j(companion, 0.0f, padding, 1), 0.0f, AppColors.divider, conn, 390, 2)
                // An empty list draws one fallback text and no records. Each arm sits between its
                // own W call, with a distinct number, and a closing r(false).
                if (trainingHistory.isEmpty()) {
                    conn.W(-68275517)
                    b0_2.a("暂无训练记录", null, q8.v_2.H(), null, null, true, conn, 196614, 26)
                    conn.r(false)
                } else {
                    conn.W(-68161003)
                    trainingHistory.forEachIndexed { index, item ->
                        val record = item as TrainingRecordDto
                        conn.W(-972027667)
                        // The 16 spacing goes only before records after the first. Three records
                        // therefore produce two spacers, and a single record produces none.
                        if (index > 0) {
                            io.ktor.util.t_2.z(conn, androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier.Companion, padding))
                        }
                        // The per-record W(-972027667) call is closed here, before historyItem
                        // draws the record, so historyItem runs after that group has ended.
                        conn.r(false)
                        // StatsScreenKt.historyItem draws one record and is passed a changed value
                        // of 0.
                        StatsScreenKt.historyItem(record, conn, 0)
                    }
                    conn.r(false)
                }
                // Ends the column opened at the top of this branch. It must remain the last call
                // before the return so the header, divider and records all fall inside that
                // column.
                CommonUtils.endNodeGroups(conn, false, true, false, false)
                return unit
            }
            1 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // Kind 1 only forwards the records of a TrainingStatisticsUiState to
                // StatsScreenKt.listCard. The LazyItemScope cast requires the caller to invoke it
                // from a lazy list item.
                StatsScreenKt.listCard((captured as TrainingStatisticsUiState).records, composer, 0)
                return unit
            }
            2 -> {
                val cardScope = scope as t.r
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val zero = 0
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                val companion = androidx.compose.ui.Modifier.Companion
                // The outer modifier is built in a fixed order. First comes a 1.0f sizing call on
                // Modifier, then b0_2.J with a value from b0_2.E(composer), then 20 of spacing
                // through b_2.h. The spacing is therefore applied to the already wrapped scroll
                // modifier.
                val scrollModifier = b0_2.J(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), b0_2.E(composer))
                val sectionSpacing = 20f
                val paddedModifier = androidx.compose.foundation.layout.b_2.h(scrollModifier, sectionSpacing)
                val detail = captured as ActionDetail
                val termsComposer = composer
                termsComposer.W(-483455358)
                val verticalArrangement = t.i_2.c
                val columnMeasurePolicy = t.q_2.a(verticalArrangement, horizontalAlignment, termsComposer)
                termsComposer.W(-1323940314)
                val keyHash = termsComposer.P
                val compositionLocals = termsComposer.n()
                val nodeFactory = p1.i_2.b
                val content = b1_2.h(paddedModifier)
                termsComposer.Z()
                if (termsComposer.O) {
                    termsComposer.m(nodeFactory)
                } else {
                    termsComposer.l0()
                }
                i0.r.O(termsComposer, columnMeasurePolicy, p1.i_2.e)
                i0.r.O(termsComposer, compositionLocals, p1.i_2.d)
                val setKeyHash = p1.i_2.f
                if (termsComposer.O || termsComposer.M() != keyHash) {
                    CommonUtils.updateKeyHash(keyHash, termsComposer, keyHash, setKeyHash)
                }
                CommonUtils.invokeMaterializer(termsComposer, content, termsComposer, zero, 2058660585)
                val title = detail.title
                val typographyLocal = p8_2.a
                // Each text style is looked up through termsComposer.k(p8_2.a) and cast to
                // Typography where it is used. The title takes field e, body lines take k, and
                // section headings take h.
                val titleStyle = (termsComposer.k(typographyLocal) as Typography).e
                val bold = c2.q_2.j
                val primaryText = AppColors.textPrimary
                val itemSpacing = 8f
                // The title gets an 8 value and the time line a 24 value in the fourth position of
                // b_2.k. This leaves a larger gap after the time line, before the first heading.
                m8_2.b(title, androidx.compose.foundation.layout.b_2.k(companion, 0.0f, 0.0f, 0.0f, itemSpacing, 7), primaryText,
                    0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, termsComposer, 197040, 0, 65496)
                // The line under the title shows detail.time in textSecondary with the body style.
                val description = detail.time
                val bodyStyle = (termsComposer.k(typographyLocal) as Typography).k
                val secondaryText = AppColors.textSecondary
                m8_2.b(description, androidx.compose.foundation.layout.b_2.k(companion, 0.0f, 0.0f, 0.0f, 24f, 7), secondaryText,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, termsComposer, 432, 0, 65528)
                val headingStyle = (termsComposer.k(typographyLocal) as Typography).h
                val headingSpacing = 12f
                m8_2.b("动作要领",
                    androidx.compose.foundation.layout.b_2.k(companion, 0.0f, 0.0f, 0.0f, headingSpacing, 7), primaryText, 0L,
                    bold, 0L, null, 0L, 0, false, 0, 0, headingStyle, termsComposer, 197046, 0, 65496)
                termsComposer.W(50121752)
                // Each key point is prefixed with its one-based number, so keyPoints ["Jump",
                // "Land"] produce "1. Jump" and "2. Land". An empty list emits nothing between the
                // heading and the next spacer.
                detail.keyPoints.forEachIndexed { index, point ->
                    val line = "${index + 1}. $point"
                    val lineStyle = (termsComposer.k(p8_2.a) as Typography).k
                    val lineColor = AppColors.textSecondary
                    m8_2.b(line, androidx.compose.foundation.layout.b_2.k(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 0.0f, itemSpacing, 7),
                        lineColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, termsComposer, 432, 0, 65528)
                }
                // Closes the group opened before the key point loop. The feelings loop below
                // repeats the same open, loop and close pattern with its own number.
                termsComposer.r(false)
                val feelingCompanion = androidx.compose.ui.Modifier.Companion
                // A 20 spacer separates each section, the same value as the outer spacing.
                io.ktor.util.t_2.z(termsComposer, androidx.compose.foundation.layout.c_2.g(feelingCompanion, sectionSpacing))
                val feelingHeadingStyle = (termsComposer.k(p8_2.a) as Typography).h
                val feelingBold = c2.q_2.j
                val feelingHeadingColor = AppColors.textPrimary
                m8_2.b("动作感觉",
                    androidx.compose.foundation.layout.b_2.k(feelingCompanion, 0.0f, 0.0f, 0.0f, headingSpacing, 7),
                    feelingHeadingColor, 0L, feelingBold, 0L, null, 0L, 0, false, 0, 0, feelingHeadingStyle, termsComposer,
                    197046, 0, 65496)
                termsComposer.W(50148476)
                // Feelings are numbered the same way, starting again at 1 for this list.
                detail.feelings.forEachIndexed { index, feeling ->
                    val line = "${index + 1}. $feeling"
                    val lineStyle = (termsComposer.k(p8_2.a) as Typography).k
                    val lineColor = AppColors.textSecondary
                    m8_2.b(line, androidx.compose.foundation.layout.b_2.k(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 0.0f, itemSpacing, 7),
                        lineColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, termsComposer, 432, 0, 65528)
                }
                termsComposer.r(false)
                val breakdownCompanion = androidx.compose.ui.Modifier.Companion
                io.ktor.util.t_2.z(termsComposer, androidx.compose.foundation.layout.c_2.g(breakdownCompanion, sectionSpacing))
                val breakdownTypography = p8_2.a
                val breakdownHeadingStyle = (termsComposer.k(breakdownTypography) as Typography).h
                val breakdownBold = c2.q_2.j
                val breakdownHeadingColor = AppColors.textPrimary
                m8_2.b("分图解析",
                    androidx.compose.foundation.layout.b_2.k(breakdownCompanion, 0.0f, 0.0f, 0.0f, headingSpacing, 7),
                    breakdownHeadingColor, 0L, breakdownBold, 0L, null, 0L, 0, false, 0, 0, breakdownHeadingStyle,
                    termsComposer, 197046, 0, 65496)
                // The breakdown box size comes from c_2.e with 1.0f and c_2.g with 160. Its
                // background uses surfaceVariant with a shape from y.e_2.a(12).
                val boxSize = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.c_2.e(breakdownCompanion, 1.0f), 160f)
                val surfaceColor = AppColors.surfaceVariant
                val boxModifier = androidx.compose.foundation.a_2.b(boxSize, surfaceColor, y.e_2.a(headingSpacing))
                termsComposer.W(733328855)
                val centerAlignment = u0.a_2.f
                // The box is measured with centerAlignment. The nodeFactory and setter objects
                // from this box are reused for the inner column and the badge box below.
                val boxMeasurePolicy = t.m_2.c(centerAlignment, false, termsComposer)
                termsComposer.W(-1323940314)
                val boxKeyHash = termsComposer.P
                val boxLocals = termsComposer.n()
                val boxNodeFactory = p1.i_2.b
                val boxContent = b1_2.h(boxModifier)
                termsComposer.Z()
                if (termsComposer.O) {
                    termsComposer.m(boxNodeFactory)
                } else {
                    termsComposer.l0()
                }
                val setMeasurePolicy = p1.i_2.e
                i0.r.O(termsComposer, boxMeasurePolicy, setMeasurePolicy)
                val setLocals = p1.i_2.d
                i0.r.O(termsComposer, boxLocals, setLocals)
                val setBoxKeyHash = p1.i_2.f
                if (termsComposer.O || termsComposer.M() != boxKeyHash) {
                    CommonUtils.updateKeyHash(boxKeyHash, termsComposer, boxKeyHash, setBoxKeyHash)
                }
                CommonUtils.invokeMaterializer(termsComposer, boxContent, termsComposer, zero, 2058660585)
                termsComposer.W(-483455358)
                // Inside the box, a second column uses u0.a_2.n instead of the shared
                // horizontalAlignment, and takes plain Modifier.Companion as its modifier.
                val innerColumnPolicy = t.q_2.a(t.i_2.c, u0.a_2.n, termsComposer)
                termsComposer.W(-1323940314)
                val innerKeyHash = termsComposer.P
                val innerLocals = termsComposer.n()
                val innerContent = b1_2.h(breakdownCompanion)
                termsComposer.Z()
                if (termsComposer.O) {
                    termsComposer.m(boxNodeFactory)
                } else {
                    termsComposer.l0()
                }
                i0.r.O(termsComposer, innerColumnPolicy, setMeasurePolicy)
                i0.r.O(termsComposer, innerLocals, setLocals)
                if (termsComposer.O || termsComposer.M() != innerKeyHash) {
                    CommonUtils.updateKeyHash(innerKeyHash, termsComposer, innerKeyHash, setBoxKeyHash)
                }
                CommonUtils.invokeMaterializer(termsComposer, innerContent, termsComposer, zero, 2058660585)
                // The badge is a 48-sized box over surfaceColor with the shape y.e_2.a. It holds
                // the fixed label "1" in AppColors.primary with the breakdown bold weight, and
                // that label never changes with the detail.
                val badgeModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.l(breakdownCompanion, 48f), surfaceColor, y.e_2.a)
                termsComposer.W(733328855)
                val badgeMeasurePolicy = t.m_2.c(centerAlignment, false, termsComposer)
                termsComposer.W(-1323940314)
                val badgeKeyHash = termsComposer.P
                val badgeLocals = termsComposer.n()
                val badgeContent = b1_2.h(badgeModifier)
                termsComposer.Z()
                if (termsComposer.O) {
                    termsComposer.m(boxNodeFactory)
                } else {
                    termsComposer.l0()
                }
                i0.r.O(termsComposer, badgeMeasurePolicy, setMeasurePolicy)
                i0.r.O(termsComposer, badgeLocals, setLocals)
                if (termsComposer.O || termsComposer.M() != badgeKeyHash) {
                    CommonUtils.updateKeyHash(badgeKeyHash, termsComposer, badgeKeyHash, setBoxKeyHash)
                }
                CommonUtils.invokeMaterializer(termsComposer, badgeContent, termsComposer, zero, 2058660585)
                m8_2.b("1", null, AppColors.primary, 0L, breakdownBold, 0L, null, 0L, 0, false, 0, 0, null, termsComposer,
                    196998, 0, 131034)
                // Ends only the badge box. The spacer and instruction text that follow still
                // belong to the inner column.
                CommonUtils.endNodeGroups(termsComposer, false, true, false, false)
                io.ktor.util.t_2.z(termsComposer, androidx.compose.foundation.layout.c_2.g(breakdownCompanion, headingSpacing))
                val instructions = detail.diagramDescription
                // A blank diagramDescription, such as "   ", is replaced by a fixed hint, so the
                // box always shows some instruction. Any text containing a visible character is
                // shown exactly as given.
                val indicatorDescription = if (instructions.isBlank()) "按要领完成动作" else instructions
                val instructionColor = AppColors.textSecondary
                val instructionStyle = (termsComposer.k(breakdownTypography) as Typography).k
                // The instruction text is given 16 through b_2.j and drawn in textSecondary with
                // the body style.
                m8_2.b(indicatorDescription, androidx.compose.foundation.layout.b_2.j(breakdownCompanion, 16f, 0.0f, 2),
                    instructionColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, instructionStyle, termsComposer, 432, 0, 65528)
                // These three ends close, innermost first, the inner column, the breakdown box and
                // the outer column. With the badge end above, four opened layouts are matched by
                // four ends, and that count must stay at four.
                CommonUtils.endNodeGroups(termsComposer, false, true, false, false)
                CommonUtils.endNodeGroups(termsComposer, false, true, false, false)
                CommonUtils.endNodeGroups(termsComposer, false, true, false, false)
                return unit
            }
            3 -> {
                val buttonScope = scope as androidx.compose.foundation.layout.RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // Kind 3 chooses the button label from the update phase. UpdateState.Error shows
                // "关闭", and every other phase shows "稍后".
                m8_2.b(if ((captured as AppUpdateUiState).phase == UpdateState.Error) "关闭" else "稍后", null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                return unit
            }
            4 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // Kind 4 passes only the ads of a CompetitionUiState to h0_2.d; no other part of
                // the state is read here.
                h0_2.d((captured as CompetitionUiState).ads, composer, 0)
                return unit
            }
            5 -> {
                val cardScope = scope as t.r
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val zero = 0
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                val companion = androidx.compose.ui.Modifier.Companion
                val paddedModifier = androidx.compose.foundation.layout.b_2.h(companion, 16f)
                val startArrangement = t.i_2.a
                // Children of the outer row are spaced by 12 through t.f_2. The row's own modifier
                // carries the 16 value from b_2.h.
                val rowSpacing = t.f_2(12f)
                val competition = captured as OnlineCompetition
                val rowComposer = composer
                rowComposer.W(693286680)
                // The outer row's measure policy combines rowSpacing with the shared
                // verticalAlignment.
                val rowMeasurePolicy = s0_2.a(rowSpacing, verticalAlignment, rowComposer)
                rowComposer.W(-1323940314)
                val keyHash = rowComposer.P
                val compositionLocals = rowComposer.n()
                val nodeFactory = p1.i_2.b
                val content = b1_2.h(paddedModifier)
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.m(nodeFactory)
                } else {
                    rowComposer.l0()
                }
                val setMeasurePolicy = p1.i_2.e
                i0.r.O(rowComposer, rowMeasurePolicy, setMeasurePolicy)
                val setLocals = p1.i_2.d
                i0.r.O(rowComposer, compositionLocals, setLocals)
                val setKeyHash = p1.i_2.f
                if (rowComposer.O || rowComposer.M() != keyHash) {
                    CommonUtils.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash)
                }
                CommonUtils.invokeMaterializer(rowComposer, content, rowComposer, zero, 2058660585)
                // The text column takes its modifier from t0_2.a applied to rowScopeInstance and
                // Modifier.Companion. It is the only child of the row.
                val weightedModifier = t0_2.a(rowScopeInstance, companion)
                rowComposer.W(-483455358)
                val columnMeasurePolicy = t.q_2.a(t.i_2.c, horizontalAlignment, rowComposer)
                rowComposer.W(-1323940314)
                val columnKeyHash = rowComposer.P
                val columnLocals = rowComposer.n()
                val columnContent = b1_2.h(weightedModifier)
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.m(nodeFactory)
                } else {
                    rowComposer.l0()
                }
                i0.r.O(rowComposer, columnMeasurePolicy, setMeasurePolicy)
                i0.r.O(rowComposer, columnLocals, setLocals)
                if (rowComposer.O || rowComposer.M() != columnKeyHash) {
                    CommonUtils.updateKeyHash(columnKeyHash, rowComposer, columnKeyHash, setKeyHash)
                }
                CommonUtils.invokeMaterializer(rowComposer, columnContent, rowComposer, zero, 2058660585)
                val title = competition.name
                // The competition name uses weight c2.q_2.j with the default color and size. A 6
                // spacer follows it before the tag row.
                m8_2.b(title, null, 0L, 0L, c2.q_2.j, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 196608, 0, 131038)
                io.ktor.util.t_2.z(rowComposer, androidx.compose.foundation.layout.c_2.g(companion, 6f))
                val tagSpacing = 8f
                val tagArrangement = t.f_2(tagSpacing)
                // The tag row spaces its children by 8. It holds the mode tag, the participant
                // text and, when isPublic is 0, the icon.
                rowComposer.W(693286680)
                val tagRowPolicy = s0_2.a(tagArrangement, verticalAlignment, rowComposer)
                rowComposer.W(-1323940314)
                val tagRowKeyHash = rowComposer.P
                val tagRowLocals = rowComposer.n()
                val tagRowContent = b1_2.h(companion)
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.m(nodeFactory)
                } else {
                    rowComposer.l0()
                }
                i0.r.O(rowComposer, tagRowPolicy, setMeasurePolicy)
                i0.r.O(rowComposer, tagRowLocals, setLocals)
                if (rowComposer.O || rowComposer.M() != tagRowKeyHash) {
                    CommonUtils.updateKeyHash(tagRowKeyHash, rowComposer, tagRowKeyHash, setKeyHash)
                }
                CommonUtils.invokeMaterializer(rowComposer, tagRowContent, rowComposer, zero, 2058660585)
                // The tag modifier is built in order: clip with the shape from y.e_2.a(8), then
                // background surfaceVariant with g1_2.a, then b_2.i with 8 and 4.
                val tagModifier = androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.a_2.b(companion.clip(y.e_2.a(tagSpacing)),
                        AppColors.surfaceVariant, g1_2.a), tagSpacing, 4f)
                rowComposer.W(733328855)
                val tagBoxPolicy = t.m_2.c(u0.a_2.b, false, rowComposer)
                rowComposer.W(-1323940314)
                val tagBoxKeyHash = rowComposer.P
                val tagBoxLocals = rowComposer.n()
                val tagBoxContent = b1_2.h(tagModifier)
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.m(nodeFactory)
                } else {
                    rowComposer.l0()
                }
                i0.r.O(rowComposer, tagBoxPolicy, setMeasurePolicy)
                i0.r.O(rowComposer, tagBoxLocals, setLocals)
                if (rowComposer.O || rowComposer.M() != tagBoxKeyHash) {
                    CommonUtils.updateKeyHash(tagBoxKeyHash, rowComposer, tagBoxKeyHash, setKeyHash)
                }
                CommonUtils.invokeMaterializer(rowComposer, tagBoxContent, rowComposer, zero, 2058660585)
                val type = competition.competitionMode
                // competitionMode 0 maps to "个人赛" and 1 to "团队赛". Any other value, such as 2 or
                // -1, maps to "未知", so a new mode shows that fallback until it is added here.
                val typeLabel = if (type != 0) (if (type != 1) "未知" else "团队赛") else "个人赛"
                val typeLabelSize = io.ktor.util.t_2.Z(12)
                m8_2.b(typeLabel, null, AppColors.primary, typeLabelSize, null, 0L, null, 0L, 0, false, 0, 0, null, rowComposer,
                    3072, 0, 131058)
                CommonUtils.endNodeGroups(rowComposer, false, true, false, false)
                // participantCount and the fixed suffix " 人参与" are passed to a0.m_2.i. Its result
                // is drawn at size 12 in textSecondary.
                val participants = a0.m_2.i(competition.participantCount, " 人参与")
                val participantsSize = io.ktor.util.t_2.Z(12)
                val secondaryText = AppColors.textSecondary
                m8_2.b(participants, null, secondaryText, participantsSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                    rowComposer, 3072, 0, 131058)
                // W(-2061146399) is paired with the r(false) that comes after the two
                // endNodeGroups calls. The conditional icon is the only content emitted between
                // them.
                rowComposer.W(-2061146399)
                // The lock icon appears only when isPublic is exactly 0. Every other mode shows
                // just the participant count.
                if (competition.isPublic == 0) {
                    // The icon gets the content description "Locked", size 14 and the participant
                    // text color.
                    z2_2.b(i1.f_2.u(), "Locked", androidx.compose.foundation.layout.c_2.l(companion, 14f), secondaryText,
                        rowComposer, 432, 0)
                }
                // These two calls pass false, false, true, false, unlike the other ends in this
                // file. They run whether or not the icon was drawn, so the number of closes does
                // not depend on isPublic.
                CommonUtils.endNodeGroups(rowComposer, false, false, true, false)
                CommonUtils.endNodeGroups(rowComposer, false, false, true, false)
                rowComposer.r(false)
                val description = competition.description
                // Descriptions longer than 20 characters are cut. A 25-character text becomes its
                // first 20 characters plus "...", 23 in total, while a text of exactly 20 is shown
                // unchanged. Both length and take count UTF-16 chars.
                m8_2.b(if (description.length > 20) description.take(20) + "..." else description, null,
                    secondaryText, io.ktor.util.t_2.Z(12), null, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 3072, 0,
                    131058)
                // Ends the outer row opened at the start of this branch. The truncated description
                // is the last child emitted before it.
                CommonUtils.endNodeGroups(rowComposer, false, true, false, false)
                return unit
            }
            6 -> {
                val buttonScope = scope as t0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // Kind 6 shows "验证码登录" while loginMode is PASSWORD and "密码登录" for any other mode,
                // drawn in textSecondary.
                m8_2.b(if ((captured as LoginUiState).loginMode == LoginMode.PASSWORD) "验证码登录" else "密码登录", null,
                    AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                return unit
            }
            else -> {
                val cardScope = scope as t.r
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val zero = 0
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                val companion = androidx.compose.ui.Modifier.Companion
                val paddedModifier = androidx.compose.foundation.layout.b_2.h(companion, 16f)
                // Every kind not matched above lands here, so captured must be a RopeDevice. The
                // layout follows kind 5: a start-arranged row around a column whose modifier is
                // built from rowScopeInstance.
                val device = captured as RopeDevice
                val rowComposer = composer
                rowComposer.W(693286680)
                val rowMeasurePolicy = s0_2.a(t.i_2.a, verticalAlignment, rowComposer)
                rowComposer.W(-1323940314)
                val keyHash = rowComposer.P
                val compositionLocals = rowComposer.n()
                val nodeFactory = p1.i_2.b
                val content = b1_2.h(paddedModifier)
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.m(nodeFactory)
                } else {
                    rowComposer.l0()
                }
                val setMeasurePolicy = p1.i_2.e
                i0.r.O(rowComposer, rowMeasurePolicy, setMeasurePolicy)
                val setLocals = p1.i_2.d
                i0.r.O(rowComposer, compositionLocals, setLocals)
                val setKeyHash = p1.i_2.f
                if (rowComposer.O || rowComposer.M() != keyHash) {
                    CommonUtils.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash)
                }
                CommonUtils.invokeMaterializer(rowComposer, content, rowComposer, zero, 2058660585)
                val weightedModifier = t0_2.a(rowScopeInstance, companion)
                rowComposer.W(-483455358)
                val columnMeasurePolicy = t.q_2.a(t.i_2.c, horizontalAlignment, rowComposer)
                rowComposer.W(-1323940314)
                val columnKeyHash = rowComposer.P
                val columnLocals = rowComposer.n()
                val columnContent = b1_2.h(weightedModifier)
                rowComposer.Z()
                if (rowComposer.O) {
                    rowComposer.m(nodeFactory)
                } else {
                    rowComposer.l0()
                }
                i0.r.O(rowComposer, columnMeasurePolicy, setMeasurePolicy)
                i0.r.O(rowComposer, columnLocals, setLocals)
                if (rowComposer.O || rowComposer.M() != columnKeyHash) {
                    CommonUtils.updateKeyHash(columnKeyHash, rowComposer, columnKeyHash, setKeyHash)
                }
                CommonUtils.invokeMaterializer(rowComposer, columnContent, rowComposer, zero, 2058660585)
                val name = device.getDisplayName()
                // The column shows getDisplayName() with weight c2.q_2.i, followed by the raw
                // address in textSecondary with Typography field l.
                m8_2.b(name, null, 0L, 0L, c2.q_2.i, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 196608, 0, 131038)
                val address = device.address
                val addressStyle = (rowComposer.k(p8_2.a) as Typography).l
                m8_2.b(address, null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, addressStyle,
                    rowComposer, 0, 0, 65530)
                // Ends the text column before the fixed "连接" label. The label is therefore a
                // sibling of the column inside the row, not a third line under the address.
                CommonUtils.endNodeGroups(rowComposer, false, true, false, false)
                m8_2.b("连接", null, AppColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 6, 0,
                    131066)
                // Ends the outer row. Together with the column end above, it closes the two
                // layouts opened in this branch.
                CommonUtils.endNodeGroups(rowComposer, false, true, false, false)
                return unit
            }
        }
    }
}
