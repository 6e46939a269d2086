/*
 * Abstract activity base that connects a screen to the weighing serial port. onCreate reads the
 * stored device type, takes the shared port from Application and starts a background ReadThread,
 * which hands each chunk of bytes to the subclass through onDataReceived. onDestroy interrupts the
 * reader and closes the shared port, so the next screen created opens it again. Subclasses such as
 * HostActivity must implement onDataReceived, which is called on the reader thread, not the UI
 * thread.
 */
package com.galvezo.centreweighmentweb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import android_serialport_api.SerialPort;

import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

/**
 * Base for screens fed by the serial port. The port is opened and a reader thread started only
 * when device_type matches one of the two alvevex strings. Otherwise the streams and reader stay
 * null.
 */
public abstract class CommPortActivity extends BaseActivity {

    protected Application mApplication;
    protected SerialPort mSerialPort;
    /**
     * Protected so subclasses can write to the device; it stays null unless the port was opened.
     */
    protected OutputStream mOutputStream;
    private InputStream mInputStream;
    private ReadThread mReadThread;
    private final String testString = "A very Long String by Galvezo";
    int size;
    String ext_printer="",device_type="";
    public void writeTo(){
        // Requires an open port: mSerialPort is set only when the device type matched and opening
        // succeeded.
        mSerialPort.WriteSerial();
    }
    /**
     * The dialog's only button finishes this activity, so a screen that cannot open the port
     * closes once the user acknowledges the error.
     */
    private void DisplayError(int resourceId) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Error");
        b.setMessage(resourceId);
        b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CommPortActivity.this.finish();
            }
        });
        b.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (Application) getApplication();
        device_type = GalveZoUtils.readDataInSharedPreferences("device_type",this);
        ext_printer= GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer",this);
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))
                ||device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))){
            // The streams must be taken before the reader starts, because ReadThread returns at
            // once if mInputStream is still null.
            try {
                mSerialPort = mApplication.getSerialPort();
                mOutputStream = mSerialPort.getOutputStream();
                mInputStream = mSerialPort.getInputStream();
                /* Create a receiving thread */
                mReadThread = new ReadThread();
                mReadThread.start();
            } catch (SecurityException e) {
                // getSerialPort wraps every opening failure as SecurityException, so a device that
                // cannot be opened lands here.
                DisplayError(R.string.error_security);
            } catch (IOException e) {
                DisplayError(R.string.error_unknown);
            } catch (InvalidParameterException e) {
                DisplayError(R.string.error_configuration);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The reader may be blocked in a read that an interrupt does not end; closing the port
        // ends it.
        if (mReadThread != null) mReadThread.interrupt();
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))
        ||device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))){
            // Closing goes through Application so its cached port is cleared as well, and the next
            // screen's getSerialPort opens the device afresh.
            mApplication.closeSerialPort();
            mSerialPort = null;
        }
        super.onDestroy();
    }

    /**
     * Called on ReadThread; only the first size bytes of buffer are valid, and each call gets a
     * newly allocated buffer.
     */
    protected abstract void onDataReceived(final byte[] buffer, final int size);

    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            while(!isInterrupted()) {
                if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))
                        ||device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))){
                    int size;
                    try {
                        // A new 64-byte buffer on each pass means one callback carries at most 64
                        // bytes, so a longer reading arrives split over several calls.
                        byte[] buffer = new byte[64];
                        if (mInputStream == null) return;
                        size = mInputStream.read(buffer);
                        // A read returning 0 or -1 triggers no callback, and the loop simply reads
                        // again.
                        if (size > 0) {
                            onDataReceived(buffer, size);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException ends the reader for good; a new one starts only when
                        // another CommPortActivity is created.
                        return;
                    }
                }


            }
        }
    }



}
