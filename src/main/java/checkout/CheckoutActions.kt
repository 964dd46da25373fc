package checkout

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * One checkout action: a button labelled [label] that runs [onClick], enabled while [enabled] holds true.
 */
@Composable
fun CheckoutAction(label: String, enabled: MutableState<Boolean>, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, enabled = enabled.value) {
        Text(label)
    }
}
