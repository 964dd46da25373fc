/*
 * Decides once, at class initialization, whether java.sql classes can be loaded. It then exposes
 * the matching Gson hooks as static fields: two DefaultDateTypeAdapter.DateType instances that
 * convert a parsed java.util.Date into java.sql.Date or Timestamp, and the adapter factories of
 * the three sibling adapter classes. When java.sql is absent, all five hook fields stay null, so
 * callers must check HAS_SQL_TYPES before registering them.
 */
package json.sqltypes;

import com.nimbusds.jose.shaded.gson.TypeAdapterFactory;
import com.nimbusds.jose.shaded.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

/** Availability of the {@code java.sql} types and their type adapters. */
public final class SqlTypes {
  /**
   * Declared before the static block, and static initializers run in textual order, so this flag
   * is already set when the block reads it.
   */
  public static final boolean HAS_SQL_TYPES = isSqlTypesSupported();

  public static DefaultDateTypeAdapter.DateType sqlDateFactory;
  public static DefaultDateTypeAdapter.DateType sqlTimestampFactory;

  public static TypeAdapterFactory sqlDateAdapterFactory;
  public static TypeAdapterFactory sqlTimeAdapterFactory;
  public static TypeAdapterFactory sqlTimestampAdapterFactory;

  private static boolean isSqlTypesSupported() {
    boolean isSqlTypesSupported;
    try {
      // Only java.sql.Date is probed; if it loads, the other java.sql types are assumed to be
      // present as well.
      Class.forName("java.sql.Date");
      isSqlTypesSupported = true;
    } catch (ClassNotFoundException e) {
      isSqlTypesSupported = false;
    }
    return isSqlTypesSupported;
  }

  static {
    if (SqlTypes.HAS_SQL_TYPES) {
      sqlDateFactory =
       new DefaultDateTypeAdapter.DateType(Date.class) {
         @Override
         protected java.util.Date deserialize(java.util.Date value) {
            // Copies the milliseconds into the target SQL type, so the instant is kept and only
            // the class changes.
            return new Date(value.getTime());
         }
       };

      sqlTimestampFactory =
        new DefaultDateTypeAdapter.DateType(Timestamp.class) {
          @Override
          protected java.util.Date deserialize(java.util.Date value) {
            return new Timestamp(value.getTime());
          }
        };

      sqlDateAdapterFactory = SqlDateTypeAdapter.FACTORY;
      sqlTimeAdapterFactory = SqlTimeTypeAdapter.FACTORY;
      sqlTimestampAdapterFactory = SqlTimestampTypeAdapter.FACTORY;
    } else {
      sqlDateFactory = null;
      sqlTimestampFactory = null;
      sqlDateAdapterFactory = null;
      sqlTimeAdapterFactory = null;
      sqlTimestampAdapterFactory = null;
    }
  }
}
