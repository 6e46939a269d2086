#!/bin/bash
# Builds the stand-in native library "Printer" (stubs/native/printer.c) into target/native/libPrinter.so.
# Run from the project root.
set -e
JDK=$(dirname "$(readlink -f "$(which javac)")")/..
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o target/native/libPrinter.so stubs/native/printer.c
