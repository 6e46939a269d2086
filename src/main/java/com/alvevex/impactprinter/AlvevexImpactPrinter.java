/*
 * Holds one Bluetooth serial link to a printer chosen by hardware address, sends bytes over it and
 * can read replies on a background thread. openBT calls findBT to resolve and bond the device,
 * then opens an RFCOMM socket. It stores the socket's streams in fields shared by printData,
 * beginListenForData and closeBT, so openBT must succeed before those are used. Each print call
 * blocks for one second after flushing.
 */
package com.alvevex.impactprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class AlvevexImpactPrinter {

    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;

    OutputStream mmOutputStream;
    InputStream mmInputStream;
    Thread workerThread;

    /**
     * Line buffer for beginListenForData. readBufferPosition counts the bytes gathered since the
     * last newline.
     */
    byte[] readBuffer = null;
    int readBufferPosition;
    int counter;
    /**
     * Volatile so that a write from another thread stops the reader loop on its next pass.
     */
    volatile boolean stopWorker;

    /**
     * Returns false, rather than throwing, while no socket has been created.
     */
    public boolean isConnected()
    {
        try{
            return mmSocket.isConnected();
        } catch (Exception  e) {

            return false;
        }
    }

    public void openBT(String addressName) throws IOException {
        this.findBT(addressName);
        try {
            // This is the standard Serial Port Profile UUID. findBT swallows its exceptions, so a
            // failed lookup leaves mmDevice null, and the NullPointerException on the next line is
            // wrapped in the IOException below.
            UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
            mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
            // Blocks until connected. A failure closes the socket and reaches the caller.
            mmSocket.connect();
            mmOutputStream = mmSocket.getOutputStream();
            mmInputStream = mmSocket.getInputStream();
        } catch (Exception e) {
            if (mmSocket != null) mmSocket.close();
            throw new IOException(e);
        }
    }

    /**
     * Enables the adapter when it is off and searches the paired devices. Afterwards mmDevice is
     * taken from getRemoteDevice for the given address and a bond is requested. Errors, such as a
     * null adapter on hardware without Bluetooth or an invalid address, are only logged.
     */
    public void findBT(String addressName) {

        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }

            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                    .getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {

                    if (device.getAddress().equals(addressName)) {
                        mmDevice = device;
                        break;
                    }
                }
            }
            mmDevice = mBluetoothAdapter.getRemoteDevice(addressName);

            mmDevice.createBond();


        } catch (NullPointerException e) {
             e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the output stream, input stream and socket in that order. If a stream was never
     * opened, the NullPointerException is logged and the remaining closes are skipped.
     */
    public void closeBT() throws IOException {
        try {
            mmOutputStream.close();
            mmInputStream.close();
            mmSocket.close();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after openBT and on a thread with a Looper, since new Handler() needs one.
     * Otherwise the exception is logged and no reader starts.
     */
    void beginListenForData() {
        try {
            final Handler handler = new Handler();
            final byte delimiter = 10; // This is the ASCII code for a newline
            // character

            stopWorker = false;
            readBufferPosition = 0;
            readBuffer = new byte[1024];
            workerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Polls available() without sleeping. The loop ends on interruption, when
                    // stopWorker is set, or when a read fails.
                    while (!Thread.currentThread().isInterrupted()
                            && !stopWorker) {
                        try {
                            int bytesAvailable = mmInputStream.available();
                            if (bytesAvailable > 0) {
                                byte[] packetBytes = new byte[bytesAvailable];
                                mmInputStream.read(packetBytes);
                                for (int i = 0; i < bytesAvailable; i++) {
                                    byte b = packetBytes[i];
                                    if (b == delimiter) {
                                        // On a newline, the bytes gathered so far, without the
                                        // newline, become one ASCII line and the position resets.
                                        // For input OK followed by a newline this yields OK.
                                        byte[] encodedBytes = new byte[readBufferPosition];
                                        System.arraycopy(readBuffer, 0,
                                                encodedBytes, 0,
                                                encodedBytes.length);
                                        String res = new String(encodedBytes,
                                                "US-ASCII");
                                        readBufferPosition = 0;
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        });
                                    } else {
                                        readBuffer[readBufferPosition++] = b;
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            stopWorker = true;
                        }
                    }
                }
            });
            workerThread.start();
        } catch (NullPointerException e) {
             e.printStackTrace();
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

    /**
     * Returns true once the write and flush succeed; an interrupted pause still counts as printed.
     * Any write failure, including having no open stream, returns false.
     */
    public boolean printData(byte[] data) {
        boolean printed = false;
        try {
            mmOutputStream.write(data);
            mmOutputStream.flush();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            printed = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return printed;
    }

    public boolean printData(String msg) {

        try {
            // msg is encoded with the platform default charset, so control strings from the other
            // classes arrive as their original bytes only when that charset round-trips them.
            mmOutputStream.write(msg.getBytes());
            mmOutputStream.flush();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reads two hex digits per byte, so "0AFF" gives {0x0A, (byte) 0xFF}, that is 10 and -1. An
     * odd trailing digit is ignored and a non-hex pair throws a NumberFormatException.
     */
    public static byte[] hexStringToByteArray(String hexadecimal) {
        byte[] bytes = new byte[hexadecimal.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int index = i * 2;
            int j = Integer.parseInt(hexadecimal.substring(index, index + 2), 16);
            bytes[i] = (byte) j;
        }
        return bytes;
    }

    /**
     * For a value of 10, toHexString gives "a" and FixLengthOf pads it to "0a".
     */
    public String convertStringToHex(byte value) {

        StringBuffer buffer = new StringBuffer();
        int ch = value;

        String hexString = Integer.toHexString(ch);
        hexString = FixLengthOf(hexString, 2);
        buffer.append(hexString);

        return buffer.toString();
    }

    /**
     * Only a one-character input gets a leading zero. Inputs of any other length come back
     * unchanged.
     */
    public String FixLengthOf(String inp, int len){
        if(inp.length() == 1)
        {
            inp = "0" + inp;
        }
        return inp;
    }
}
