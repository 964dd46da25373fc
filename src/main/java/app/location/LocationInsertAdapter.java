/*
 * Binds a LocationRecord to Room's insert statement for zf_location_table, writing its seventeen
 * fields into the placeholders of createQuery in column order. Room takes the SQL from createQuery
 * and calls bind for each entity; binding indexes start at 1 and must stay in step with the column
 * list, so adding a column means changing both methods together.
 */
package app.location;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.location.entity.LocationRecord;

public final class LocationInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object entity) {
        LocationRecord locationRecord = (LocationRecord) entity;
        // _id goes through nullif(?, 0), so an id of 0 is written as NULL, letting SQLite assign
        // the key when _id is an integer primary key, while a nonzero id such as 42 meets INSERT
        // OR REPLACE and overwrites row 42.
        statement.bindLong(1, locationRecord.id);
        statement.bindDouble(2, locationRecord.latitude);
        statement.bindDouble(3, locationRecord.longitude);
        statement.bindLong(4, locationRecord.time);
        String locationReceivedTime = locationRecord.locationReceivedTime;
        // Nullable text columns bind SQL NULL rather than passing null to bindText; the same
        // pattern repeats for indexes 10 to 13 and 15 to 17.
        if (locationReceivedTime == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, locationReceivedTime);
        }
        statement.bindDouble(6, locationRecord.locationAccuracy);
        statement.bindDouble(7, locationRecord.locationSpeed);
        statement.bindLong(8, locationRecord.locationMode);
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(9, locationRecord.isSpoofedLocation ? 1L : 0L);
        String internetAvailability = locationRecord.internetAvailability;
        if (internetAvailability == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, internetAvailability);
        }
        String batterySaver = locationRecord.batterySaver;
        if (batterySaver == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, batterySaver);
        }
        String batteryOptimisation = locationRecord.batteryOptimisation;
        if (batteryOptimisation == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, batteryOptimisation);
        }
        String batteryCharging = locationRecord.batteryCharging;
        if (batteryCharging == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, batteryCharging);
        }
        statement.bindLong(14, locationRecord.batteryPercent);
        String ramUsage = locationRecord.ramUsage;
        if (ramUsage == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, ramUsage);
        }
        String event = locationRecord.event;
        if (event == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, event);
        }
        String locationProvider = locationRecord.locationProvider;
        if (locationProvider == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, locationProvider);
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `zf_location_table` (`_id`,`latitude`,`longitude`,`time`,`locationReceivedTime`,`locationAccuracy`,`locationSpeed`,`locationMode`,`isSpoofedLocation`,`internetAvailability`,`batterySaver`,`batteryOptimisation`,`batteryCharging`,`batteryPercent`,`ramUsage`,`event`,`locationProvider`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
