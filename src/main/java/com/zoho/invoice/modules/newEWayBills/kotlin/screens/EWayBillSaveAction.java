/*
 * A no-argument action that reads the current e-way bill's entity number and location id from the
 * captured detail state. It then opens the autocomplete bottom sheet with those two values and
 * three captured strings. The detail field is read when the action runs, not when it is built.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import android.content.Context;

import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetail;
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetailObj;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EWayBillSaveAction implements Function0 {
    public final Context context;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final EWayBillDetailState viewModelState;

    public EWayBillSaveAction(Context context, EWayBillDetailState eWayBillDetailState, String firstText, String secondText, String thirdText) {
        this.context = context;
        this.viewModelState = eWayBillDetailState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke() {
        String entityNumber;
        EWayBillDetail ewaybill;
        EWayBillDetail ewaybill2;
        EWayBillDetailState eWayBillDetailState = this.viewModelState;
        EWayBillDetailObj activityData = eWayBillDetailState.detail;
        String str = null;
        // If the state has no detail, or the detail has no ewaybill, the entity number stays null
        // and is passed on as null.
        if (activityData == null || (ewaybill2 = activityData.getEwaybill()) == null) {
            entityNumber = null;
        } else {
            entityNumber = ewaybill2.getEntityNumber();
        }
        EWayBillDetailObj activityData2 = eWayBillDetailState.detail;
        // The same null checks guard the location id, which otherwise keeps its initial null.
        if (!(activityData2 == null || (ewaybill = activityData2.getEwaybill()) == null)) {
            str = ewaybill.getLocationId();
        }
        // The argument order is context, entity number, the first two captured strings, location
        // id, then the third string.
        EWayBillPartAScreenKt.showAutoCompleteBottomSheet(this.context, entityNumber, this.firstText, this.secondText, str, this.thirdText);
        return Unit.INSTANCE;
    }
}
