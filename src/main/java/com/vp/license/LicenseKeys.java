package com.vp.license;

/** The publisher's licensing key */
public class LicenseKeys
{
    // The publisher's Base64 licensing key is not part of these sources, so none is given.
    private static final String PUBLIC_KEY = "";

    public static String getPublicKey()
    {
        return PUBLIC_KEY;
    }
}
