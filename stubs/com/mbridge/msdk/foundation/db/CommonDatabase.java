// Stand-in for the Mintegral SDK's database: an SQLite file holding the daily play cap table.
package com.mbridge.msdk.foundation.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommonDatabase extends SQLiteOpenHelper {
  private CommonDatabase(Context context) {
    super(context, "mbridge.db", null, 1);
  }

  public static CommonDatabase getInstance(Context context) {
    return new CommonDatabase(context);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE daily_play_cap (unit_id TEXT, day TEXT, count INTEGER,"
        + " PRIMARY KEY (unit_id, day))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
