/*
 * InStoreCvmHandler action that passes the record to runOnlinePinAndSignature, which sets its
 * online-PIN-and-signature flag to true.
 */
package com.zaldanix.cvm;

import com.zaldanix.records.InStoreRecord;

public final class InStoreOnlinePinAndSignatureAction implements InStoreCvmHandler.InStoreAction {
    @Override // com.zaldanix.cvm.InStoreCvmHandler.InStoreAction
    public final void execute(InStoreRecord inStore) {
        InStoreCvmHandler.runOnlinePinAndSignature(inStore);
    }
}
