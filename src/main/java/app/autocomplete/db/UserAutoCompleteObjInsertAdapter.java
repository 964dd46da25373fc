/*
 * Supplies the INSERT OR REPLACE statement and the binding that EntityInsertAdapter uses to write
 * user autocomplete objects into user_autocomplete_object, one row per object. Seven text columns
 * are each bound as text or SQL NULL, and the eighth, a boolean, is bound as 1 or 0. A row whose
 * key already exists is overwritten.
 */
package app.autocomplete.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

/**
 * Insert adapter for {@link UserAutoCompleteObj}.
 *
 * Inserts records into the {@code user_autocomplete_object} table and
 * replaces existing entries when a conflict occurs.
 */
public final class UserAutoCompleteObjInsertAdapter extends EntityInsertAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // Eight placeholders in column order. getUserById reads the same columns at positions 0 to
        // 7, so the two lists must change together.
        return "INSERT OR REPLACE INTO `user_autocomplete_object` (`id`,`text`,`email`,`employee_number`,`zuid`,`customer_id`,`photo_url`,`amexIsEnrolled`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        // The cast expects a user object, and any other type throws before binding starts.
        UserAutoCompleteObj userAutoCompleteObj = (UserAutoCompleteObj) value;
        String id = userAutoCompleteObj.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, id);
        }
        String text = userAutoCompleteObj.text;
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, text);
        }
        String email = userAutoCompleteObj.getEmail();
        if (email == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, email);
        }
        String employee_number = userAutoCompleteObj.getEmployee_number();
        if (employee_number == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, employee_number);
        }
        String zuid = userAutoCompleteObj.getZuid();
        if (zuid == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, zuid);
        }
        String customer_id = userAutoCompleteObj.getCustomer_id();
        if (customer_id == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, customer_id);
        }
        String photo_url = userAutoCompleteObj.getPhoto_url();
        if (photo_url == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, photo_url);
        }
        // A primitive boolean cannot be null, so this column is always bound: 1 for true and 0 for
        // false. When read back, any nonzero value becomes true.
        statement.bindLong(8, userAutoCompleteObj.getAmexIsEnrolled() ? 1L : 0L);
    }
}
