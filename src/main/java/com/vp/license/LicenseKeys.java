/*
 * Supplies the public key handed to the licensing check.
 */
package com.vp.license;

/** The publisher's licensing key */
public class LicenseKeys
{
    // The publisher's Base64 key is not in these sources.
    private static final String PUBLIC_KEY = "";

    public static String getPublicKey()
    {
        return PUBLIC_KEY;
    }
}
