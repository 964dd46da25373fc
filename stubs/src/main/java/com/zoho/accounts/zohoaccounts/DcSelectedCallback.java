// Stand-in for the sign-in SDK: what choosing a data centre in the switch sheet does. The choice
// becomes the data centre of the next sign-in, and the sign-in tab (the given intent) opens again.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DcSelectedCallback implements Function1<ZIAMLoginModel, Unit> {
    private final Intent signInIntent;
    private final Activity activity;

    public DcSelectedCallback(Intent signInIntent, Activity activity) {
        this.signInIntent = signInIntent;
        this.activity = activity;
    }

    @Override
    public Unit invoke(ZIAMLoginModel selected) {
        IAMConfig.getInstance().selectDc(selected.getDc());
        activity.startActivity(signInIntent);
        return Unit.INSTANCE;
    }
}
