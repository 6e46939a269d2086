/* Stand-in for the native library "Printer" that com.alvevex.Printer.PrinterLib loads: it opens the
 * printer port and writes the print bytes to it. With the Java system property device.dir set,
 * "/dev/NAME" is the file <device.dir>/NAME and the bytes are appended to it. */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static int fd = -1;

/* The value of System.getProperty("device.dir") copied into dir, or 0 when it is unset. */
static int device_dir(JNIEnv *env, char *dir, size_t size)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "device.dir"));
    if (value == NULL)
        return 0;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    snprintf(dir, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return 1;
}

/* Returns 0 when the port is open, 1 when the device is busy, -1 on any other failure. */
JNIEXPORT jint JNICALL Java_com_alvevex_Printer_PrinterLib_PortOpen(JNIEnv *env, jclass cls, jbyteArray param)
{
    char port[512], dir[512], path[1024];
    jsize len = (*env)->GetArrayLength(env, param);
    if (len >= (jsize) sizeof(port))
        return -1;
    (*env)->GetByteArrayRegion(env, param, 0, len, (jbyte *) port);
    port[len] = '\0';

    if (fd >= 0)
        close(fd);
    if (device_dir(env, dir, sizeof(dir)) && strncmp(port, "/dev/", 5) == 0) {
        snprintf(path, sizeof(path), "%s/%s", dir, port + 5);
        fd = open(path, O_WRONLY | O_CREAT | O_APPEND, 0644);
    } else {
        fd = open(port, O_RDWR | O_NOCTTY);
    }
    if (fd >= 0)
        return 0;
    return errno == EBUSY ? 1 : -1;
}

/* Writes the first Len bytes; returns how many were written. */
JNIEXPORT jint JNICALL Java_com_alvevex_Printer_PrinterLib_PrintData(JNIEnv *env, jclass cls, jbyteArray data, jint Len)
{
    if (fd < 0)
        return -1;
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    jint done = 0;
    while (done < Len) {
        ssize_t n = write(fd, bytes + done, Len - done);
        if (n <= 0)
            break;
        done += n;
    }
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return done;
}
