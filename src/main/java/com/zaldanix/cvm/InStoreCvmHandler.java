/*
 * Adds in-store purchase (14647576) and cashback (14647577) CVM records to transaction data when
 * they are absent. The configured CvmMethod selects an InStoreAction from the actions map. Each
 * private static helper sets one flag on an InStoreRecord to true, and the public run methods
 * expose those helpers to action classes such as OnlinePinAction. Unlike CvmHandler, there is no
 * card scheme check and no reset before a record is stored.
 */
package com.zaldanix.cvm;

import com.zaldanix.model.CvmMethod;
import com.zaldanix.model.TransactionType;
import com.zaldanix.processing.DataProcessor;
import com.zaldanix.records.InStoreCashbackRecord;
import com.zaldanix.records.InStorePurchaseRecord;
import com.zaldanix.records.InStoreRecord;
import com.zaldanix.records.RecordFactory;
import com.zaldanix.records.TransactionData;

import java.util.EnumMap;

public final class InStoreCvmHandler implements DataProcessor {
    private EnumMap<CvmMethod, InStoreAction> actions = new EnumMap<>(CvmMethod.class);
    private final TransactionType terminalType;
    private final CvmMethod cvmMethod;


    @FunctionalInterface
    public interface InStoreAction {
        void execute(InStoreRecord inStore);
    }

    /**
     * Does nothing; other classes reach it through runNoOp.
     */
    private static void noOpInStore(InStoreRecord inStore) {
    }

    private static void onlinePin(InStoreRecord inStore) {
        inStore.setOnlinePin(true);
    }

    private static void signature(InStoreRecord inStore) {
        inStore.setSignature(true);
    }

    private static void onlinePinAndSignature(InStoreRecord inStore) {
        inStore.setOnlinePinAndSignature(true);
    }

    private static void cdcvm(InStoreRecord inStore) {
        inStore.setCdcvm(true);
    }

    public static void runOnlinePin(InStoreRecord inStore) {
        onlinePin(inStore);
    }

    public static void runCdcvm(InStoreRecord inStore) {
        cdcvm(inStore);
    }

    public static void runSignature(InStoreRecord inStore) {
        signature(inStore);
    }

    public static void runNoOp(InStoreRecord inStore) {
        noOpInStore(inStore);
    }

    public static void runOnlinePinAndSignature(InStoreRecord inStore) {
        onlinePinAndSignature(inStore);
    }


    @Override // com.zaldanix.processing.DataProcessor
    public final void process(TransactionData data) {
        if (!data.has(14647576)) {
            InStorePurchaseRecord purchaseRecord = (InStorePurchaseRecord) RecordFactory.newRecord(14647576);
            CvmMethod method = this.cvmMethod;
            // With NO_CVM, the purchase record is stored as created, with no flag set.
            if (method != CvmMethod.NO_CVM) {
                this.actions.get(method).execute(purchaseRecord);
            }
            data.put(purchaseRecord);
        }
        if (!data.has(14647577)) {
            InStoreCashbackRecord cashbackRecord = (InStoreCashbackRecord) RecordFactory.newRecord(14647577);
            // Example: SIGNATURE on a plain purchase sets the purchase record's signature flag,
            // while the cashback record gets the NO_CVM action instead. With
            // PURCHASE_WITH_CASHBACK, both records get the signature action.
            if (this.terminalType == TransactionType.PURCHASE_WITH_CASHBACK) {
                this.actions.get(this.cvmMethod).execute(cashbackRecord);
            } else {
                this.actions.get(CvmMethod.NO_CVM).execute(cashbackRecord);
            }
            data.put(cashbackRecord);
        }
    }

    /**
     * Registers one action per CvmMethod; process relies on the entries for cvmMethod and for
     * NO_CVM.
     */
    public InStoreCvmHandler(CvmMethod cvmMethod, TransactionType transactionType) {
        this.terminalType = transactionType;
        this.cvmMethod = cvmMethod;
        this.actions.put(CvmMethod.ONLINE_PIN, new OnlinePinAction());
        this.actions.put(CvmMethod.SIGNATURE, new IppResponse());
        this.actions.put(CvmMethod.ONLINE_PIN_AND_SIGNATURE, new InStoreOnlinePinAndSignatureAction());
        this.actions.put(CvmMethod.CDCVM_ONLY, new CameraPermissionFragment());
        this.actions.put(CvmMethod.NO_CVM, new ErrorRetryListener());
    }
}
