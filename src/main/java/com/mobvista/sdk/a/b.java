/*
 * Keeps one SQLite table in ad.db keyed by campaign id and ad type, read back as d records and
 * written by replacement. Each call opens the database and closes it through try-with-resources,
 * so no handle is held between calls.
 */
package com.mobvista.sdk.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mobvista.sdk.ad.entity.d;
import com.mobvista.sdk.common.AdType;

// The ad records: one per campaign and ad type, with its count
public class b extends SQLiteOpenHelper {
    public b(Context context) { super(context, "ad.db", null, 1); }

    @Override
    public void onCreate(SQLiteDatabase db) { db.execSQL("CREATE TABLE record(campaignId INTEGER, adType TEXT, count INTEGER, PRIMARY KEY(campaignId, adType))"); }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {}

    /**
     * Only the first matching row is used, or null when none matches. The selection passes to
     * SQLite unchanged, so a selection on campaignId alone can match a row of any ad type.
     */
    public d a(String selection, String[] args) {
        try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.query("record", new String[]{"campaignId", "count"}, selection, args, null, null, null)) {
            return c.moveToFirst() ? new d(c.getInt(0), c.getLong(1)) : null;
        }
    }

    public void a(d record, AdType adType) {
        final ContentValues v = new ContentValues();
        v.put("campaignId", record.a());
        v.put("adType", adType.toString());
        v.put("count", record.e());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // CONFLICT_REPLACE drops any row with the same campaignId and adType first. Storing
            // count 0 and then count 4 therefore leaves one row holding 4.
            db.insertWithOnConflict("record", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
