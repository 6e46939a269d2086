// Stand-in for com.alvevex.printerApi.PrinterApi (the device maker's printer library); the app only
// constructs it and calls none of its members.
package com.alvevex.printerApi;

public class PrinterApi {
}
