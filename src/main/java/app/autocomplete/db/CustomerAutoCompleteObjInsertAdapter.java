/*
 * Supplies the insert statement and field binding that EntityInsertAdapter uses to write customer
 * autocomplete objects, one row per object, overwriting any row whose key already exists.
 */
package app.autocomplete.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj;

/**
 * Insert adapter for {@link CustomerAutoCompleteObj}.
 *
 * Inserts records into the {@code customer_autocomplete_object} table and
 * replaces existing entries when a conflict occurs.
 */
public final class CustomerAutoCompleteObjInsertAdapter extends EntityInsertAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // bind fills the four placeholders in this column order, and getCustomerById reads the
        // columns back by index in the same order.
        return "INSERT OR REPLACE INTO `customer_autocomplete_object` (`id`,`text`,`customer_id`,`amount`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        // The cast expects a customer object. Each field is bound as text, or as SQL NULL when it
        // is null, so amount is stored as a string.
        CustomerAutoCompleteObj customerAutoCompleteObj = (CustomerAutoCompleteObj) value;
        String id = customerAutoCompleteObj.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, id);
        }
        String text = customerAutoCompleteObj.text;
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, text);
        }
        String customer_id = customerAutoCompleteObj.getCustomer_id();
        if (customer_id == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, customer_id);
        }
        String amount = customerAutoCompleteObj.getAmount();
        if (amount == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, amount);
        }
    }
}
