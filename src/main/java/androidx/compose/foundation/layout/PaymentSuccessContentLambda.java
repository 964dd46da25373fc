/*
 * Composes the details column of a payment success screen. It emits a padded vertical node holding
 * label-value rows for invoice number, an optional payment method, customer and date. The first
 * stored value is the transaction Details, which may be null, and the second the payment method
 * text. Each missing value is shown as an empty string instead of failing. The column node is
 * emitted directly through the composer, so the node start and endNode must stay paired around the
 * rows.
 */
package androidx.compose.foundation.layout;

import androidx.camera.camera2.internal.f4_2;
import androidx.camera.video.j_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.util.StringUtils;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import payments.ui.PaymentsSuccessScreenKt;

public final class PaymentSuccessContentLambda implements Function2 {
    /**
     * Stored but not consulted, since the switch has only a default branch.
     */
    public final int kind;
    /**
     * Cast to Details on invoke; null is accepted and handled row by row.
     */
    public final Object first;
    /**
     * Cast to String as the payment method text; null becomes an empty string before display.
     */
    public final Object second;

    public PaymentSuccessContentLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String invoice_number;
        String contact_name;
        String date_formatted;
        int i = this.kind;
        Object obj3 = null;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            // Kind 0 (library internals under obfuscated names: Companion) only the libraries' own
            // code could run; it was dropped.
            default:
                // Every row below checks this for null before reading a field from it.
                Details details = (Details) obj5;
                String str = (String) obj4;
                // Low two bits equal to 2 mean the caller reports unchanged inputs, so the
                // composer may skip. Mask 2 passes false, mask 3 passes true.
                if (((Composer) obj).shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(928099507, ((Integer) obj2).intValue(), -1, "payments.ui.PaymentsSuccessScreen.<anonymous>.<anonymous>.<anonymous> (PaymentsSuccessScreen.kt:271)");
                    }
                    // The first dimension is the horizontal padding and the second the vertical,
                    // both resolved from resources.
                    Modifier padding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.dp8, (Composer) obj, 0), PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.dp16, (Composer) obj, 0));
                    Arrangement arrangement = Arrangement.INSTANCE;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion.getStart(), (Composer) obj, 0);
                    // Long.hashCode folds the long key by XORing its halves, so 0x0000000100000002
                    // becomes 3.
                    int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode((Composer) obj, 0));
                    CompositionLocalMap currentCompositionLocalMap = ((Composer) obj).getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier((Composer) obj, padding_VpY3zN4);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor = companion2.getConstructor();
                    // Without an applier invalidApplier throws, so no node is started in that
                    // case.
                    if (((Composer) obj).getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    ((Composer) obj).startReusableNode();
                    // A new node is created on the first composition at this position; otherwise
                    // the existing node is reused.
                    if (((Composer) obj).getInserting()) {
                        ((Composer) obj).createNode(constructor);
                    } else {
                        ((Composer) obj).useNode();
                    }
                    Composer nodeComposer = (Composer) obj;
                    f4_2.g(companion2, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
                    f4_2.set(nodeComposer, materializeModifier,
                            j_2.c(companion2, nodeComposer, currentCompositeKeyHash, nodeComposer));
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    String stringResource = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zohoinvoice_android_invoice_number, (Composer) obj, 0);
                    String str2 = "";
                    // If details is null or has no invoice number, the row still appears with its
                    // label and an empty value.
                    if (details == null || (invoice_number = details.getInvoice_number()) == null) {
                        invoice_number = "";
                    }
                    PaymentsSuccessScreenKt.labelValueRow(stringResource, invoice_number, null, 0L, (Composer) obj, 0);
                    DecimalFormat decimalFormat = StringUtils.decimalFormat;
                    // The payment method row appears only when StringUtils.isNotEmpty accepts the
                    // payments value, which is null when details is null. Each branch opens a
                    // group with its own key, so the row appearing or disappearing is tracked as a
                    // different group. The single endReplaceGroup after the if closes whichever
                    // group was opened.
                    if (StringUtils.isNotEmpty(details != null ? details.getPayments() : null)) {
                        ((Composer) obj).startReplaceGroup(-1562176882);
                        String stringResource2 = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_payment_method, (Composer) obj, 0);
                        // A missing method text shows as an empty value rather than throwing.
                        if (str == null) {
                            str = "";
                        }
                        PaymentsSuccessScreenKt.labelValueRow(stringResource2, str, null, 0L, (Composer) obj, 0);
                    } else {
                        ((Composer) obj).startReplaceGroup(-1573625895);
                    }
                    ((Composer) obj).endReplaceGroup();
                    String stringResource3 = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.customer, (Composer) obj, 0);
                    // Same fallback as the invoice row: a null details or a null contact name
                    // gives an empty value.
                    if (details == null || (contact_name = details.getContact_name()) == null) {
                        contact_name = "";
                    }
                    PaymentsSuccessScreenKt.labelValueRow(stringResource3, contact_name, null, 0L, (Composer) obj, 0);
                    String stringResource4 = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_date, (Composer) obj, 0);
                    // str2 begins as an empty string and is replaced only when a formatted date
                    // exists.
                    if (details != null && (date_formatted = details.getDate_formatted()) != null) {
                        str2 = date_formatted;
                    }
                    // Last row in the column; the endNode after it closes the node opened above.
                    PaymentsSuccessScreenKt.labelValueRow(stringResource4, str2, null, 0L, (Composer) obj, 0);
                    ((Composer) obj).endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                // Unit is returned on both the composed and the skipped paths.
                return Unit.INSTANCE;
        }
    }
}
