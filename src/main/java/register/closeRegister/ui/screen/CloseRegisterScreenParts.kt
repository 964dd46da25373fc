package register.closeRegister.ui.screen

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

/** The trailing arrow of a tappable row, tinted like the row's text. */
@Composable
fun ForwardIcon(@DrawableRes icon: Int, tint: Color) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)),
        tint = tint,
    )
}

/** Asks the app's exit confirmation; onConfirm runs once the user confirms leaving. */
fun Activity.showExitConfirmation(onConfirm: () -> Unit) {
    (this as BaseActivity).showExitConfirmationDialog { _, _ -> onConfirm() }
}
