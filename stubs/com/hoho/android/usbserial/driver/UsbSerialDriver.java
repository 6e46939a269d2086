// Stand-in for com.hoho.android.usbserial.driver.UsbSerialDriver (usb-serial-for-android), the driver
// found for a USB device, holding its serial ports.
package com.hoho.android.usbserial.driver;

import java.util.List;

public interface UsbSerialDriver {
    List<UsbSerialPort> getPorts();
}
