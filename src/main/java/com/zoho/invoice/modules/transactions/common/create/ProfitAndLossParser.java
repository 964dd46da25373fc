/*
 * Turns a profit-and-loss report response into an AccountTransaction tree stored on a
 * caller-supplied ResponseHolder. On code "0" it reads the formatted date range, then builds three
 * levels: sections, the account groups in each section, and the accounts in each group, each with
 * a name and formatted total. The message and numeric code are copied for every response. Any JSON
 * or number parse failure becomes error code 1 with the exception text as the message.
 */
package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.books.clientapi.reports.AccountTransaction;
import com.zoho.books.clientapi.reports.AccountTransactions;
import com.zoho.finance.model.response.ResponseHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

public final class ProfitAndLossParser implements ResponseParser {
    /**
     * This must hold a ResponseHolder before parse is called. parse casts it, fills it and returns
     * the same instance.
     */
    public Object responseHolder;

    @Override
    public ResponseHolder parse(JSONObject mResponseJson) {
        ResponseHolder mResponseHolder = (ResponseHolder) responseHolder;
        try {
            // Only code "0" builds a report. Any other code skips to copying the message and code,
            // leaving the holder's reports untouched.
            if (mResponseJson.getString("code").equals("0")) {
                AccountTransaction accountTransaction = new AccountTransaction();

                JSONObject context = mResponseJson.getJSONObject("page_context");
                accountTransaction.setToDate(context.getString("to_date_formatted"));
                accountTransaction.setFromDate(context.getString("from_date_formatted"));

                ArrayList<AccountTransactions> accountTransactions = new ArrayList<>();
                final JSONArray profitNLossArray = mResponseJson.getJSONArray("profit_and_loss");
                for (int i = 0, pnllength = profitNLossArray.length(); i < pnllength; i++) {
                    AccountTransactions accountTransactions1 = new AccountTransactions();
                    JSONObject profitNLoss = profitNLossArray.getJSONObject(i);
                    accountTransactions1.setName(profitNLoss.getString("name"));
                    accountTransactions1.setTotal(profitNLoss.getString("total_formatted"));

                    ArrayList<AccountTransactions> children = new ArrayList<>();
                    final JSONArray categoryArray = profitNLoss.getJSONArray("account_transactions");
                    for (int j = 0, pnllength1 = categoryArray.length(); j < pnllength1; j++) {

                        AccountTransactions accountTransactions2 = new AccountTransactions();

                        JSONObject jsonObject = categoryArray.getJSONObject(j);
                        accountTransactions2.setName(jsonObject.getString("name"));
                        accountTransactions2.setTotal(jsonObject.getString("total_formatted"));
                        // Only the middle level carries a total label; the innermost level carries
                        // the account ID instead.
                        accountTransactions2.setTotal_label(jsonObject.getString("total_label"));

                        ArrayList<AccountTransactions> transactions = new ArrayList<>();
                        final JSONArray listArray = jsonObject.getJSONArray("account_transactions");
                        // Every level requires its "account_transactions" array. A missing key
                        // throws JSONException before setReports, so no partial tree reaches the
                        // holder.
                        for (int k = 0, pnllength2 = listArray.length(); k < pnllength2; k++) {
                            AccountTransactions transactions1 = new AccountTransactions();
                            JSONObject json = listArray.getJSONObject(k);

                            transactions1.setName(json.getString("name"));
                            transactions1.setId(json.getString("account_id"));
                            transactions1.setTotal(json.getString("total_formatted"));
                            transactions.add(transactions1);
                        }

                        accountTransactions2.setAccountTransactions(transactions);
                        children.add(accountTransactions2);
                    }
                    accountTransactions1.setAccountTransactions(children);
                    accountTransactions.add(accountTransactions1);
                }
                accountTransaction.setAccountTransactions(accountTransactions);
                mResponseHolder.setReports(accountTransaction);
            }
            String message = mResponseJson.getString("message");
            // The code arrives as a string and is parsed here. A non-numeric value such as "abc"
            // lands in the NumberFormatException branch and gives error code 1.
            int code_int = Integer.parseInt(mResponseJson.getString("code"));
            mResponseHolder.setMessage(message);
            mResponseHolder.setErrorCode(code_int);
        } catch (NumberFormatException e) {
            mResponseHolder.setMessage(e.getMessage());
            mResponseHolder.setErrorCode(1);
        } catch (JSONException e) {
            mResponseHolder.setMessage(e.getMessage());
            mResponseHolder.setErrorCode(1);
        }
        return mResponseHolder;
    }
}
