package com.galvezo.centreweighmentweb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvezo.centreweighmentweb.Admin.AuthenticationActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric against the stub server (stubs/server), started for each test
 * class, and the device stand-ins, whose files lie in a fresh folder named by device.dir.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Process server;
    protected static File deviceDir;

    @BeforeClass
    public static void startServer() throws Exception {
        deviceDir = Files.createTempDirectory("devices").toFile();
        System.setProperty("device.dir", deviceDir.getPath());
        server = new ProcessBuilder("python3", "stubs/server/server.py").redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        for (String line = out.readLine(); !"ready".equals(line); line = out.readLine()) {
            if (line == null) {
                throw new IllegalStateException("stub server did not start");
            }
        }
    }

    /**
     * Each test is a new start of the app: its process-wide state is as a new process has it. A
     * device has an Android id, which the app sends with its calls, and the system keeps the
     * connectivity broadcast sticky, so a receiver registered for it hears the network at once.
     * The user has let the app use Bluetooth, which the weighing screens ask for.
     */
    @Before
    public void deviceSetUp() throws IOException {
        Files.writeString(new File(deviceDir, "ttySC1").toPath(), "        0\nKG\\r\\n\n    12500\nKG\\r\\n\n");
        Files.writeString(new File(deviceDir, "usb").toPath(), "        0\nKG\\r\\n\n    12500\nKG\\r\\n\n");
        Constants.API_RUNNING = false;
        Constants.mBluetoothSocket = null;
        Constants.BluetoothConnectivity = "Disconnected";
        Constants.USB_Connectivity = "Not Connected";
        Constants.usb_broadcast = false;
        Constants.write_gross = false;
        Constants.isConnected = false;
        Constants.Internet = false;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /**
     * The scale goes quiet after each test: the screens of a test keep reading it, and a frame that
     * reached one of them while the next test starts would be handled in that test.
     */
    @After
    public void quietScale() throws Exception {
        Files.writeString(new File(deviceDir, "ttySC1").toPath(), "");
        Files.writeString(new File(deviceDir, "usb").toPath(), "");
        Thread.sleep(1000);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    /** Lets the main looper run, with the network threads, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; dialog: " + dialogText() + "; toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /**
     * Starts the activity that the given one started last, as the system would, once the call that
     * the given one left running has answered: the app drops a call made while another runs.
     */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started by " + from.getClass().getSimpleName());
        }
        waitUntil(() -> !Constants.API_RUNNING);
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    /** Registers factory 11 on the registration screen and returns the Login screen it opens. */
    protected static Activity register() throws Exception {
        Activity registration = start(AuthenticationActivity.class);
        Spinner factories = registration.findViewById(R.id.dd_Factory);
        waitUntil(() -> factories.getCount() > 1);
        ((EditText) registration.findViewById(R.id.appuser)).setText("centre");
        factories.setSelection(1);
        registration.findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> shadowOf(registration).peekNextStartedActivity() != null);
        return next(registration);
    }

    /**
     * From a new install to the dashboard: registration, the theme asked at the first login, the
     * device configuration with centre 101, then the operator's login.
     */
    protected static Activity loginOnline(String operator, String password) throws Exception {
        Activity login = register();
        ((EditText) login.findViewById(R.id.editText)).setText(operator);
        login.findViewById(R.id.button3).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.defaultThemeCard).performClick();
        Activity config = next(login);
        ((EditText) config.findViewById(R.id.centercode)).setText("101");
        config.findViewById(R.id.submitBtn).performClick();
        login = next(config);
        return login(login, operator, password);
    }

    /** Logs the operator in on the Login screen and returns the screen that opens. */
    protected static Activity login(Activity login, String operator, String password) throws Exception {
        ((EditText) login.findViewById(R.id.editText)).setText(operator);
        ((EditText) login.findViewById(R.id.editText2)).setText(password);
        login.findViewById(R.id.button3).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** The text of the dialog shown last, or "" when none. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Every text that the view and its children show, one a line. */
    protected static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            text.append(((Spinner) view).getSelectedItem()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
