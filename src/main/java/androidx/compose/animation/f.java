/*
 * Small shared helpers for hashing, string building and running SQL.
 */
package androidx.compose.animation;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public final class f {
    /**
     * Hash-combining step: for value 0f, seed 5 and multiplier 31, Float.hashCode gives 0, so the
     * result is 155.
     */
    public static int a(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    public static String b(StringBuilder builder, List list, char separator) {
        builder.append(list);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * Statements run in argument order; if one throws, the later ones are skipped.
     */
    public static void c(SupportSQLiteDatabase database, String first, String second, String third, String fourth) {
        database.execSQL(first);
        database.execSQL(second);
        database.execSQL(third);
        database.execSQL(fourth);
    }

    public static void d(StringBuilder builder, String prefix, String suffix) {
        builder.append(new StringBuilder(prefix).append(suffix).toString());
    }
}
