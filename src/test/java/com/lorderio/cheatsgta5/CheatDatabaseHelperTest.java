/*
 * Checks CheatDatabaseHelper on a fresh Robolectric database per test: the first query fills the
 * cheat table, and calling onUpgrade directly must rebuild it rather than add rows.
 */
package com.lorderio.cheatsgta5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheatDatabaseHelperTest {
    private final CheatDatabaseHelper helper = new CheatDatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void firstOpenFillsTableAndRunQueryReturnsTheRows() {
        assertEquals(105, single("SELECT COUNT(*) FROM cheat"));
        Cursor cursor = helper.runQuery("SELECT cheatId, title FROM cheat WHERE platform = 'PS3/PS4' ORDER BY cheatId");
        assertEquals(35, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        // PS3/PS4 IDs start at 36, after the 35 PC cheats.
        assertEquals(36, cursor.getInt(0));
        assertEquals("Max Health + Armor", cursor.getString(1));
        cursor.close();
    }

    @Test
    public void versionChangeRebuildsTableWithNoRowTwice() {
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertEquals(105, single("SELECT COUNT(*) FROM cheat"));
        // Equal to the row count, so no cheatId appears twice after the rebuild.
        assertEquals(105, single("SELECT COUNT(DISTINCT cheatId) FROM cheat"));
    }

    /**
     * Returns the first column of the first row, for one-value queries such as COUNT(*).
     */
    private int single(String sql) {
        Cursor cursor = helper.runQuery(sql);
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }
}
