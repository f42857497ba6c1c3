/*
 * Reads the signing certificates of an installed package and turns each into a colon-separated
 * uppercase hex digest. getPackageName hands back the context's own package name, so callers can
 * look up the running app.
 */
package com.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Digests of the app's signing certificates.
 */
public class AppSigning {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * One "AA:BB:..." digest per signing certificate of the package; algorithm is "MD5", "SHA1" or
     * "SHA256". An unknown package or algorithm gives an empty list.
     */
    public static List<String> getSignInfo(Context context, String packageName, String algorithm) {
        List<String> result = new ArrayList<>();
        try {
            // A package that is not installed throws NameNotFoundException, which is caught below,
            // so the list stays empty.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return result;
            }
            // Maps the short names to the names MessageDigest accepts, while "MD5" and any other
            // name pass through unchanged. An unsupported name throws on the first certificate,
            // before anything is added.
            String name = "SHA1".equals(algorithm) ? "SHA-1" : "SHA256".equals(algorithm) ? "SHA-256" : algorithm;
            for (Signature signature : info.signatures) {
                byte[] digest = MessageDigest.getInstance(name).digest(signature.toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X prints a byte unsigned in two digits, so the bytes 0x0A and -1 give
                    // "0A:FF".
                    sb.append(String.format("%02X", b));
                }
                result.add(sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
