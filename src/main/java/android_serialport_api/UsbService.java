package android_serialport_api;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.felhr.usbserial.CDCSerialDevice;
import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UsbService extends Service {

    public static final String ACTION_USB_READY = "com.felhr.connectivityservices.USB_READY";
    public static final String ACTION_USB_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    public static final String ACTION_USB_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED";
    public static final String ACTION_USB_DISCONNECTED = "com.felhr.usbservice.USB_DISCONNECTED";
    public static final String ACTION_CDC_DRIVER_NOT_WORKING = "com.felhr.connectivityservices.ACTION_CDC_DRIVER_NOT_WORKING";
    public static final String ACTION_USB_DEVICE_NOT_WORKING = "com.felhr.connectivityservices.ACTION_USB_DEVICE_NOT_WORKING";
    public static final String ACTION_USB_NOT_SUPPORTED = "com.felhr.usbservice.USB_NOT_SUPPORTED";
    public static final String ACTION_NO_USB = "com.felhr.usbservice.NO_USB";
    public static final String ACTION_USB_PERMISSION_GRANTED = "com.felhr.usbservice.USB_PERMISSION_GRANTED";
    public static final String ACTION_USB_PERMISSION_NOT_GRANTED = "com.felhr.usbservice.USB_PERMISSION_NOT_GRANTED";
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    public static final int MESSAGE_FROM_SERIAL_PORT = 0;

    public static boolean SERVICE_CONNECTED = false;

    private static final int BAUD_RATE = 1200;
    private static final int BAUD_RATE_2400 = 2400;
    private static final int MAX_RETRY = 25;
    private static final int ENQ_RETRY_MS = 150;
    private static final int CMD_RETRY_MS = 250;

    private final IBinder binder = new UsbBinder();
    String dataWeight = "";
    ArrayList<String> arrCheck = new ArrayList<>();
    String strPreviousWeight = "", strCurrentWeight = "";
    final boolean[] ack_rcvd = {false};
    byte[] dataone = new byte[0], data2 = new byte[0];
    final boolean[] ack4Check = {false};
    final boolean[] ack6Check = {false};
    final boolean[] ack_rcvd1 = {false};
    private enum WriteState { IDLE, WAIT_ACK4, WAIT_ACK6 }
    private WriteState writeState = WriteState.IDLE;

    private final Handler writeHandler = new Handler(Looper.getMainLooper());

    private static final int ACK4_TIMEOUT_MS = 4000;
    private static final int ACK6_TIMEOUT_MS = 4000;

    private long stateStartMs = 0;
    private long lastSendMs = 0;
    private int retryCount = 0;

    private UsbManager usbManager;
    private UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbSerialDevice serialPort;

    private boolean serialPortConnected;
    private Context context;

    @Override
    public void onCreate() {
        this.context = this;
        serialPortConnected = false;
        SERVICE_CONNECTED = true;
        setFilter();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        findSerialPortDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SERVICE_CONNECTED = false;
        unregisterReceiver(usbReceiver);
        if (serialPort != null)
            serialPort.close();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }

    public void setHandler(Handler mHandler) { this.mHandler = mHandler;}

    public class UsbBinder extends Binder {
        public UsbService getService() {
            return UsbService.this;
        }
    }

    private Handler mHandler;

    private final UsbSerialInterface.UsbReadCallback mCallback = new UsbSerialInterface.UsbReadCallback() {
        @Override
        public void onReceivedData(byte[] bytes) {
            String digitizerType = GalveZoUtils.readDataInSharedPreferences("digitizer_type", getApplicationContext());
            String result = "";
            Log.d("usb onReceivedWeight", "first result: " + bytes);
            if (digitizerType.equalsIgnoreCase("oswal")){
                result = new String(bytes, StandardCharsets.UTF_8);
            }
            if (!Constants.usb_broadcast) {
                sendBroadcast(new Intent().setAction("com.galvezo.CUSTOM_INTENT_USB_WRITE").putExtra("weight", bytes));
            } else if (Constants.write_gross) {
                sendBroadcast(new Intent().setAction("com.galvezo.CUSTOM_INTENT_USB_WRITE").putExtra("weight", bytes));
            } else {
                Log.d("ByteToString", "else " + result);
                if (bytes == null)
                    return;
                Log.d("ByteToString", "return " + bytes);
                int size = bytes.length;
                Log.d("ByteToString", "size " + size);
                if (size > 0) {
                    Log.d("ByteToString", "result.length()" + result.length());
                    if (digitizerType.equalsIgnoreCase("oswal")) {
                        if (result.isEmpty()) {
                            // Ignore empty result
                            return;
                        }
                        // STX or ETX ends a frame: send the collected parts as one weight
                        if (result.equalsIgnoreCase("\u0002") || result.equalsIgnoreCase("\u0003")) {
                            String weight = "";
                            for (int i = 0; i < arrCheck.size(); i++) {
                                String data = arrCheck.get(i);
                                weight = weight + data;
                            }
                            arrCheck.clear();
                            sendBroadcast(new Intent().setAction("com.galvezo.CUSTOM_INTENT_USB").putExtra("weight", weight));
                        } else {
                            arrCheck.add(result);
                        }
                    } else {
                        String data = new String(bytes, 0, size);
                        Log.d("usb onReceivedWeight", "onReceivedWeight: " + data);
                        if (data.equalsIgnoreCase("G")) {
                            arrCheck.add(data);
                        }
                        if (data.equalsIgnoreCase("G")) {
                            String weight = "";
                            for (int i = 0; i < arrCheck.size(); i++) {
                                String payload = arrCheck.get(i);
                                weight = weight + payload;
                            }
                            arrCheck.clear();
                            sendBroadcast(new Intent().setAction("com.galvezo.CUSTOM_INTENT_USB").putExtra("weight", weight));
                        } else {
                            arrCheck.add(data);
                        }
                    }
                }
            }
        }
    };
    private final UsbSerialInterface.UsbReadCallback mCallbackWriting = new UsbSerialInterface.UsbReadCallback() {
        @Override
        public void onReceivedData(byte[] bytes) {
            sendBroadcast(new Intent().setAction("com.galvezo.CUSTOM_INTENT_USB_WRITE").putExtra("weight", bytes));
        }
    };

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_USB_PERMISSION)){
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (granted && device != null && usbManager.hasPermission(device)) {
                    Log.d("usb service", "Thread().start()");
                    context.sendBroadcast(new Intent(ACTION_USB_PERMISSION_GRANTED));
                    connection = usbManager.openDevice(device);
                    serialPortConnected = true;
                    new ConnectionThread().start();
                } else {
                    context.sendBroadcast(new Intent(ACTION_USB_PERMISSION_NOT_GRANTED));
                    Log.d("usb service", "not granted");
                }
            }
            else if (intent.getAction().equals(ACTION_USB_ATTACHED)) {
                Log.d("usb service", "usb attached");
                if (!serialPortConnected)
                    findSerialPortDevice();
            } else if (intent.getAction().equals(ACTION_USB_DETACHED)) {
                context.sendBroadcast(new Intent(ACTION_USB_DISCONNECTED));
                serialPortConnected = false;
                if (serialPort != null)
                    serialPort.close();
                Log.d("usb service", "usb detached");
            }
        }
    };

    private class ConnectionThread extends Thread{
        @Override
        public void run() {
            serialPort = UsbSerialDevice.createUsbSerialDevice(device, connection);
            Log.d("usb service", "serialPort"+serialPort);
            if (serialPort != null) {
                if (serialPort.open()) {
                    Log.d("usb service", "serialPort open ");

                    String digitizerType = GalveZoUtils.readDataInSharedPreferences("digitizer_type",getApplicationContext());
                    if (digitizerType.equalsIgnoreCase("syber")){
                        serialPort.setBaudRate(BAUD_RATE);
                    }else {
                        serialPort.setBaudRate(BAUD_RATE_2400);
                    }
                    serialPort.setDataBits(UsbSerialInterface.DATA_BITS_8);
                    serialPort.setStopBits(UsbSerialInterface.STOP_BITS_1);
                    serialPort.setParity(UsbSerialInterface.PARITY_NONE);
                    serialPort.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF);
                    serialPort.read(mCallback);
                    Log.d("usb service", "run: ");
                    Intent intent = new Intent(ACTION_USB_READY);
                    context.sendBroadcast(intent);
                } else {
                    Log.d("usb service", "serialPort not open ");
                    if (serialPort instanceof CDCSerialDevice) {
                        Intent intent = new Intent(ACTION_CDC_DRIVER_NOT_WORKING);
                        context.sendBroadcast(intent);
                        Log.d("usb service", "ACTION_CDC_DRIVER_NOT_WORKING");
                    } else {
                        Intent intent = new Intent(ACTION_USB_DEVICE_NOT_WORKING);
                        context.sendBroadcast(intent);
                        Log.d("usb service", "ACTION_USB_DEVICE_NOT_WORKING");
                    }
                }
            } else {
                Intent intent = new Intent(ACTION_USB_NOT_SUPPORTED);
                context.sendBroadcast(intent);
                Log.d("usb service", "ACTION_USB_NOT_SUPPORTED");
            }
        }
    }
    public void write(byte[] data){
        if (serialPort != null) {
            serialPort.write(data);
        }
    }

    private void findSerialPortDevice() {
        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
        if(!usbDevices.isEmpty()){
            boolean keep = true;
            for (Map.Entry<String, UsbDevice> entry : usbDevices.entrySet()){
                device = entry.getValue();
                int deviceVID = device.getVendorId();
                int devicePID = device.getProductId();
                // Skip Linux Foundation root hubs
                if (deviceVID != 0x1d6b && (devicePID != 0x0001 || devicePID != 0x0002 || devicePID != 0x0003)){
                    requestUserPermission();
                    keep = false;
                }else {
                    connection = null;
                    device = null;
                }
                if (!keep)
                    break;
            }
            if (keep) {
                Intent intent = new Intent(ACTION_NO_USB);
                sendBroadcast(intent);
            }
        }else {
            Intent intent = new Intent(ACTION_NO_USB);
            sendBroadcast(intent);
        }
    }

    private void setFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(ACTION_USB_DETACHED);
        filter.addAction(ACTION_USB_ATTACHED);
        registerReceiver(usbReceiver, filter);
    }

    private void requestUserPermission() {
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        usbManager.requestPermission(device, mPendingIntent);
    }

    public String Weight() {
        return dataWeight;
    }

    public void dataWeight() {}

}
