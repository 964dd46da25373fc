package mileage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.listeners.ClickHandler2
import app.listeners.MultiActionClickListener
import app.ui.dialogs.ClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment

/**
 * Shown when GPS mileage tracking finds a spoofed (mock) location. The "action" argument says
 * whether tracking is blocked ("BLOCK_SPOOFING") or only warned about. Each button posts its
 * choice to the parent under "mileage_spoof_bottom_sheet" with an "action" value
 * (ACTION_START_AGAIN, ACTION_CONTACT_SUPPORT or ACTION_DISCARD) and closes the sheet; the
 * shared click listeners do the posting.
 */
class MileageSpoofBottomSheet : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val isBlocked = arguments?.getString("action") == "BLOCK_SPOOFING"
        return ComposeView(mActivity).apply {
            setContent { SpoofContent(isBlocked) }
        }
    }

    @Composable
    private fun SpoofContent(isBlocked: Boolean) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = getString(R.string.mileage_spoof_detected_title), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Text(
                text = getString(if (isBlocked) R.string.mileage_spoof_blocked_message else R.string.mileage_spoof_warning_message),
                fontSize = 15.sp,
            )
            Button(onClick = { click(MultiActionClickListener(this@MileageSpoofBottomSheet, 11)) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = getString(R.string.mileage_spoof_start_again))
            }
            // A blocked trip can only be started again or taken to support; a warned one can also
            // be discarded.
            OutlinedButton(onClick = { click(ClickDispatcher(this@MileageSpoofBottomSheet, 10)) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = getString(R.string.zb_contact_support))
            }
            if (!isBlocked) {
                TextButton(onClick = { click(ClickHandler2(13, this@MileageSpoofBottomSheet)) }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = getString(R.string.zf_discard_gps_tracking))
                }
            }
        }
    }

    private fun click(listener: View.OnClickListener) {
        listener.onClick(requireView())
    }
}
