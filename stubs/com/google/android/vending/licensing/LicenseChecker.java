// Stands in for the licensing client, which on this machine always refuses.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker
{
    /**
     * Key and policy are ignored here, while the library's constructor decodes the key and throws
     * on an invalid one.
     */
    public LicenseChecker(Context context, Policy policy, String encodedPublicKey)
    {
    }

    public void checkAccess(LicenseCheckerCallback callback)
    {
        // Always answers dontAllow(NOT_LICENSED) at once, unlike the library, which asks the Play
        // licensing service and answers later.
        callback.dontAllow(Policy.NOT_LICENSED);
    }

    public void onDestroy()
    {
    }
}
