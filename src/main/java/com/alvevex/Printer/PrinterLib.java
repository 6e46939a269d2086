/*
 * Wraps a native library that opens a port, prints raw bytes and transforms data, and builds
 * printer control strings. isPrinterSupportable opens the port through PortOpen and retries while
 * it returns 1. multiLinguallinePrint renders text to a bitmap, converts it with
 * prepareDataToPrint and passes the bytes to PrintData. The static block must load the library
 * before any native method runs.
 */
package com.alvevex.Printer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import com.alvevex.utils.AlvevexUtils;
import com.alvevex.utils.PrintSpliter;
import com.alvevex.utils.TextConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterLib {
    static {
        System.loadLibrary("Printer");
    }

    public  static  native  int PortOpen(byte[] param);
    public  static native int PrintData(byte[] RegistrationDetails, int Len);
    public  static native int  getData(byte[] in, byte[] out, int j);

    /**
     * Returns true only when PortOpen returns 0. A result of 1 leads to up to five more tries 500
     * ms apart, so there are at most six calls and about 2.5 s of waiting. Any other code, or any
     * exception including an interrupted sleep, gives false.
     */
    public  boolean isPrinterSupportable(String param)
    {
        int flag = 0;
        int i = 0;
        try
        {
            flag = PortOpen(param.getBytes());
            // retry up to 5 times while the port reports busy
            while (flag == 1)
            {
                Thread.sleep(500L);
                flag = PortOpen(param.getBytes());
                i++;
                if(i == 5)
                    break;
            }
            if (flag == 0)
                return  true;
            else
                return  false;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public String font_Double_Height_On() {
        // Each control-string method decodes its bytes with the platform default charset, so the
        // string must be encoded back the same way to yield the same bytes.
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

    public String dotline_Feed() {
        byte[] value = {0x1B, 0x52};
        String sb = new String(value);
        return sb;
    }

    public String[] concatArrays(String[] a, String[] b) {
        // Keeps the elements of a before those of b. A null array throws a NullPointerException.
        final List<String> al = new ArrayList<>(a.length + b.length);
        Collections.addAll(al, a);
        Collections.addAll(al, b);
        return al.toArray(new String[al.size()]);
    }

    /**
     * Draws the text as a bitmap and copies it to a mutable ARGB_4444 bitmap before conversion. It
     * then sends the converted bytes through PrintData and waits 500 ms. An interrupted wait is
     * only logged.
     */
    public void multiLinguallinePrint(String text, int size, Typeface tf,int style) {

            float alignment = 0.0F;
            AlvevexUtils PR = new AlvevexUtils();
            TextConverter converter = new TextConverter();
            new PrintSpliter();
            Bitmap bitmap = converter.textAsBitmap(text, size, alignment, Color.CYAN, tf,style);
            converter.addBorder(bitmap,0, 0);
            try {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_4444, true);
                byte[] data =  PR.prepareDataToPrint(bitmap);
                PrintData(data, data.length);

                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

    }
}
