/*
 * Lets the user clear the cart by swiping, and can offer a checkout button under the swipe
 * control. Both actions are passed in as callbacks by the caller.
 */
package cart.moreAction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import compose.components.CustomSwipeToCloseButton

/**
 * The cart's swipe-to-clear control: swiping it through calls [onClear]. With [showCheckout] a
 * checkout button ([onCheckout]) is shown under it.
 */
@Composable
fun SwipeToClear(
    onCheckout: () -> Unit,
    onClear: () -> Unit,
    showCheckout: Boolean
) {
    // An 8dp margin surrounds the column, and the same 8dp separates the swipe control from the
    // checkout button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_size_8dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp))
    ) {
        // Clearing happens only when the swipe completes, not on a tap.
        CustomSwipeToCloseButton(
            itemName = stringResource(R.string.zb_clear_cart),
            textColor = Color.White,
            onSwiped = onClear
        )
        // When showCheckout is false, only the swipe control is shown.
        if (showCheckout) {
            Button(onClick = onCheckout, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.possale_checkout))
            }
        }
    }
}
