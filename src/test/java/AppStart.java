/*
 * Robolectric run that starts the launcher, lets its main-thread work finish, and prints the
 * status text and the state of the market link and both buttons instead of asserting.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.iodroidapps.vp.R;
import com.vp.activities.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start: the launcher as Android starts it, once its licence check ran */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    @Test
    public void start()
    {
        LauncherActivity a = Robolectric.setupActivity(LauncherActivity.class);
        // Runs whatever the launcher posted to the main thread, so the printout shows the state
        // after the licence answer arrived.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Status: " + ((TextView) a.findViewById(R.id.textViewInfo)).getText()
                + "\nMarket link shown: " + a.findViewById(R.id.textViewMarket).isShown()
                + "\nRetry enabled: " + a.findViewById(R.id.buttonRetry).isEnabled()
                + "\nExit enabled: " + a.findViewById(R.id.buttonExit).isEnabled());
    }
}
