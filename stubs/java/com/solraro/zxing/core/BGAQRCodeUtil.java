// Stand-in for the maker's QR scanner (com.solraro.zxing.core, not served): the debug switch of its log output.
package com.solraro.zxing.core;

public class BGAQRCodeUtil {

    private static boolean sDebug;

    /**
     * The flag is only stored and nothing reads it, whereas the scanner library prints debug logs
     * while it is on.
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
