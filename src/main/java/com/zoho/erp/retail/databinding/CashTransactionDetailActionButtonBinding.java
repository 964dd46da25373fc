package com.zoho.erp.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/cash_transaction_detail_action_button.xml.
 */
public final class CashTransactionDetailActionButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RobotoMediumTextView title;

    public CashTransactionDetailActionButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon, @NonNull RobotoMediumTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashTransactionDetailActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashTransactionDetailActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cash_transaction_detail_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CashTransactionDetailActionButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new CashTransactionDetailActionButtonBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
