/*
 * Supplies the INSERT OR REPLACE statement and the field binding that EntityInsertAdapter uses to
 * write default autocomplete objects into default_autocomplete_object. Its column list has
 * seventeen text columns, and bind fills one placeholder per column in the order of that list. An
 * existing row with the same key is replaced rather than rejected, so re-inserting an object
 * refreshes its row without deleting it first.
 */
package app.autocomplete.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;

/**
 * Insert adapter for {@link DefaultAutoCompleteObj}.
 *
 * Inserts records into the {@code default_autocomplete_object} table and
 * replaces existing entries when a conflict occurs.
 */
public final class DefaultAutoCompleteObjInsertAdapter extends EntityInsertAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // Placeholder n corresponds to the nth column named here, so id is 1, entity is 3 and
        // customer_name is 17. getDefaultById reads the same columns back at zero-based positions
        // 0 to 16.
        return "INSERT OR REPLACE INTO `default_autocomplete_object` (`id`,`text`,`entity`,`country`,`display_name`,`trip_name`,`destination`,`placeholder`,`startDate`,`endDate`,`purchase_request_number`,`amount`,`account_name`,`description`,`purchase_request_id`,`project_code`,`customer_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        // The cast expects a DefaultAutoCompleteObj; any other object throws ClassCastException
        // before a value is bound.
        DefaultAutoCompleteObj defaultAutoCompleteObj = (DefaultAutoCompleteObj) value;
        // id and text are read as fields and the rest through getters. Every value follows the
        // same rule: it is bound as text when set and as SQL NULL when null.
        String id = defaultAutoCompleteObj.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, id);
        }
        String text = defaultAutoCompleteObj.text;
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, text);
        }
        String entity = defaultAutoCompleteObj.getEntity();
        if (entity == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity);
        }
        String country = defaultAutoCompleteObj.getCountry();
        if (country == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, country);
        }
        String display_name = defaultAutoCompleteObj.getDisplay_name();
        if (display_name == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, display_name);
        }
        String trip_name = defaultAutoCompleteObj.getTrip_name();
        if (trip_name == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, trip_name);
        }
        String destination = defaultAutoCompleteObj.getDestination();
        if (destination == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, destination);
        }
        String placeholder = defaultAutoCompleteObj.getPlaceholder();
        if (placeholder == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, placeholder);
        }
        // Dates are stored as whatever strings the object holds; no parsing or format check
        // happens here.
        String startDate = defaultAutoCompleteObj.getStartDate();
        if (startDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, startDate);
        }
        String endDate = defaultAutoCompleteObj.getEndDate();
        if (endDate == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, endDate);
        }
        String purchase_request_number = defaultAutoCompleteObj.getPurchase_request_number();
        if (purchase_request_number == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, purchase_request_number);
        }
        // amount is bound as text at placeholder 12, so it keeps the exact string, such as
        // "1,200.50", instead of being converted to a number.
        String amount = defaultAutoCompleteObj.getAmount();
        if (amount == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, amount);
        }
        String account_name = defaultAutoCompleteObj.getAccount_name();
        if (account_name == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, account_name);
        }
        String description = defaultAutoCompleteObj.getDescription();
        if (description == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, description);
        }
        String purchase_request_id = defaultAutoCompleteObj.getPurchase_request_id();
        if (purchase_request_id == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, purchase_request_id);
        }
        String project_code = defaultAutoCompleteObj.getProject_code();
        if (project_code == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, project_code);
        }
        // The last placeholder, 17, pairs with the last column in the list. Adding a column means
        // adding a ? and a bind call at the matching position, and shifting the read indexes in
        // getDefaultById.
        String customer_name = defaultAutoCompleteObj.getCustomer_name();
        if (customer_name == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, customer_name);
        }
    }
}
