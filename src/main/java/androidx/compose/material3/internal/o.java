package androidx.compose.material3.internal;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;

import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
            // Kinds 1, 2, 3, 6, 7 (library internals under obfuscated names:
            // BluetoothBondStateReceiverManager, ConnectionPoolImpl, DefaultEndToEndEventLogger,
            // LinkMenuItem, LinkMenuKt, USBankAccountFormKt) only the libraries' own code could
            // run; they were dropped.
            case 4:
                ((ExchangeRateCreationViewModel) obj).submit();
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            case 5:
                ((MutableState) obj).setValue(Boolean.FALSE);
                ((MutableState) obj2).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                SelectRegisterViewModel selectRegisterViewModel = (SelectRegisterViewModel) obj;
                ((MutableState) obj2).setValue(Boolean.FALSE);
                selectRegisterViewModel.loadSalesRegisters();
                return Unit.INSTANCE;
        }
    }
}
