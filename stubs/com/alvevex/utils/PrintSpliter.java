// Stand-in for com.alvevex.utils.PrintSpliter (the device maker's printer library); the app only
// constructs it and calls none of its members.
package com.alvevex.utils;

public class PrintSpliter {
}
