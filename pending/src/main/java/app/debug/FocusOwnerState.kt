// Split from AppUtils.kt: compose-ui's focus-owner lookup (FocusTargetNode -> AndroidComposeView's
// FocusOwnerImpl), which R8 placed among the app's helpers. The real library's copy is the one built.
package app.debug

internal fun y0.q_2.focusOwnerState(): k1.e_2 =
    ((p1.f_2.A(this) as q1.e0).focusOwner as y0.g_2).c
