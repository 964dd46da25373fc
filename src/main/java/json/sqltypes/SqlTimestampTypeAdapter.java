/*
 * Serializes java.sql.Timestamp by delegating to whatever adapter Gson holds for java.util.Date,
 * so timestamps share that adapter's JSON format. The factory looks up the delegate when the
 * adapter is created. Reading turns the delegate's Date into a Timestamp with the same
 * milliseconds. Writing passes the Timestamp straight through, because it is a Date subclass.
 */
package json.sqltypes;

import com.nimbusds.jose.shaded.gson.Gson;
import com.nimbusds.jose.shaded.gson.TypeAdapter;
import com.nimbusds.jose.shaded.gson.TypeAdapterFactory;

import com.nimbusds.jose.shaded.gson.reflect.TypeToken;
import com.nimbusds.jose.shaded.gson.stream.JsonReader;
import com.nimbusds.jose.shaded.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/** Adapter for handling {@link java.sql.Timestamp} */
public final class SqlTimestampTypeAdapter extends TypeAdapter {

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if (type.getRawType() == Timestamp.class) {
        // The delegate is resolved through the same Gson instance, so any custom java.util.Date
        // adapter registered there is the one used.
        final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
        return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
      } else {
        return null;
      }
    }
  };

  public final TypeAdapter<Date> dateAdapter;

  public SqlTimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    Date date = dateAdapter.read(in);
    // A null from the delegate stays null. Only getTime is carried over, so nanoseconds beyond the
    // millisecond are not restored.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    Timestamp timestamp = (Timestamp) value;
    // No null check is done here; a null value is handed to the delegate unchanged.
    dateAdapter.write(out, timestamp);
  }
}
