/*
 * Checks the local SQLite store behind offline work, with every test building a DatabaseOpenHelper
 * on the Robolectric application context. One test stores an operator and looks it up by code.
 * Another builds an older database by hand before opening it through the helper. The last stores a
 * parameter row and a grower with bank details, using a shared Constants flag that it sets and
 * then restores.
 */
package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Model.GrowerModal;
import com.galvezo.centreweighmentweb.Model.OperatorModal;
import com.galvezo.centreweighmentweb.Model.ParameterModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOpenHelperTest {

    /** Offline login looks the operator up by code and compares the stored password. */
    @Test
    public void offlineOperatorCheck() {
        DatabaseOpenHelper db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        OperatorModal operator = new OperatorModal();
        operator.setOP_CODE("101");
        operator.setOp_Name("Ram");
        operator.setOP_PASS("secret");
        db.insertDataOperator(operator);

        OperatorModal found = db.getOpertorLogin("101");
        assertEquals("Ram", found.getOp_Name());
        assertEquals("secret", found.getOP_PASS());
        assertNotEquals("wrong", found.getOP_PASS());
        // An unknown code returns an operator whose fields are unset, not null, so the test reads
        // its code instead of checking the result itself for null.
        assertNull(db.getOpertorLogin("999").getOP_CODE());
    }

    /** A new version on an installed app rebuilds the tables, grower and crop type among them. */
    @Test
    public void upgradeOfAnInstalledDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // The database is opened by name, not through the helper, so onCreate builds its tables
        // and setVersion marks the file as version 5 before a helper opens it.
        SQLiteDatabase installed = context.openOrCreateDatabase("Wayment", Context.MODE_PRIVATE, null);
        new DatabaseOpenHelper(context).onCreate(installed);
        installed.setVersion(5);
        installed.close();

        DatabaseOpenHelper db = new DatabaseOpenHelper(context);
        // The insert and read go through the second helper, so they test the tables as they stand
        // once that helper has opened the version-5 file.
        assertTrue(db.insertDataCropType("1", "PLANT"));
        assertEquals("PLANT", db.getCroptypeName("1"));
    }

    /** The day's parameter row and a grower's bank details read back as they were stored. */
    @Test
    public void parameterAndGrowerBankDetailsReadBackAsStored() {
        DatabaseOpenHelper db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        ParameterModal parameter = new ParameterModal();
        parameter.setC_WMNT_END_HOUR("18");
        parameter.setSc_free("2026-01-31");
        db.insertDataParameter(parameter);
        assertEquals("18", db.getAllParameter().getC_WMNT_END_HOUR());
        assertEquals("2026-01-31", db.getAllParameter().getSc_free());

        // The flag is set before a new helper is built and checktable runs, so that helper and its
        // grower calls work with the flag on.
        Constants.IS_BISWAN = true;
        try {
            db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
            db.checktable();
            GrowerModal grower = new GrowerModal();
            grower.setUniqueGrowerCode("1101015");
            grower.setSocietyID("7");
            grower.setSocietyName("RAMPUR SOCIETY");
            grower.setBankCode("SBIN0001101");
            grower.setBankName("STATE BANK");
            grower.setBankAccount("30112233445");
            assertTrue(db.insertDataGrower(grower));
            GrowerModal found = db.getAllByUGC("1101015");
            assertEquals("SBIN0001101", found.getBankCode());
            assertEquals("STATE BANK", found.getBankName());
            assertEquals("30112233445", found.getBankAccount());
        } finally {
            // Constants is shared across every test in the process, so the flag goes back to false
            // even when an assertion above fails.
            Constants.IS_BISWAN = false;
        }
    }
}
