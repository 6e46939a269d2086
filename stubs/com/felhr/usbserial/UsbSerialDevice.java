// Stand-in for com.felhr.usbserial.UsbSerialDevice (felHR85 UsbSerial), which talks to a USB serial
// device. This one talks to the file <device.dir>/usb through SerialPort; it cannot open without device.dir.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public abstract class UsbSerialDevice implements UsbSerialInterface {

    private SerialPort port;
    private Thread readThread;

    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        return new CDCSerialDevice();
    }

    public boolean open() {
        try {
            port = new SerialPort(new File("/dev/usb"), 0, 0);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // A file has no line settings, so these set nothing.
    public void setBaudRate(int baudRate) {
    }

    public void setDataBits(int dataBits) {
    }

    public void setStopBits(int stopBits) {
    }

    public void setParity(int parity) {
    }

    public void setFlowControl(int flowControl) {
    }

    /**
     * Hands every packet read to the callback on a background thread until close.
     */
    public void read(final UsbReadCallback callback) {
        final InputStream in = port.getInputStream();
        readThread = new Thread() {
            @Override
            public void run() {
                byte[] buffer = new byte[64];
                try {
                    while (true) {
                        int size = in.read(buffer);
                        if (size > 0) callback.onReceivedData(Arrays.copyOf(buffer, size));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        readThread.start();
    }

    public void write(byte[] buffer) {
        try {
            port.getOutputStream().write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (readThread != null) readThread.interrupt();
        if (port != null) port.close();
    }
}
