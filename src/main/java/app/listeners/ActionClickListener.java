/*
 * Runs one of several click actions chosen by an integer kind, and each action works on a single
 * target object of the type that kind expects. Most branches pass the work elsewhere: they post
 * fragment results, show dialogs, sheets, popups or fragments, forward an event to a view model,
 * or call one method on the target. Only kind 10 rewrites a view's text itself. The listener holds
 * no state beyond its kind and target, so one instance can stay attached to a view and be reused
 * across clicks.
 */
package app.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;

import app.listeners4.ChargeNewCardFragment;
import cards.CardCreationSheet;
import app.databinding.CartMoreActionItemBinding;
import app.databinding.ItemOtherDetailsBinding;
import app.databinding.ItemPriceIncludeBinding;
import analytics.ModuleNavigator;
import databinding.RetailCartBinding;
import app.payment.RecordPaymentFragment;
import app.retail.batch.DialogActionListener;
import app.tax3.ReturnDialogListener;
import app.dornelio.DorneLioIpFragment;

import cart.moreAction.CartActionItem;
import cart.moreAction.CartActionsFragment;
import cart.ui.CartBalloonClickListener;
import cart.ui.RetailCartFragment;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.DensityUtils;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment;
import com.zoho.invoice.modules.contact.details.FragmentResultHandler;
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment;
import com.zoho.invoice.modules.transactions.common.details.PaymentOptionsConfigureFragment;
import com.zoho.invoice.util.DialogUtils;
import com.zoho.invoice.util.FabAnimationUtil;
import com.zoho.invoice.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.TuplesKt;

import payments.gateway.presentation.PaymentGatewayEvent;
import payments.gateway.presentation.PaymentGatewayFragment;
import payments.ui.RetailCashDenominationFragment;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which action this listener performs on the target.
    public final int kind;
    /**
     * The target is cast on each click to the type its kind requires, and a target of any other
     * type throws ClassCastException at that cast. Kinds outside 0 to 10 fall through to the
     * default branch, which expects a ReturnDialogListener.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This constructor fixes kind 10 with the binding as the target. The fragment argument is not
     * stored, so the decrement works from the binding alone.
     */
    public ActionClickListener(ItemPriceIncludeBinding itemPriceIncludeBinding, RetailCashDenominationFragment retailCashDenominationFragment) {
        this.kind = 10;
        this.target = itemPriceIncludeBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                analytics.ModuleNavigator.INSTANCE.navigateToModule(null, "tax_preferences", (TaxPreferencesFragment) this.target);
                return;
            case 1:
                RetailCartFragment cartFragment = (RetailCartFragment) this.target;
                // Tablet layouts get a popup anchored to the header's more-actions button. Other
                // layouts push a full actions fragment instead.
                if (ModuleNavigator.INSTANCE.isTabletLayout(cartFragment)) {
                    RetailCartBinding cartBinding = cartFragment.binding;
                    // If the binding is null, the click does nothing.
                    if (cartBinding != null) {
                        AppCompatImageView button = cartBinding.header.moreActionsBtn;
                        // The actions are rebuilt from the view model on every click, so the list
                        // follows the current cart state.
                        ArrayList buildActions = CartActionItem.CartActionItemFactory.INSTANCE.buildActions(cartFragment.getViewModel(), cartFragment.isEmbedded(), true);
                        LinearLayout linearLayout = new LinearLayout(cartFragment.getMActivity());
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setBackgroundResource(R.color.white);
                        // The popup is focusable and sized to its rows. Each row's listener
                        // receives this same popup instance along with the fragment and the
                        // action.
                        PopupWindow mMovePopup = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        // The elevation is given in dp and converted to pixels for the current
                        // screen density.
                        mMovePopup.setElevation(DensityUtils.dpToPx(8.0f));
                        Iterator it = buildActions.iterator();
                        while (it.hasNext()) {
                            CartActionItem action = (CartActionItem) it.next();
                            // Inflating with attachToRoot set to true adds each row to the
                            // vertical layout in action order.
                            CartMoreActionItemBinding bind = CartMoreActionItemBinding.inflate(LayoutInflater.from(cartFragment.getMActivity()), linearLayout, true);
                            View itemView = bind.getRoot();
                            bind.label.setText(cartFragment.getString(action.labelResId));
                            bind.icon.setImageResource(action.iconResId);
                            // Disabled actions are drawn at half opacity, but they still get a
                            // click listener below.
                            itemView.setAlpha(action.enabled ? 1.0f : 0.5f);
                            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                            // Margins are cleared only when the inflated root has margin params,
                            // so the rows sit flush with no vertical gaps.
                            ViewGroup.MarginLayoutParams layoutParams2 = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                            if (layoutParams2 != null) {
                                layoutParams2.topMargin = 0;
                                layoutParams2.bottomMargin = 0;
                            }
                            itemView.setOnClickListener(new CartBalloonClickListener(mMovePopup, cartFragment, 0, action));
                        }
                        mMovePopup.showAsDropDown(button, 0, 0, 8388613);
                        return;
                    }
                    return;
                }
                // On the non-tablet path, the result key tells the actions fragment where to post
                // its choice. The customer-selection flag mirrors whether the cart is embedded.
                Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("fragment_result_listener_key", "cart_more_action_result"), TuplesKt.to("show_cx_selection", Boolean.valueOf(cartFragment.isEmbedded())));
                FragmentTransaction beginTransaction = cartFragment.getParentFragmentManager().beginTransaction();
                CartActionsFragment cartActionsFragment = new CartActionsFragment();
                if (bundleOf != null) {
                    cartActionsFragment.setArguments(bundleOf);
                }
                // The fragment is added over the container and put on the back stack under the
                // same tag, so Back removes it and returns to the cart.
                beginTransaction.add(R.id.container, cartActionsFragment, "retail_cart_actions_fragment").addToBackStack("retail_cart_actions_fragment").commit();
                return;
            case 2:
                BarcodeScanFragment scanFragment = (BarcodeScanFragment) this.target;
                // This sends an empty bundle, so a listener for this key on the parent fragment
                // manager reacts to the event itself and not to any payload.
                scanFragment.getParentFragmentManager().setFragmentResult("show_barcode_scan_more_options", BundleKt.bundleOf());
                return;
            case 3:
                ((androidx.compose.foundation.text.input.internal.k) this.target).invoke();
                // The tracking event is recorded only after the target has run.
                TrackingUtils.trackEvent("Share_us", "Grow_Plan_Banner");
                return;
            case 4:
                ItemOtherDetailsFragment detailsFragment = (ItemOtherDetailsFragment) this.target;
                ItemOtherDetailsBinding detailsBinding = detailsFragment.binding;
                // A null binding passes null for both views to the toggle helper; the call is not
                // skipped.
                LinearLayout expandableLayout = detailsBinding != null ? detailsBinding.expandableLayout : null;
                ImageView expandIcon = detailsBinding != null ? detailsBinding.expandIcon : null;
                FabAnimationUtil.INSTANCE.toggleArrow(expandableLayout, expandIcon, detailsFragment.getMActivity());
                return;
            case 5:
                PaymentOptionsConfigureFragment optionsFragment = (PaymentOptionsConfigureFragment) this.target;
                // The result carries one string under payment_option_result. After posting it, the
                // options sheet closes itself.
                optionsFragment.getParentFragmentManager().setFragmentResult("payment_option_key", BundleKt.bundleOf(TuplesKt.to("payment_option_result", "show_pg_configuration")));
                optionsFragment.dismiss();
                return;
            case 6:
                DorneLioIpFragment printerFragment = (DorneLioIpFragment) this.target;
                printerFragment.onConnectClicked();
                return;
            case 7:
                ChargeNewCardFragment cardFragment = (ChargeNewCardFragment) this.target;
                Bundle arguments = cardFragment.getArguments();
                CardCreationSheet cardCreationSheet = new CardCreationSheet();
                cardCreationSheet.setArguments(arguments);
                // The new sheet receives this fragment's own arguments bundle and is shown in its
                // child fragment manager with no tag.
                cardCreationSheet.show(cardFragment.getChildFragmentManager(), (String) null);
                // The listener is bound to the fragment's lifecycle, so it is removed when the
                // fragment is destroyed. Registering it again on each click replaces any earlier
                // listener for the same key.
                cardFragment.getChildFragmentManager().setFragmentResultListener("is_card_creation_bottom_sheet_dismissed", cardFragment, new FragmentResultHandler(2, cardFragment));
                return;
            case 8:
                RecordPaymentFragment paymentFragment = (RecordPaymentFragment) this.target;
                String string = paymentFragment.getString(R.string.zb_form_w9_upload_form_w9);
                String string2 = paymentFragment.getString(R.string.zb_form_w9_warning_dialog_text);
                // The positive button uses the edit-vendor label and is wired to
                // DialogActionListener kind 6. The negative button is cancel.
                DialogUtils.INSTANCE.showAlertDialogWithResIds(paymentFragment.getMActivity(), string, string2, R.string.zohoinvoice_android_edit_vendor, R.string.zohoinvoice_android_common_cancel, new DialogActionListener(paymentFragment, 6), null, true, null);
                return;
            case 9:
                PaymentGatewayFragment gatewayFragment = (PaymentGatewayFragment) this.target;
                // This only forwards the event; the view model decides what the action does.
                gatewayFragment.getVm().onEvent(PaymentGatewayEvent.ActionClicked.INSTANCE);
                return;
            case 10:
                ItemPriceIncludeBinding quantityBinding = (ItemPriceIncludeBinding) this.target;
                RobotoRegularEditText etQuantity = quantityBinding.etQuantity;
                Editable text = etQuantity.getText();
                // One is subtracted from the typed quantity, so 2.5 becomes 1.5 and is written
                // back formatted.
                double p = StringUtils.parseDouble(text != null ? text.toString() : null) - 1;
                // Results at or below zero are replaced with the text 0, for example 1 minus 1, or
                // 0.5 minus 1 which gives -0.5. Because the test is negated, a NaN also takes this
                // branch.
                if (!(p > 0.0d)) {
                    etQuantity.setText("0");
                    return;
                } else {
                    etQuantity.setText(StringUtils.formatDouble(Double.valueOf(p)));
                    return;
                }
            default:
                ReturnDialogListener return_dialog_listener = (ReturnDialogListener) this.target;
                // The listener's stored exit-confirmation data is handed to its activity's dialog.
                return_dialog_listener.getMActivity().showExitConfirmationDialog(return_dialog_listener.exitConfirmationData);
                return;
        }
    }
}
