/*
 * Checks that the launcher lists the served countries. It polls until three rows exist, confirms
 * the empty text is hidden, and waits for the third row, South Korea, to get its flag image.
 */
package com.drarator.streameastwatchnow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarator.streameastwatchnow.R;
import com.drarator.streameastwatchnow.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheCountriesWithTheirFlags() throws Exception {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly three rows; the country at index 2 is checked below.
        assertTrue(Host.until(() -> main.binding.list.getChildCount() == 3));
        assertEquals(View.GONE, main.binding.tvEmpty.getVisibility());
        View korea = main.binding.list.getChildAt(2);
        assertEquals("South Korea", ((TextView) korea.findViewById(R.id.tv_team_name)).getText().toString());
        // Only the prepared name south-korea.png is served.
        ImageView flag = korea.findViewById(R.id.img_team);
        // The flag loads after the name is shown, so it needs its own poll.
        assertTrue(Host.until(() -> flag.getDrawable() != null));
    }
}
