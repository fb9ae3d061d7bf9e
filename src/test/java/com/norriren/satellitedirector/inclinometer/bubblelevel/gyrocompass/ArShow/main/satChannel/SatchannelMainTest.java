/*
 * Tests SatchannelMain, which lists five satellites and, on a tap, starts a screen listing that
 * satellite's channels. For each row, the test takes the intent the tap started and loads the
 * target class by name. It then builds that class with the same intent and checks that the title
 * equals the tapped item and that at least four channels are listed.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.satChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SatchannelMainTest {
    @Test
    public void listsTheSatellitesAndATapOpensThatSatellitesChannels() throws Exception {
        SatchannelMain activity = Robolectric.buildActivity(SatchannelMain.class).setup().get();
        ListView list = activity.findViewById(R.id.channel_list);
        assertEquals(5, list.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            list.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen started by its own row.
            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName(), true, getClass().getClassLoader());
            Activity channels = Robolectric.buildActivity(screen, opened).setup().get();
            assertEquals(list.getAdapter().getItem(i), channels.getTitle().toString());
            ListView channelList = channels.findViewById(R.id.channel_list);
            assertTrue(channelList.getAdapter().getCount() >= 4);
        }
    }
}
