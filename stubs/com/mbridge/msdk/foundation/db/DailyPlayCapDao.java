// Stand-in for the Mintegral SDK's daily play cap table: plays per unit and day.
package com.mbridge.msdk.foundation.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DailyPlayCapDao {
  private static final String TODAY = "date('now', 'localtime')";
  private final CommonDatabase database;

  private DailyPlayCapDao(CommonDatabase database) {
    this.database = database;
  }

  public static DailyPlayCapDao getInstance(CommonDatabase database) {
    return new DailyPlayCapDao(database);
  }

  public void updatePlayCount(String unitId) {
    SQLiteDatabase db = database.getWritableDatabase();
    Object[] args = {unitId};
    db.execSQL("INSERT OR IGNORE INTO daily_play_cap VALUES (?, " + TODAY + ", 0)", args);
    db.execSQL("UPDATE daily_play_cap SET count = count + 1 WHERE unit_id = ? AND day = " + TODAY, args);
  }

  public int getPlayCount(String unitId) {
    try (Cursor c = database.getReadableDatabase().rawQuery(
        "SELECT count FROM daily_play_cap WHERE unit_id = ? AND day = " + TODAY,
        new String[] {unitId})) {
      return c.moveToFirst() ? c.getInt(0) : 0;
    }
  }
}
