/*
 * Runs a Google Play license check as soon as the screen opens and drives the launcher controls
 * from its progress. onCreate binds the views and click listeners and then calls checkLicense.
 * checkLicense builds a fresh LicenseChecker and callback, disables the retry and exit buttons,
 * and starts the asynchronous check. Results come back through showLicenseResult and showDenied,
 * which post tasks to a Handler created in onCreate. This keeps the view updates on the main
 * thread even when the checker calls back from elsewhere. onDestroy releases the checker if a
 * check was ever started.
 */
package com.vp.activities;

import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.ioapps.common.Utils;
import com.iodroidapps.vp.R;
import com.vp.license.LicenseKeys;

@SuppressWarnings("deprecation")
public class LauncherActivity extends BaseActivity
{
    ProgressBar progressBar;
    TextView marketText;
    Button retryButton;
    Button exitButton;
    /**
     * Read once in onCreate and used as the device part of the key material for the license
     * policy's stored data.
     */
    String androidId;
    private Handler handler;
    /**
     * Null until checkLicense first runs, which is why onDestroy guards it.
     */
    private LicenseChecker licenseChecker;
    private LicenseCallback licenseCallback;
    private TextView infoText;

    /**
     * Displays license check status
     *
     * @param status     Status message
     * @param colorRes   Color to show status
     * @param imageResId Status image resource identifier
     */
    final void showStatus(String status, int colorRes, int imageResId)
    {
        infoText.setText(status);
        // colorRes is a color resource id, so it must be resolved through the resources rather
        // than passed as a raw color value.
        infoText.setTextColor(getResources().getColor(colorRes));
        // An imageResId of 0 shows no icon beside the status text, as checkLicense does while the
        // check is running.
        infoText.setCompoundDrawablesWithIntrinsicBounds(imageResId, 0, 0, 0);
    }

    /**
     * Shows license check result
     *
     * @param allowed Tells if access is allowed for current user
     */
    final void showLicenseResult(boolean allowed)
    {
        // Posting runs the result task on the handler's thread, the main thread because onCreate
        // created the handler, so views can be touched safely.
        handler.post(new LicenseResultTask(this, allowed));
    }

    /**
     * Checks for valid license in Market
     */
    final void checkLicense()
    {
        // Each call, including a retry, replaces both the callback and the checker with new
        // instances.
        licenseCallback = new LicenseCallback(this);

        // The policy keeps its server response under a key built from a new random salt, the
        // package name and the device's Android ID.
        licenseChecker = new LicenseChecker(
                this, new ServerManagedPolicy(this,
                new AESObfuscator(generateSalt(), getPackageName(), androidId)),
                LicenseKeys.getPublicKey());

        showStatus(getString(R.string.checking_license), R.color.white, 0);
        progressBar.setVisibility(View.VISIBLE);
        marketText.setVisibility(View.GONE);
        // Both buttons stay disabled while a check is in flight, so a second check or an exit
        // can't be started mid-check.
        retryButton.setEnabled(false);
        exitButton.setEnabled(false);
        // checkAccess returns at once; the outcome arrives later through licenseCallback.
        licenseChecker.checkAccess(licenseCallback);
    }

    /**
     * Displays license denied message
     */
    final void showDenied()
    {
        handler.post(new LicenseDeniedTask(this));
    }

    /**
     * Generates a random salt to create the checker
     *
     * @return Salt byte array
     */
    private byte[] generateSalt()
    {
        byte salt[] = new byte[20];

        for (int i = 0; i < salt.length; i++)
        {
            // Every value from Utils.randomInt(1, 100) is below 128, so the cast to byte never
            // wraps to a negative number.
            salt[i] = (byte) Utils.randomInt(1, 100);
        }

        return salt;
    }

    /**
     * Opens app page in Google Play
     */
    public void openMarket()
    {
        Utils.openMarketPage(this, getPackageName(), -1);
        // Retry is enabled after sending the user to the store, so they can run the check again on
        // return.
        retryButton.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);

        // The handler must exist before checkLicense runs, because the check's results are posted
        // through it.
        handler = new Handler();
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        infoText = (TextView) findViewById(R.id.textViewInfo);
        marketText = (TextView) findViewById(R.id.textViewMarket);
        retryButton = (Button) findViewById(R.id.buttonRetry);
        exitButton = (Button) findViewById(R.id.buttonExit);

        // Event handling
        marketText.setOnClickListener(new MarketClickListener(this));
        retryButton.setOnClickListener(new RetryClickListener(this));
        exitButton.setOnClickListener(new ExitClickListener(this));

        // The check starts last, since checkLicense updates views that are only bound above.
        checkLicense();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (licenseChecker != null)
        {
            licenseChecker.onDestroy();
        }
    }
}
