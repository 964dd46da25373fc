/*
 * Draws the inside of a button row: while loading, a 22dp circular progress spinner with a 2dp
 * stroke and the black icon color; otherwise the text label from the given string resource.
 */
package payments.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.ButtonLabel

class NotificationButtonContent(
    private val loading: Boolean,
    @param:StringRes private val labelResId: Int
) {
    /**
     * The RowScope comes in as a plain argument rather than as a receiver, and it is not used when
     * drawing.
     */
    @Composable
    operator fun invoke(content: RowScope) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_22dp)),
                color = colorResource(R.color.zb_black_icon),
                strokeWidth = dimensionResource(R.dimen.dimen_2dp)
            )
        } else {
            ButtonLabel(labelResId)
        }
    }
}
