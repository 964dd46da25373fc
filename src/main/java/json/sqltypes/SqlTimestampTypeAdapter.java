package json.sqltypes;

import com.nimbusds.jose.shaded.gson.i;
import com.nimbusds.jose.shaded.gson.t;
import com.nimbusds.jose.shaded.gson.u;

import gson.reflect.TypeToken2;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/** Adapter for handling {@link java.sql.Timestamp} */
public final class SqlTimestampTypeAdapter extends t {

  public static final u FACTORY = new u() {
    @Override
    public <T> t<T> a(i gson, TypeToken2<T> type) {
      if (type.rawType == Timestamp.class) {
        // Delegates to whatever adapter gson holds for java.util.Date, so Timestamp JSON uses that
        // adapter's format.
        final t<Date> dateTypeAdapter = gson.c(new TypeToken2<>(Date.class));
        return (t<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
      } else {
        return null;
      }
    }
  };

  public final t<Date> dateAdapter;

  public SqlTimestampTypeAdapter(t<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override
  public Object b(JsonReader in) throws IOException {
    Date date = dateAdapter.b(in);
    // Only the milliseconds are kept, so a Timestamp read back has no sub-millisecond nanos. A
    // null from the delegate stays null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void c(JsonWriter out, Object value) throws IOException {
    Timestamp timestamp = (Timestamp) value;
    // A null timestamp goes straight to the delegate.
    dateAdapter.c(out, timestamp);
  }
}
