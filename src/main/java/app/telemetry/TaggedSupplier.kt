package app.telemetry

import androidx.compose.runtime.mutableStateOf
import app.common.DefaultValue
import com.stripe.android.financialconnections.model.OwnershipRefresh
import com.stripe.android.uicore.text.c
import com.stripe.bbpos.sdk.`AidValueMap$Companion$ADAPTER$1`
import com.stripe.proto.model.rest.`Charge$Companion$ADAPTER$1`
import com.stripe.proto.model.sdk.`BluetoothDeviceNameToSerialMap$Companion$ADAPTER$1`
import com.stripe.proto.terminal.terminal.pub.message.config.`OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1`
import com.stripe.stripeterminal.external.models.RoutingPriority
import kotlin.jvm.functions.Function0

/**
 * Supplier that returns one of several values, selected by [tag].
 */
class TaggedSupplier(val tag: Int) : Function0<Any?> {
    /**
     * Each call evaluates its branch anew, so tag 4 returns a fresh mutableStateOf(false) every
     * time. Any tag outside 0..8, negatives included, falls to the last branch.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> `AidValueMap$Companion$ADAPTER$1`.a()
        1 -> c()
        2 -> RoutingPriority.b()
        3 -> Unit
        4 -> mutableStateOf(false)
        5 -> `OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1`.e()
        6 -> DefaultValue.value
        7 -> `Charge$Companion$ADAPTER$1`.a()
        8 -> `BluetoothDeviceNameToSerialMap$Companion$ADAPTER$1`.a()
        else -> OwnershipRefresh.Status.b()
    }
}
