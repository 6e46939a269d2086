package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Model.OperatorModal;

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
        assertNull(db.getOpertorLogin("999").getOP_CODE());
    }
}
