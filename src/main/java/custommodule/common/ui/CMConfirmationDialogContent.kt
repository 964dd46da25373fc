package custommodule.common.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents

/** What the custom module's confirmation dialog shows above its title: the module's warning icon. */
object CMConfirmationDialogContent {
    val Default: @Composable () -> Unit = {
        IconComponents.DrawableIcon(
            R.drawable.ic_zb_cm_warning,
            Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_13dp)).size(dimensionResource(R.dimen.dp48))
        )
    }
}
