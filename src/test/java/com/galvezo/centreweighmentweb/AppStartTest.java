package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.galvezo.centreweighmentweb.Admin.AuthenticationActivity;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.Printer.BluetoothPrinterActivity;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: the launcher activity, its splash, and the screen it leads to. Run alone
 * (mvn test -Dtest=AppStartTest) it is the README's start command: it prints what the first
 * screen shows and saves a picture of it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    private Activity afterSplash() throws Exception {
        MainActivity splash = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return next(splash);
    }

    @Test
    public void startsOnRegistrationWithTheFactoryList() throws Exception {
        Activity screen = afterSplash();
        assertEquals(AuthenticationActivity.class, screen.getClass());
        Spinner factories = screen.findViewById(R.id.dd_Factory);
        waitUntil(() -> factories.getCount() > 1);

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "\n" + texts(root));
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    @Test
    public void startsOnLoginWithFactoryAndCentreStored() throws Exception {
        GalveZoUtils.saveDataInSharedPreferences("factory_id", "1", RuntimeEnvironment.getApplication());
        GalveZoUtils.saveDataInSharedPreferences("centercode", "101", RuntimeEnvironment.getApplication());
        assertTrue(afterSplash() instanceof Login);
    }

    // A first run on Android 12 or later asks for both Bluetooth permissions in one request, as
    // the system answers one request at a time.
    @Test
    public void bluetoothPermissionsAreAskedForInOneRequest() {
        String[] bluetooth = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(bluetooth);
        Activity pairing = start(BluetoothPrinterActivity.class);
        assertArrayEquals(bluetooth, shadowOf(pairing).getLastRequestedPermission().requestedPermissions);
    }
}
