/*
 * Builds the sheet's content in Compose instead of inflating a layout: the three argument strings
 * are read once per view creation and passed into a composable that stacks them in a padded
 * column.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.invoice.base.BaseBottomSheetFragment

/**
 * Message sheet: shows the "title" and "description" arguments and one button labelled
 * "button_text" that closes it. A missing argument shows as empty text.
 */
class BottomSheetFragment : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read when the view is created, so arguments changed later show only after the view is
        // rebuilt.
        val title = arguments?.getString("title").orEmpty()
        val description = arguments?.getString("description").orEmpty()
        val buttonText = arguments?.getString("button_text").orEmpty()
        // Inflater and container are not used; the ComposeView is created on the host activity.
        return ComposeView(mActivity).apply {
            setContent { MessageContent(title, description, buttonText) }
        }
    }

    @Composable
    private fun MessageContent(title: String, description: String, buttonText: String) {
        // Full width with 20dp padding; spacedBy puts 12dp only between neighbouring children, not
        // before the first or after the last.
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Text(text = description, fontSize = 15.sp)
            // Only closes the sheet; nothing is reported back to the caller.
            Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth()) {
                Text(text = buttonText)
            }
        }
    }
}
