// Stands in for the licensing client, which on this machine always refuses.
package com.google.android.vending.licensing;

public class AESObfuscator
{
    /**
     * Arguments are ignored; the library class derives an AES key from them.
     */
    public AESObfuscator(byte[] salt, String applicationId, String deviceId)
    {
    }
}
