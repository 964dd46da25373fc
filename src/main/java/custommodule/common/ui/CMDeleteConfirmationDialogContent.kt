package custommodule.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents

/**
 * What the custom module's delete dialog shows above its title: the delete icon in a circle
 * tinted with the delete red, matching the red confirm button below.
 */
object CMDeleteConfirmationDialogContent {
    val Default: @Composable () -> Unit = {
        IconComponents.DrawableIcon(
            R.drawable.ic_zb_delete_icon,
            Modifier
                .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                .size(dimensionResource(R.dimen.dp48))
                .background(colorResource(R.color.delete_red).copy(alpha = 0.1f), CircleShape)
                .padding(dimensionResource(R.dimen.dimens_7dp))
        )
    }
}
