package extensions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable

/** Whether the soft keyboard is showing now; a composable reading it recomposes when that changes. */
@Composable
fun keyboardAsState(): Boolean = WindowInsets.isImeVisible
