/*
 * Converts java.sql.Time values to and from JSON strings in the 12-hour pattern "hh:mm:ss a", with
 * the AM/PM marker taken from the JVM's default locale. The static FACTORY gives Gson a fresh
 * adapter only when the requested raw type is exactly java.sql.Time. Each adapter shares one
 * SimpleDateFormat between reads and writes, so both lock on the adapter.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Adapter for handling {@link java.sql.Time} */
public final class SqlTimeTypeAdapter extends TypeAdapter {

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      return type.getRawType() == Time.class
          ? (TypeAdapter<T>) new SqlTimeTypeAdapter()
          : null;
    }
  };

  public final SimpleDateFormat format =
          new SimpleDateFormat("hh:mm:ss a");

  @Override
  public Object read(JsonReader in) throws IOException {
    // A JSON null is consumed and returned as null without touching the formatter.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String str = in.nextString();
    synchronized (this) {
      // parsing may change the format's time zone; restore it afterwards
      TimeZone default_time_zone = format.getTimeZone();
      try {
        // Only hour, minute, second and the AM/PM marker are read, so the resulting Time holds
        // just that time of day. Its milliseconds are zero.
        return new Time(format.parse(str).getTime());
      } catch (ParseException e) {
        // Unparseable text becomes a JsonSyntaxException naming the input and the reader path.
        throw new JsonSyntaxException(
          "Failed parsing '" + str + "' as SQL Time; at path "
              + in.getPath(), e);
      } finally {
        format.setTimeZone(default_time_zone);
      }
    }
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    Time time = (Time) value;
    if (time == null) {
      out.nullValue();
      return;
    }
    // Time is a java.util.Date subclass, so it goes to the formatter as is. Milliseconds are
    // dropped from the output, e.g. a time with 500 ms still prints whole seconds.
    Date date = time;
    String dateFormatAsString;
    synchronized (this) {
      dateFormatAsString = format.format(date);
    }
    out.value(dateFormatAsString);
  }
}
