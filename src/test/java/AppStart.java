import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.iodroidapps.vp.R;
import com.vp.activities.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher as Android does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    @Test
    public void start()
    {
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Status: " + ((TextView) a.findViewById(R.id.textViewInfo)).getText());
        System.out.println("Market link shown: " + (a.findViewById(R.id.textViewMarket).getVisibility() == View.VISIBLE));
        System.out.println("Retry enabled: " + a.findViewById(R.id.buttonRetry).isEnabled());
        System.out.println("Exit enabled: " + a.findViewById(R.id.buttonExit).isEnabled());
    }
}
