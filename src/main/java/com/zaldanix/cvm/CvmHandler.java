/*
 * Adds two CVM result records to a transaction's data, 14647582 for the purchase and 14647596 for
 * cashback, and leaves any record that is already present untouched. For Mastercard, the
 * configured CvmMethod picks an action from the actions map, and that action marks the record. For
 * other schemes, both records are only reset and stored.
 */
package com.zaldanix.cvm;

import com.zaldanix.model.CardScheme;
import com.zaldanix.model.CvmMethod;
import com.zaldanix.model.TransactionType;
import com.zaldanix.processing.DataProcessor;
import com.zaldanix.records.BaseFragment3;
import com.zaldanix.records.BaseFragment4;
import com.zaldanix.records.CashbackRecord;
import com.zaldanix.records.RecordFactory;
import com.zaldanix.records.TransactionData;

import java.util.EnumMap;

public final class CvmHandler implements DataProcessor {
    private boolean isMastercard;
    /**
     * Keyed by the five CvmMethod values registered in the constructor; process looks up cvmMethod
     * here, so cvmMethod must be one of them.
     */
    private EnumMap<CvmMethod, CvmAction> actions = new EnumMap<>(CvmMethod.class);
    private CvmMethod cvmMethod;
    private TransactionType terminalType;


    @FunctionalInterface
    public interface CvmAction {
        void execute(BaseFragment3 baseFragment3);
    }

    private static void noOp(BaseFragment3 baseFragment3) {
    }

    /**
     * Public entry to the empty noOp, so other classes can run an action that does nothing.
     */
    public static void runNoOp(BaseFragment3 record) {
        noOp(record);
    }

    public CvmHandler(CardScheme cardScheme, TransactionType transactionType, CvmMethod cvmMethod) {
        this.terminalType = transactionType;
        this.cvmMethod = cvmMethod;
        this.isMastercard = cardScheme == CardScheme.MASTERCARD;
        this.actions.put(CvmMethod.ONLINE_PIN, new ContactDetailsView());
        this.actions.put(CvmMethod.SIGNATURE, new AttachmentItem());
        this.actions.put(CvmMethod.ONLINE_PIN_AND_SIGNATURE, new OnlinePinAndSignatureAction());
        this.actions.put(CvmMethod.CDCVM_ONLY, new CrashTrackingCheckListener());
        this.actions.put(CvmMethod.NO_CVM, new NoCvmAction());
    }


    @Override // com.zaldanix.processing.DataProcessor
    public final void process(TransactionData pipeline) {
        if (!pipeline.has(14647582)) {
            if (this.isMastercard) {
                BaseFragment4 record = (BaseFragment4) RecordFactory.newRecord(14647582);
                record.reset();
                CvmMethod method = this.cvmMethod;
                // With NO_CVM, the purchase record is stored as reset and no action runs.
                if (method != CvmMethod.NO_CVM) {
                    this.actions.get(method).execute(record);
                }
                pipeline.put(record);
            } else {
                BaseFragment4 record = (BaseFragment4) RecordFactory.newRecord(14647582);
                record.reset();
                pipeline.put(record);
            }
        }
        if (!pipeline.has(14647596)) {
            if (this.isMastercard) {
                CashbackRecord cashbackRecord = (CashbackRecord) RecordFactory.newRecord(14647596);
                // The cashback record gets a CVM action only for purchase-with-cashback. Unlike
                // the purchase path, NO_CVM does run its action here, so NoCvmAction calls
                // applyNoCvm on the record.
                if (this.terminalType == TransactionType.PURCHASE_WITH_CASHBACK) {
                    this.actions.get(this.cvmMethod).execute(cashbackRecord);
                }
                pipeline.put(cashbackRecord);
                // This return keeps the Mastercard path from falling through to the
                // reset-and-store path below.
                return;
            }
            CashbackRecord cashbackRecord = (CashbackRecord) RecordFactory.newRecord(14647596);
            cashbackRecord.reset();
            pipeline.put(cashbackRecord);
        }
    }
}
