package androidx.compose.foundation.contextmenu

import androidx.navigation.NavHostController
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler

/**
 * One-argument callbacks over one captured target; [kind] picks the body. A target or argument of
 * the wrong type for its kind throws ClassCastException.
 */
class h(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            7 -> {
                // The general preferences' attach-PDF checkbox: the box shows checked only while
                // attachment_type is "link_and_pdf", so checking it stores that type and unchecking
                // it stores the plain link.
                val handler = target as GeneralPreferenceViewHandler
                val checked = value as Boolean
                handler.mViewModel.onEvent(
                    GeneralPreferenceEvent.AttachPDFForEmailChanged(if (checked) "link_and_pdf" else "link")
                )
            }
            else -> {
                // The sender email list's edit tap: the chosen sender's edit route is opened.
                (target as NavHostController).navigate(value!!)
            }
        }
        return Unit
    }
}
