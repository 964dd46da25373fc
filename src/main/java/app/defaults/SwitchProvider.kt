package app.defaults

import coil3.n
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.r
import com.finance.attachments.ui.AttachmentCompositionLocals
import com.finance.attachments.ui.AttachmentStateDefaults
import com.stripe.proto.terminal.clientlogger.pub.api.`LogEvent$Companion$ADAPTER$1`
import com.stripe.proto.terminal.terminal.pub.message.config.`OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1`
import com.stripe.stripeterminal.external.models.Refund
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceHomeScreen
import jw.m1_2
import kotlin.jvm.functions.Function0

/**
 * Lets one class serve as several no-argument suppliers, with the result chosen by the kind fixed
 * at construction.
 */
class SwitchProvider(val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0, 5 and 6 yield Unit. Any kind not listed, including negatives, falls through to the
     * else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> com.stripe.android.link.ui.image.a()
        // Registered fetchers ordered by the comparator, paired with their type; targets without a type are skipped
        2 -> (r.a.value as List<FetcherServiceLoaderTarget<*>>)
            .sortedWith(n())
            .map {
                // Unchecked cast. Generics are erased, so this never fails here; a mismatched type
                // only surfaces where the result is used.
                it as FetcherServiceLoaderTarget<Any>
                it.b() to (it.type() ?: return@map null)
            }
            .filterNotNull()
        3 -> {
            AttachmentCompositionLocals.LocalAttachmentState
            AttachmentStateDefaults.DEFAULT
        }
        4 -> Refund.a()
        5 -> Unit
        6 -> Unit
        7 -> m1_2(
            "com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceHomeScreen",
            SenderEmailPreferenceHomeScreen,
            emptyArray(),
        )
        8 -> `OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1`.a()
        9 -> com.stripe.jvmcore.redaction.a()
        else -> `LogEvent$Companion$ADAPTER$1`.a()
    }
}
