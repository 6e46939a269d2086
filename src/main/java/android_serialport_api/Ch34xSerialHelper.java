/*
 * Opens the first serial port of a USB device found by the usbserial prober, sets it to 1200 baud
 * 8N1 with DTR and RTS raised, and starts a background thread that passes each received chunk to a
 * DataListener. write has no effect until start has opened the port. stop clears the running flag,
 * interrupts the reader and closes the port. The port and the running flag are shared between the
 * caller's thread and the read thread.
 */
package android_serialport_api;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.Arrays;

public class Ch34xSerialHelper {

    private final UsbManager usbManager;
    private final UsbDevice device;
    private UsbSerialPort port;
    private UsbDeviceConnection connection;
    private final DataListener listener;
    private Thread readThread;
    private boolean running = false;

    public interface DataListener {
        void onDataReceived(byte[] data);
    }

    public Ch34xSerialHelper(UsbManager usbManager, UsbDevice device, DataListener listener) {
        this.usbManager = usbManager;
        this.device = device;
        this.listener = listener;
    }

    public void start() {
        UsbSerialProber prober = UsbSerialProber.getDefaultProber();
        UsbSerialDriver driver = prober.probeDevice(device);
        // Returning early leaves port null, so later write calls do nothing.
        if (driver == null || driver.getPorts().isEmpty()) {
            Log.e("Ch34xHelper", "No suitable driver found");
            return;
        }

        // Only the first port is used; any further ports on the device are ignored.
        port = driver.getPorts().get(0);
        connection = usbManager.openDevice(device);
        if (connection == null) {
            Log.e("Ch34xHelper", "Failed to open device");
            return;
        }

        try {
            port.open(connection);
            port.setParameters(1200, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            port.setDTR(true);
            port.setRTS(true);

            running = true;
            readThread = new Thread(() -> {
                byte[] buffer = new byte[64];
                while (running) {
                    try {
                        // Blocks for up to 1000 ms, and a 0 return means timeout, so the loop
                        // checks running again about once a second.
                        int len = port.read(buffer, 1000);
                        if (len > 0) {
                            // The copy holds only the len fresh bytes, for example 5 of the 64,
                            // because the buffer is reused on the next pass. The listener runs on
                            // the read thread.
                            listener.onDataReceived(Arrays.copyOf(buffer, len));
                        }
                    } catch (IOException e) {
                        Log.e("Ch34xHelper", "Read error", e);
                        // An I/O error ends the thread, but running stays true.
                        break;
                    }
                }
            });
            readThread.start();

        } catch (IOException e) {
            Log.e("Ch34xHelper", "Error opening port", e);
        }
    }

    public void write(byte[] data) {
        try {
            if (port != null) {
                port.write(data, 0);
            }
        } catch (IOException e) {
            Log.e("Ch34xHelper", "Write failed", e);
        }
    }

    public void stop() {
        running = false;
        if (readThread != null) readThread.interrupt();
        try {
            if (port != null) port.close();
        } catch (IOException ignored) {}
        // With port null, later write calls do nothing until start runs again.
        port = null;
        connection = null;
    }
}
