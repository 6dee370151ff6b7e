// Bridge: R8 name of androidx.activity.result's ActivityResultLauncher.launch(input).
package d

import androidx.activity.result.ActivityResultLauncher

fun <T> ActivityResultLauncher<T>.I(input: T) = launch(input)
