package com.zoho.invoice.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zoho.books.clientapi.Banking.AutoPopulateAccounts;
import com.zoho.books.clientapi.Banking.BankTransaction;
import com.zoho.erp.retail.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * An uncategorized bank statement line ("bank_transaction", opened for result): shows the line and
 * lets it be categorized as one of the transaction types that fit its direction (money in or out);
 * the chosen type's form opens with the line, and a saved form closes this screen with RESULT_OK.
 */
public class MatchTransactionActivity extends DefaultActivity {

    private static final int CATEGORIZE_REQUEST = 1;

    public Resources resources;
    public BankTransaction transaction;
    public AutoPopulateAccounts autoPopulateAccounts;
    /** A credit to the account (the line is not a debit). */
    public boolean isMoneyIn;
    /** Closing the web-app hint leaves the line as it is. */
    public final DialogInterface.OnDismissListener dismissListener = dialog -> { };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        transaction = (BankTransaction) getIntent().getSerializableExtra("bank_transaction");
        autoPopulateAccounts = (AutoPopulateAccounts) getIntent().getSerializableExtra("autoPopulateAccounts");
        isMoneyIn = transaction != null && !transaction.isDebit();

        int padding = resources.getDimensionPixelSize(R.dimen.zf_size_15dp);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        if (transaction != null) {
            TextView details = new TextView(this);
            details.setText(transaction.getDate() + "\n" + transaction.getAmount() + "\n"
                    + (transaction.getDescription() != null ? transaction.getDescription() : ""));
            root.addView(details);
        }
        Button categorize = new Button(this);
        categorize.setText(R.string.zb_categorize_transaction);
        categorize.setOnClickListener(v -> showCategorizeOptions());
        root.addView(categorize);
        setContentView(root);
    }

    /** The types a line of this direction can be categorized as, by their index in the types array. */
    public void showCategorizeOptions() {
        String[] types = resources.getStringArray(R.array.transaction_types_array);
        LinkedHashMap<String, Integer> typeIndexes = new LinkedHashMap<>();
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            String type = types[i];
            boolean moneyInType = type.equals(resources.getString(R.string.constant_transaction_type_deposit))
                    || type.equals(resources.getString(R.string.constant_transaction_type_customer_payment))
                    || type.equals(resources.getString(R.string.constant_transaction_type_sales_without_invoices));
            boolean moneyOutType = type.equals(resources.getString(R.string.constant_entity_expense))
                    || type.equals(resources.getString(R.string.constant_transaction_type_vendor_payment));
            if ((isMoneyIn && moneyOutType) || (!isMoneyIn && moneyInType)) {
                continue;
            }
            String label = type.replace('_', ' ');
            labels.add(label);
            typeIndexes.put(label, i);
        }
        String[] labelArray = labels.toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setTitle(R.string.zb_categorize_transaction)
                .setItems(labelArray, new CategorizeOptionClickListener(this, labelArray, typeIndexes))
                .show();
    }

    /** Opens a categorize form for this line. */
    public void launchActivity(Intent intent) {
        intent.putExtra("bank_transaction", transaction);
        if (transaction != null) {
            intent.putExtra("account_id", transaction.getAccountID());
            intent.putExtra("currencyID", transaction.getCurrencyID());
        }
        startActivityForResult(intent, CATEGORIZE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CATEGORIZE_REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
