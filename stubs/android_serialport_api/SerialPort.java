// Stand-in for android_serialport_api.SerialPort (android-serialport-api), which opens a serial device file.
// With the system property device.dir set, "/dev/NAME" is read from the feed file <device.dir>/NAME instead.
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SerialPort {

    private InputStream mFileInputStream;
    private OutputStream mFileOutputStream;
    // set when 0x01 is written to a feed; the next read answers it with 0x04
    private volatile boolean mEnquiry = false;

    /**
     * The baud rate and flags only matter to a real line; a file or feed takes any. Bytes written
     * to a feed are appended to <device.dir>/NAME.out.
     */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        String dir = System.getProperty("device.dir");
        if (dir == null) {
            mFileInputStream = new FileInputStream(device);
            mFileOutputStream = new FileOutputStream(device);
        } else {
            File feed = new File(dir, device.getName());
            if (!feed.isFile()) throw new FileNotFoundException(feed.getPath());
            mFileInputStream = new FeedInputStream(feed);
            mFileOutputStream = new FilterOutputStream(new FileOutputStream(new File(dir, device.getName() + ".out"), true)) {
                @Override
                public void write(int b) throws IOException {
                    out.write(b);
                    if (b == 0x01) mEnquiry = true;
                }
            };
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    /**
     * Sends whatever is still buffered on the line.
     */
    public void WriteSerial() {
        try {
            mFileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void WriteStringOnSerial(String data) throws IOException {
        mFileOutputStream.write(data.getBytes());
        mFileOutputStream.flush();
    }

    public void close() {
        try {
            mFileInputStream.close();
            mFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives one line of the feed file per read, 200 ms apart, and starts again at the top (re-reading
     * the file) after the last line. "\r", "\n" and "\xHH" in a line stand for those bytes. An
     * interrupt or close ends the read with an IOException.
     */
    private class FeedInputStream extends InputStream {
        private final File feed;
        private List<byte[]> lines = new ArrayList<>();
        private int next = 0;
        private boolean closed = false;

        FeedInputStream(File feed) {
            this.feed = feed;
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) throws IOException {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            if (closed) throw new IOException("closed");
            byte[] line;
            if (mEnquiry) {
                mEnquiry = false;
                line = new byte[]{0x01, 0x04};
            } else {
                if (next == lines.size()) {
                    lines = readLines();
                    next = 0;
                    if (lines.isEmpty()) return 0;
                }
                line = lines.get(next++);
            }
            int n = Math.min(len, line.length);
            System.arraycopy(line, 0, b, off, n);
            return n;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            while (read(one, 0, 1) == 0) ;
            return one[0] & 0xff;
        }

        @Override
        public void close() {
            closed = true;
        }

        private List<byte[]> readLines() throws IOException {
            List<byte[]> result = new ArrayList<>();
            for (String line : Files.readAllLines(feed.toPath(), StandardCharsets.ISO_8859_1)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == '\\' && i + 1 < line.length() && line.charAt(i + 1) == 'r') {
                        sb.append('\r');
                        i++;
                    } else if (c == '\\' && i + 1 < line.length() && line.charAt(i + 1) == 'n') {
                        sb.append('\n');
                        i++;
                    } else if (c == '\\' && i + 3 < line.length() && line.charAt(i + 1) == 'x') {
                        sb.append((char) Integer.parseInt(line.substring(i + 2, i + 4), 16));
                        i += 3;
                    } else {
                        sb.append(c);
                    }
                }
                result.add(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
            }
            return result;
        }
    }
}
