// Stands in for the licensing client, which on this machine always refuses.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy
{
    /**
     * Ignores both arguments and stores nothing, unlike the library policy, which keeps server
     * responses.
     */
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator)
    {
    }
}
