/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", which
 * SimpleDateFormat applies in the JVM's default locale and time zone. The static FACTORY gives
 * Gson a fresh adapter only for that exact type. Each adapter owns one SimpleDateFormat, which
 * keeps mutable state, so read and write lock on the adapter while using it.
 */
package json.sqltypes;

import com.nimbusds.jose.shaded.gson.JsonSyntaxException;
import com.nimbusds.jose.shaded.gson.Gson;
import com.nimbusds.jose.shaded.gson.stream.JsonToken;
import com.nimbusds.jose.shaded.gson.TypeAdapter;
import com.nimbusds.jose.shaded.gson.TypeAdapterFactory;

import com.nimbusds.jose.shaded.gson.reflect.TypeToken;
import com.nimbusds.jose.shaded.gson.stream.JsonReader;
import com.nimbusds.jose.shaded.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** Adapter for handling {@link java.sql.Date} */
public final class SqlDateTypeAdapter extends TypeAdapter {

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // The check compares class identity, so subclasses of java.sql.Date get null here and Gson
      // keeps searching other factories.
      return type.getRawType() == Date.class
          ? (TypeAdapter<T>) new SqlDateTypeAdapter()
          : null;
    }
  };

  public final SimpleDateFormat format =
          new SimpleDateFormat("MMM d, yyyy");

  @Override
  public Object read(JsonReader in) throws IOException {
    // A JSON null is consumed and mapped to a Java null, so it never reaches the parser.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String str = in.nextString();
    synchronized (this) {
      // parsing may change the format's time zone; restore it afterwards
      TimeZone default_time_zone = format.getTimeZone();
      try {
        // The parsed java.util.Date is narrowed to java.sql.Date through its millisecond value.
        return new Date(format.parse(str).getTime());
      } catch (ParseException e) {
        // Parse failures are rethrown as Gson's JsonSyntaxException, carrying the input text and
        // the reader path so the caller sees a JSON error.
        throw new JsonSyntaxException(
          "Failed parsing '" + str + "' as SQL Date; at path "
              + in.getPath(), e);
      } finally {
        format.setTimeZone(default_time_zone);
      }
    }
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    Date date = (Date) value;
    if (date == null) {
      out.nullValue();
      return;
    }
    String dateFormatAsString;
    synchronized (this) {
      dateFormatAsString = format.format(date);
    }
    out.value(dateFormatAsString);
  }
}
