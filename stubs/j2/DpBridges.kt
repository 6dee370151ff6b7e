// Bridge: R8 name of androidx.compose.ui.unit.Dp, which decompiled code boxes with its constructor.
package j2

typealias g_2 = androidx.compose.ui.unit.Dp
