/*
 * CvmHandler action that calls applyNoCvm on the given record and adds no other logic.
 */
package com.zaldanix.cvm;

import com.zaldanix.records.BaseFragment3;

public final class NoCvmAction implements CvmHandler.CvmAction {
    @Override // com.zaldanix.cvm.CvmHandler.CvmAction
    public final void execute(BaseFragment3 baseFragment3) {
        baseFragment3.applyNoCvm();
    }
}
