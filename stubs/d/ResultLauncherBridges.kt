// Bridge: R8 name of androidx.activity.result's ActivityResultLauncher and its launch(input).
package d

import androidx.activity.result.ActivityResultLauncher

typealias k_2 = ActivityResultLauncher<Any?>

fun <T> ActivityResultLauncher<T>.I(input: T) = launch(input)
