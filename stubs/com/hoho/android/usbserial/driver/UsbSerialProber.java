// Stand-in for com.hoho.android.usbserial.driver.UsbSerialProber (usb-serial-for-android), which finds the
// driver of a USB device. Here every device gets one port on the file <device.dir>/usb, through SerialPort.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class UsbSerialProber {

    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber();
    }

    public UsbSerialDriver probeDevice(UsbDevice device) {
        final List<UsbSerialPort> ports = Collections.<UsbSerialPort>singletonList(new FilePort());
        return new UsbSerialDriver() {
            @Override
            public List<UsbSerialPort> getPorts() {
                return ports;
            }
        };
    }

    private static class FilePort implements UsbSerialPort {
        private SerialPort port;

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            port = new SerialPort(new File("/dev/usb"), 0, 0);
        }

        // A file has no line settings, so these set nothing.
        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        }

        @Override
        public void setDTR(boolean value) throws IOException {
        }

        @Override
        public void setRTS(boolean value) throws IOException {
        }

        /**
         * The feed answers within its own pace, so the timeout is not used.
         */
        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            return port.getInputStream().read(dest);
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            port.getOutputStream().write(src);
        }

        @Override
        public void close() throws IOException {
            port.close();
        }
    }
}
