/*
 * Checks shared GalveZoUtils helpers under Robolectric with the application context. It covers
 * four rules: unset preferences read as empty strings, the daily counter stops at zero, the admin
 * password dialog opens Admin only for the stored password, and the challan slip keeps its fields
 * within the printer's line width.
 */
package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.galvezo.centreweighmentweb.Admin.Admin;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules of the shared helpers that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unsetPreferencesReadEmpty() {
        // Both readers, under their two names, are expected to return the empty string rather than
        // null for a key that was never stored.
        assertEquals("", GalveZoUtils.readDataInSharedPreferences("factory_id", context));
        assertEquals("", GalveZoUtils.ReadData("usercode", context));
    }

    @Test
    public void dailyCountersGoUpAndDownButNeverBelowZero() {
        // Two updates from an unset counter read "2". Three cancels would take it to -1, but the
        // helper is expected to stop at "0", so cancels beyond the count have no effect.
        GalveZoUtils.updateNumber(context, "Total_Gross", "update");
        GalveZoUtils.updateNumber(context, "Total_Gross", "update");
        assertEquals("2", GalveZoUtils.readDataInSharedPreferences("Total_Gross", context));
        GalveZoUtils.updateNumber(context, "Total_Gross", "cancel");
        GalveZoUtils.updateNumber(context, "Total_Gross", "cancel");
        GalveZoUtils.updateNumber(context, "Total_Gross", "cancel");
        assertEquals("0", GalveZoUtils.readDataInSharedPreferences("Total_Gross", context));
    }

    @Test
    public void adminPasswordOpensAdminOnlyWhenRight() {
        GalveZoUtils.saveDataInSharedPreferences("admin_pass", "1010", context);
        // setup() takes the activity through create, start and resume, so the verification dialog
        // has a live window to be shown on.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GalveZoUtils.ShowVerificationAlert(activity, activity.getLayoutInflater(), "admin");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.passwordEdt);

        // The wrong password goes first. It must give only a toast and start no activity. The same
        // dialog stays open and is reused for the right password.
        password.setText("1234");
        dialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        password.setText("1010");
        dialog.findViewById(R.id.submitBtn).performClick();
        assertEquals(Admin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void challanSlipHoldsItsFieldsWithinThePrinterWidth() throws Exception {
        GalveZoUtils.saveDataInSharedPreferences("factory_name", "FACTORY ONE", context);
        // The transporter name is longer than one printer line, and the loop below expects it
        // split into three pieces across lines.
        JSONObject challan = new JSONObject()
                .put("challanNo", "5001").put("truckNumber", "5101").put("centreName", "MOHAMMADI")
                .put("transporterName", "SHARMA ROADWAYS AND LOGISTICS PRIVATE LIMITED").put("gnBal", "120.50")
                .put("operatorName", "RAKESH KUMAR");
        String slip = GalveZoUtils.PrintDataOfChallan(challan, "TRUCK CHALLAN", context);
        for (String field : new String[]{"FACTORY ONE", "TRUCK CHALLAN", "5001", "5101", "SHARMA ROADWAYS AND", "LOGISTICS PRIVATE", "LIMITED", "120.50", "RAKESH KUMAR"}) {
            assertTrue(field, slip.contains(field));
        }
        // Every line of the slip, split on newlines, must fit within
        // Constants.ALVEVEX_PRINTER_LINES characters, including the wrapped transporter name.
        for (String line : slip.split("\n")) {
            assertTrue(line, line.length() <= Constants.ALVEVEX_PRINTER_LINES);
        }
    }
}
