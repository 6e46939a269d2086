/*
 * Sends text to a receipt printer, either through PrinterLib on the local device path /dev/ttyHS0
 * or over the Bluetooth socket shared in Constants.mBluetoothSocket. Each public PrintAt...Printer
 * method wraps the matching ...Machine method in a retry loop with 100 ms pauses. The Bluetooth
 * path writes on a new background thread and stores that socket's output stream in the static os
 * field. printCustom and printCustomPrintAtAndroid10 later write to that field, so a Bluetooth
 * print must have run before them. A failed Bluetooth write closes the shared socket.
 */
package com.galvezo.centreweighmentweb.Printer;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import com.alvevex.Printer.PrinterLib;
import com.galvezo.centreweighmentweb.Constants;

import java.io.IOException;
import java.io.OutputStream;

public class PrintSlip {
    /**
     * Replaced with a new instance by every PrintAtAndroid10Machine call;
     * printCustomPrintAtAndroid10 size 4 reads it, so it is null until that call has run once.
     */
    static PrinterLib printerAPI;

    /**
     * Blocks the caller, retrying PrintAtAndroid10Machine with a 100 ms sleep after each attempt
     * until one reports success. It keeps looping as long as the device path is reported
     * unsupported, and it returns 1 once it leaves the loop.
     */
    public static Integer PrintAtPrinter(String str) {
        while (true) {
            boolean success = PrintAtAndroid10Machine(str);
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (success == true) {
                break;
            }
        }
        return 1;
    }

    public static boolean PrintAtAndroid10Machine(String str) {
        // A fresh PrinterLib is built on every attempt and kept in the static field for
        // printCustomPrintAtAndroid10.
        printerAPI = new PrinterLib();
        if (printerAPI.isPrinterSupportable("/dev/ttyHS0")) {


            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Sends the string's bytes in the platform default charset; the length argument comes
            // from a second getBytes call, which gives the same count as the first.
            PrinterLib.PrintData(str.getBytes(), str.getBytes().length);
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }


    /**
     * PrintAtBTMachine returns true in every case, so this loop ends after one attempt plus the
     * 100 ms sleep, then returns 1.
     */
    public static Integer PrintAtBTPrinter(String str) {
        while (true) {
            boolean success = PrintAtBTMachine(str);
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (success == true) {
                break;
            }
        }
        return 1;
    }

    /**
     * Set by the background writer thread in PrintAtBTMachine and read by printCustom and
     * printCustomPrintAtAndroid10.
     */
    static OutputStream os;

    /**
     * Returns true without waiting, whether or not a socket exists. When the socket is null
     * nothing is sent. Otherwise true only means a writer thread was started, so write errors
     * never reach the caller.
     */
    public static boolean PrintAtBTMachine(String str) {
        if (Constants.mBluetoothSocket != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        OutputStream os = Constants.mBluetoothSocket.getOutputStream();
                        PrintSlip.os = os;
                        os.flush();
                        Thread.sleep(100L);
                        os.write(str.getBytes());
                    } catch (Exception e) {
                        // Any exception in the flush, sleep or write closes the shared socket that
                        // every later Bluetooth print uses.
                        PrintSlip.closeSocket(Constants.mBluetoothSocket);
                        Log.e("PrintActivity", "Exe ", e);
                    }
                }
            }.start();
        }
        return true;
    }

    /**
     * Returns the string "old" when the device path is supported and the four-letter string "null"
     * otherwise, not a null reference.
     */
    public static String getPrinterDevice(Context context) {
        PrinterLib printerAPI = new PrinterLib();
        if (printerAPI.isPrinterSupportable("/dev/ttyHS0")) {
            return "old";
        }
        return "null";
    }


    /**
     * Writes a fixed sample text over the shared Bluetooth socket on its own thread; a null socket
     * raises an exception inside run, which is only logged.
     */
    public void print_demo() {
        new Thread() {
            @Override
            public void run() {
                try {
                    OutputStream os = Constants.mBluetoothSocket.getOutputStream();
                    os.flush();
                    Thread.sleep(100L);
                    String BILL = "\n" +
                            "\n" +
                            "      That is,if i click the print button from the android application,the printer has to print that corresponding file.As per my knowledge i have searched for it in Google, but i couldn't find any good samples to do it.Has anyone have at-least one sample android program to do this, it will be better to clear my chaos." + "\n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "\n";
                    os.write(BILL.getBytes());
                } catch (Exception e) {
                    Log.e("PrintActivity", "Exe ", e);
                }
            }
        }.start();
    }

    /**
     * Writes one of five 3-byte prefixes picked by size 0–4, then the message; any other size
     * sends the message with no prefix. It writes to the static os, so a PrintAtBTMachine thread
     * must already have set it.
     */
    private static void printCustom(String msg, int size) {
        byte[] arrayOfByte1 = {27, 33, 3};
        byte[] format3 = {27, 33, 8};
        byte[] format4 = {27, 33, 32};
        byte[] format5 = {27, 33, 16};
        byte[] format6 = {27, 33, 0};
        try {
            switch (size) {
                case 0:
                    os.write(arrayOfByte1);
                    break;
                case 1:
                    os.write(format3);
                    break;
                case 2:
                    os.write(format4);
                    break;
                case 3:
                    os.write(format5);
                    break;
                case 4:
                    os.write(format6);
                    break;

            }
            os.write(msg.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Size 0 sends a 2-byte sequence through PrinterLib, sizes 1–3 write their prefix to the
     * Bluetooth stream os, and size 4 calls font_Double_Width_On on the stored printerAPI. The
     * message itself always goes through PrinterLib.PrintData, and 1 is returned even after an
     * IOException.
     */
    private static Integer printCustomPrintAtAndroid10(String msg, int size) {
        byte[] format3 = {27, 33, 8};
        byte[] format4 = {27, 33, 32};
        byte[] format5 = {27, 33, 16};
        byte[] arrayOfByte1 = {5, 5};
        try {
            switch (size) {
                case 0:
                    PrinterLib.PrintData(arrayOfByte1, 2);
                    break;
                case 1:
                    os.write(format3);
                    break;
                case 2:
                    os.write(format4);
                    break;
                case 3:
                    os.write(format5);
                    break;
                case 4:
                    printerAPI.font_Double_Width_On();
                    break;

            }
            PrinterLib.PrintData(msg.getBytes(), msg.getBytes().length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Closes the given socket and logs the outcome; an IOException is logged, not thrown.
     */
    public static void closeSocket(BluetoothSocket nOpenSocket) {
        try {
            nOpenSocket.close();
            Log.d("TAG1", "SocketClosednull");
        } catch (IOException ex) {
            Log.d("TAG2", "CouldNotCloseSocket");
        }
    }
}
