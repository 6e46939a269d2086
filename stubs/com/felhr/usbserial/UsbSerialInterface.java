// Stand-in for com.felhr.usbserial.UsbSerialInterface (felHR85 UsbSerial), the line settings and the
// callback that receives the bytes read from a USB serial device.
package com.felhr.usbserial;

public interface UsbSerialInterface {
    int DATA_BITS_8 = 8;
    int STOP_BITS_1 = 1;
    int PARITY_NONE = 0;
    int FLOW_CONTROL_OFF = 0;

    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
