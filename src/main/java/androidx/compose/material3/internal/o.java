package androidx.compose.material3.internal;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import com.stripe.android.link.ui.menu.LinkMenuItem;
import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.paymentcollection.metrics.DefaultEndToEndEventLogger;
import com.stripe.paymentcollection.metrics.LatencyCategoryEvent;
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager;
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;

import register.selectRegister.viewModel.SelectRegisterViewModel;

/**
 * Zero-argument callback over two captured values whose types depend on kind. A wrong type throws
 * ClassCastException.
 */
public final class o implements Function0 {
    public final int kind;
    public final Object second;
    public final Object third;

    public o(int i, Object obj, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.third;
        switch (i) {
            case 0:
                ((Channel) obj).offer((RoundedCornerShape) obj2); // trySend is name-mangled for Java; offer sends the same way unless the channel failed
                return Unit.INSTANCE;
            case 1:
                return ConnectionPoolImpl.e((SQLiteDriver) obj, (String) obj2);
            case 2:
                return USBankAccountFormKt.c((USBankAccountFormArguments) obj, (FormArguments) obj2);
            case 3:
                return DefaultEndToEndEventLogger.a((DefaultEndToEndEventLogger) obj, (LatencyCategoryEvent) obj2);
            case 4:
                ((ExchangeRateCreationViewModel) obj).submit();
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            case 5:
                ((MutableState) obj).setValue(Boolean.FALSE);
                ((MutableState) obj2).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                return LinkMenuKt.b((Function1) obj, (LinkMenuItem) obj2);
            case 7:
                return BluetoothBondStateReceiverManager.b((BluetoothBondStateReceiverManager) obj, (Function0) obj2);
            default:
                SelectRegisterViewModel selectRegisterViewModel = (SelectRegisterViewModel) obj;
                ((MutableState) obj2).setValue(Boolean.FALSE);
                selectRegisterViewModel.loadSalesRegisters();
                return Unit.INSTANCE;
        }
    }
}
