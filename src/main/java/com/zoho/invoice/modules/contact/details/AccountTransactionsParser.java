/*
 * Turns a cash-flow report response into an AccountTransaction tree on a caller-supplied
 * ResponseHolder. parse takes the date range from page_context, then walks the cash_flow sections,
 * their optional account groups and each group's accounts. Every call copies the response's
 * message and numeric code onto the holder. JSON or number errors are reported there as code 1
 * rather than thrown.
 */
package com.zoho.invoice.modules.contact.details;

import com.zoho.books.clientapi.reports.AccountTransaction;
import com.zoho.books.clientapi.reports.AccountTransactions;
import com.zoho.finance.model.response.ResponseHolder;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

public final class AccountTransactionsParser implements ResponseParser {

    /**
     * Must hold a ResponseHolder before parse runs; parse fills that same object and returns it.
     */
    public Object holder;

    /**
     * The screen a comments timeline built with this parser reports its row taps to (the
     * contact's history sheet); null when the timeline has no such screen.
     */
    public Fragment fragment;

    @Override
    public ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = (ResponseHolder) this.holder;
        try {
            // Only a code of exactly "0" builds the report; other codes go straight to copying
            // message and code.
            if (jSONObject.getString("code").equals("0")) {
                AccountTransaction accountTransaction = new AccountTransaction();
                JSONObject jSONObject2 = jSONObject.getJSONObject("page_context");
                accountTransaction.setToDate(jSONObject2.getString("to_date_formatted"));
                accountTransaction.setFromDate(jSONObject2.getString("from_date_formatted"));
                ArrayList<AccountTransactions> arrayList = new ArrayList<>();
                JSONArray jSONArray = jSONObject.getJSONArray("cash_flow");
                int length = jSONArray.length();
                // i is reset to 0 after each section and changed nowhere else, so both inner loops
                // always start at index 0.
                int i = 0;
                int i2 = 0;
                while (i2 < length) {
                    AccountTransactions accountTransactions = new AccountTransactions();
                    JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                    accountTransactions.setName(jSONObject3.getString("name"));
                    accountTransactions.setTotal(jSONObject3.getString("total_formatted"));
                    accountTransactions.setTotal_label(jSONObject3.getString("total_label"));
                    // Sections may lack account_transactions and then have no children, but every
                    // group must carry it, since the nested read uses getJSONArray and throws when
                    // the key is missing.
                    if (jSONObject3.has("account_transactions")) {
                        ArrayList<AccountTransactions> arrayList2 = new ArrayList<>();
                        JSONArray jSONArray2 = jSONObject3.getJSONArray("account_transactions");
                        int length2 = jSONArray2.length();
                        for (int i3 = i; i3 < length2; i3++) {
                            AccountTransactions accountTransactions2 = new AccountTransactions();
                            JSONObject jSONObject4 = jSONArray2.getJSONObject(i3);
                            accountTransactions2.setName(jSONObject4.getString("name"));
                            accountTransactions2.setTotal(jSONObject4.getString("total_formatted"));
                            accountTransactions2.setTotal_label(jSONObject4.getString("total_label"));
                            ArrayList<AccountTransactions> arrayList3 = new ArrayList<>();
                            JSONArray jSONArray3 = jSONObject4.getJSONArray("account_transactions");
                            int length3 = jSONArray3.length();
                            for (int i4 = i; i4 < length3; i4++) {
                                AccountTransactions accountTransactions3 = new AccountTransactions();
                                JSONObject jSONObject5 = jSONArray3.getJSONObject(i4);
                                // Third-level accounts keep their name through setAccount_name and
                                // are not given a total label.
                                accountTransactions3.setAccount_name(jSONObject5.getString("name"));
                                accountTransactions3.setTotal(jSONObject5.getString("total_formatted"));
                                arrayList3.add(accountTransactions3);
                            }
                            accountTransactions2.setAccountTransactions(arrayList3);
                            arrayList2.add(accountTransactions2);
                        }
                        accountTransactions.setAccountTransactions(arrayList2);
                    }
                    // Example: one section with two groups of three accounts each yields one
                    // section holding two groups and six accounts.
                    arrayList.add(accountTransactions);
                    i2++;
                    i = 0;
                }
                accountTransaction.setAccountTransactions(arrayList);
                responseHolder.setReports(accountTransaction);
            }
            // If message is missing here, setReports has already run, so the holder carries
            // reports together with error code 1.
            String string = jSONObject.getString("message");
            // A non-numeric code such as "abc" fails the "0" check and throws here, giving error
            // code 1 and the exception message.
            int parseInt = Integer.parseInt(jSONObject.getString("code"));
            responseHolder.setMessage(string);
            responseHolder.setErrorCode(parseInt);
        } catch (NumberFormatException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setErrorCode(1);
        } catch (JSONException e2) {
            responseHolder.setMessage(e2.getMessage());
            responseHolder.setErrorCode(1);
        }
        return responseHolder;
    }
}
