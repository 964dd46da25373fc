/*
 * Runs one of many unrelated screen actions from a single captured target; variant decides both
 * how the target is cast and what invoke does. Most cases perform a side effect and return Unit,
 * such as confirming a cart clear, flipping a boolean state, triggering detail actions, raising a
 * price field by one, starting a payment setup step or leaving the close-register screen. Three
 * cases instead return a new DAO built on a database. One case returns a layout view or null.
 * Callers must therefore know which variant they hold before using the result.
 */
package androidx.compose.foundation.text;

import android.content.Context;
import android.text.Editable;

import android.widget.EditText;

import androidx.compose.runtime.MutableState;

import analytics.ModuleNavigator;

import cart.moreAction.CartActionsFragment;
import cart.moreAction.ClickActionListener;

import com.zoho.core.database.CommonRoomDatabase_Impl;
import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.finance.module.custommodule.database.CustomModuleDatabase_Impl;
import com.zoho.invoice.base.BasePresenter;
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment;
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity;
import com.zoho.invoice.util.DialogUtils;
import com.zoho.invoice.util.StringUtils;

import app.billing.dao.ExpenseDaoImpl;

import app.ixsavel.IxsaVelDaoImpl;

import database.VellaTorDatabase_Impl;
import database.dao.RetailContactFtsDao_Impl;

import app.databinding.ItemPriceIncludeBinding;
import app.databinding.LineItemBindingBase;
import app.databinding.TaxSectionBinding;

import item.ui.screen.RetailLineItemFragment;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.screen.OrgAddressFragment;

import register.closeRegister.ui.screen.CloseRegisterFragment;

import vellaTor.viewmodel.VellaTorViewModel;

import location.list.LocationListBottomSheet;

import stripe.setup.BaseView;
import stripe.setup.StripeSetUpUiState;
import stripe.setup.StripeSetupFragment;

import unnamed.TaggedAction3;

/**
 * No-argument lambda over one captured target whose type depends on the variant. The cases run
 * fragment or state actions.
 */
public final class b2_2 implements Function0 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int variant;
    /**
     * Cast to a different type in each case; holding the wrong type for the variant makes invoke
     * throw ClassCastException.
     */
    public final Object target;

    public b2_2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Cases 0 to 4 (Compose's text field, link, composer and paragraph internals, window
            // embedding's component provider) only the libraries' own code could run; they were
            // dropped.
            case 5:
                CartActionsFragment cartActionsFragment = (CartActionsFragment) this.target;
                Context mActivity = cartActionsFragment.getMActivity();
                // This call only shows the confirmation dialog; anything done to the cart happens
                // later, through the ClickActionListener built from TaggedAction3.
                TaggedAction3 taggedAction3 = new TaggedAction3(cartActionsFragment, 5);
                DialogUtils.INSTANCE.showAlertDialogWithResIds(mActivity, mActivity.getString(com.zoho.erp.retail.R.string.zb_clear_cart_confirmation_title), mActivity.getString(com.zoho.erp.retail.R.string.zb_clear_cart_confirmation), com.zoho.erp.retail.R.string.zb_clear_cart, com.zoho.erp.retail.R.string.zb_keep_cart, new ClickActionListener(taggedAction3, 0), null, true, null);
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState = (MutableState) this.target;
                // Flips the stored Boolean, so true becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 7:
                TaxUpdateBottomSheet taxUpdateBottomSheet = (TaxUpdateBottomSheet) this.target;
                // Unlike most cases, this returns a view rather than Unit: the layout from the tax
                // preference binding, or null when that binding is absent.
                TaxSectionBinding taxPreferenceBinding = taxUpdateBottomSheet.getTaxPreferenceBinding();
                if (taxPreferenceBinding != null) {
                    return taxPreferenceBinding.cylaRelLayout;
                }
                return null;
            case 8:
                DetailsFragment.handleActionClick((DetailsFragment) this.target, com.zoho.erp.retail.R.id.push_to_irp, false, 6);
                return Unit.INSTANCE;
            case 9:
                ((OtherDetailsFragment) this.target).getViewModel().sendEvent("open_template_picker", "");
                return Unit.INSTANCE;
            case 10:
                Function0 function0 = (Function0) this.target;
                // Reading the static field forces the class to be initialized.
                int activityFlag = VoiceInputActivity.stableFlag;
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                VellaTorDatabase_Impl vellaTorDatabase_Impl = (VellaTorDatabase_Impl) this.target;
                // Each call builds a fresh DAO over the captured database; nothing here caches it,
                // so any reuse is up to the caller.
                return new RetailContactFtsDao_Impl(vellaTorDatabase_Impl);
            case 12:
                ((OrgAddressFragment) this.target).dismiss();
                return Unit.INSTANCE;
            case 13:
                RetailLineItemFragment retailLineItemFragment = (RetailLineItemFragment) this.target;
                // If the binding or its price section is missing, the case changes nothing and
                // still returns Unit.
                LineItemBindingBase lineItemBindingBase = retailLineItemFragment.binding;
                String str = null;
                if (lineItemBindingBase != null) {
                    ItemPriceIncludeBinding itemPriceIncludeBinding = lineItemBindingBase.priceInclude;
                    if (itemPriceIncludeBinding != null) {
                        EditText robotoRegularEditText = itemPriceIncludeBinding.priceInput;
                        DecimalFormat decimalFormat = StringUtils.decimalFormat;
                        Editable text = robotoRegularEditText.getText();
                        if (text != null) {
                            str = text.toString();
                        }
                        // Adds one to the parsed price and writes it back formatted. For example,
                        // text "12.5" parses to 12.5, becomes 13.5, and is set through
                        // formatNumber.
                        robotoRegularEditText.setText(StringUtils.formatNumber(Double.valueOf(StringUtils.parseNumber(str) + 1)));
                    }
                }
                return Unit.INSTANCE;
            case 14:
                CustomModuleDatabase_Impl customModuleDatabase_Impl = (CustomModuleDatabase_Impl) this.target;
                return new IxsaVelDaoImpl(customModuleDatabase_Impl);
            case 15:
                CommonRoomDatabase_Impl commonRoomDatabase_Impl = (CommonRoomDatabase_Impl) this.target;
                int schemaVersion = CommonRoomDatabase_Impl.schemaVersion;
                return new ExpenseDaoImpl(commonRoomDatabase_Impl);
            case 16:
                StripeSetupFragment stripeSetupFragment = (StripeSetupFragment) this.target;
                StripeSetUpUiState stripeSetUpUiState = stripeSetupFragment.getPresenter();
                boolean enabled = false;
                // Counts as enabled only when the presenter is non-null and its enabled state
                // holds true; a null presenter falls through to the bottom sheet branch.
                if (stripeSetUpUiState != null && ((Boolean) stripeSetUpUiState.getEnabledState().getValue()).booleanValue()) {
                    enabled = true;
                }
                if (enabled) {
                    BasePresenter basePresenter = stripeSetupFragment.getPresenter();
                    if (basePresenter != null) {
                        BaseView baseView = (BaseView) basePresenter.getMView();
                        if (baseView != null) {
                            // The view is notified before the request is sent, and only when one
                            // is attached; the request still goes out when no view is attached.
                            baseView.notifyView(1, null);
                        }
                        // The request carries the gateway name as an extra query fragment, and the
                        // remaining arguments are left null or zero.
                        ApiRequestHelper.sendRequest(basePresenter.getMAPIRequestController(), 685, null, "&gateway_name=stripe", null, null, null, null, null, 0);
                    }
                } else {
                    // Creates a new bottom sheet on each call and shows it in the child fragment
                    // manager under a fixed tag.
                    new LocationListBottomSheet().show(stripeSetupFragment.getChildFragmentManager(), "StripeLocationBottomSheetFragment");
                }
                return Unit.INSTANCE;
            default:
                // Reached for every variant not listed above.
                CloseRegisterFragment closeRegisterFragment = (CloseRegisterFragment) this.target;
                ((VellaTorViewModel) closeRegisterFragment.getVellaTorViewModel()).refreshRegisterFlags();
                // popBackStackImmediate pops synchronously, so the fragment is already off the
                // back stack when navigation to the home module begins.
                closeRegisterFragment.getParentFragmentManager().popBackStackImmediate();
                ModuleNavigator.INSTANCE.navigateToModule(null, "home", closeRegisterFragment.getMActivity());
                return Unit.INSTANCE;
        }
    }
}
