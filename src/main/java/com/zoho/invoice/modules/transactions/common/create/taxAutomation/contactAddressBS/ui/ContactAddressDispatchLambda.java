package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import address.review.AddressReviewAction;

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The address sheet's "use this verified address" callback (ContactAddressContent's
 * onUseSelectedVerifiedAddress): the address under review is updated with the picked verified
 * address, the validation source being the address type. Kind 0 is the only one its callers build.
 */
public final class ContactAddressDispatchLambda implements Function2 {
    public final ContactAddressBS sheet;
    public final int kind;

    public ContactAddressDispatchLambda(ContactAddressBS sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sourceOfValidation, Object address) {
        this.sheet.getViewModel().dispatch(new AddressReviewAction.UpdateWithVerifiedAddress((String) sourceOfValidation, (ValidatedAddress) address));
        return Unit.INSTANCE;
    }
}
