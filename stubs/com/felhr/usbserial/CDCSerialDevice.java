// Stand-in for com.felhr.usbserial.CDCSerialDevice (felHR85 UsbSerial), the CDC-ACM kind of USB serial
// device; here it talks to the feed file like every UsbSerialDevice of the stand-in.
package com.felhr.usbserial;

public class CDCSerialDevice extends UsbSerialDevice {
}
