/*
 * A single no-argument action class serves three unrelated callbacks. The variant picks how the
 * stored receiver and argument are cast and used, so a caller must pair each variant with matching
 * types, or the casts throw ClassCastException.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS;

import response.ResponseActions;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel;
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;

import contactaddress.AddressSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements Function0 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public MultiActionLambda(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 sends a SelectField action to the view model, carrying the argument
                // cast to a string field id.
                Object fieldId = this.argument;
                ((CustomModuleDetailsViewModel) this.receiver).onAction(new ResponseActions.SelectField((String) fieldId));
                return Unit.INSTANCE;
            case 1:
                // Variant 1 opens the address screen for the chosen address, passing the address's
                // own id as the last argument. A null selection fails at getAddressId.
                ContactAddressBS sheet = (ContactAddressBS) this.receiver;
                AddressSelection selectedAddress = (AddressSelection) this.argument;
                sheet.openContactAddressScreen(selectedAddress, false, false, false, selectedAddress.getAddressId());
                return Unit.INSTANCE;
            default:
                // Any other variant passes the callback the enum constant's declared position, so
                // the third declared domain type arrives as 2.
                Object callback = this.receiver;
                Object domainType = this.argument;
                ((Function1) callback).invoke(Integer.valueOf(((SenderEmailPreferenceDomainType) domainType).ordinal()));
                return Unit.INSTANCE;
        }
    }
}
