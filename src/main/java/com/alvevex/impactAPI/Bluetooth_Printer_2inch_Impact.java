/*
 * Supplies printer control sequences as short strings, each decoded from fixed bytes with the
 * platform default charset. The values match those in PrinterLib, and form_Feed uses the same
 * bytes as dotline_Feed there.
 */
package com.alvevex.impactAPI;

public class Bluetooth_Printer_2inch_Impact {
    /**
     * Callers must send these strings with a charset that maps them back to the same bytes.
     */
    public String font_Double_Height_On() {
        byte[] value = {0x1C};
        String sb = new String(value);
        return sb;
    }

    public String font_Double_Width_On() {
        byte[] value = {0x1D};
        String sb = new String(value);
        return sb;
    }

    public String font_Double_Height_Width_On() {
        byte[] value = {0x12, 0x44};
        String sb = new String(value);
        return sb;
    }

    public String font_Double_Height_Width_Off() {
        byte[] value = {0x12, 0x64};
        String sb = new String(value);
        return sb;
    }

    public String carriage_Return() {
        byte[] value = {0x0D};
        String sb = new String(value);
        return sb;
    }

    public String line_Feed() {
        byte[] value = {0x0A};
        String sb = new String(value);
        return sb;
    }

    public String form_Feed() {
        byte[] value = {0x1B, 0x52};
        String sb = new String(value);
        return sb;
    }
}
