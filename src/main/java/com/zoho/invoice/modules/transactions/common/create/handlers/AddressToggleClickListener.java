/*
 * Click handler with three behaviours picked by actionType. Type 0 expands or collapses an address
 * section in a bottom sheet, hiding the keyboard first when the section is open. Type 1 runs a
 * callback and then dismisses its dialog. Any other type writes a term into an edit text and puts
 * the cursor at the end.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.base.BaseBottomSheetFragment;
import com.zoho.invoice.util.FabAnimationUtil;
import com.zoho.invoice.util.KeyboardUtils;

import app.databinding.AddressLayoutBinding;

import kotlin.jvm.functions.Function0;

public final class AddressToggleClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object actionTarget;
    public final Object actionArgument;

    public AddressToggleClickListener(int actionType, Object actionTarget, Object actionArgument) {
        this.actionType = actionType;
        this.actionTarget = actionTarget;
        this.actionArgument = actionArgument;
    }

    @Override
    public final void onClick(View it) {
        switch (actionType) {
            case 0: {
                AddressLayoutBinding binding = (AddressLayoutBinding) actionTarget;
                BaseBottomSheetFragment fragment = (SalesReturnItemMappingFragment) actionArgument;
                View addressValue = binding.addressValue;
                // The keyboard is dropped only when the section is visible, that is, about to
                // collapse, so a focused field inside it does not keep focus.
                if (addressValue.getVisibility() == View.VISIBLE) {
                    KeyboardUtils.INSTANCE.hideKeyboardAndClearFocus(fragment.getMActivity(), binding.addressFieldsLayout.getFocusedChild());
                }
                ImageView ivAddressDropdown = binding.dropDownArrow;
                BaseActivity mActivity = fragment.getMActivity();
                FabAnimationUtil.INSTANCE.toggleArrow(addressValue, ivAddressDropdown, mActivity);
                break;
            }
            case 1:
                Function0 withItem = (Function0) actionTarget;
                AppCompatDialog alertDialog = (AlertDialog) actionArgument;
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                withItem.invoke();
                alertDialog.dismiss();
                break;
            default: {
                RobotoRegularEditText etHsnCode = (RobotoRegularEditText) actionTarget;
                String newTerm = (String) actionArgument;
                etHsnCode.setText(newTerm);
                // Setting the selection at the text length puts the cursor after the last
                // character; for example, "1234" puts it at 4.
                etHsnCode.setSelection(newTerm.length());
                break;
            }
        }
    }
}
