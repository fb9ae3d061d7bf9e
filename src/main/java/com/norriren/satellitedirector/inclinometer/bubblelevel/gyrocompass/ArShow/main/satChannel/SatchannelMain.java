/*
 * Lists the satellites loaded from the satellites raw resource, and opens a channel screen when
 * one is tapped. onCreate builds the list with the same reader and adapter as the channel screens,
 * then attaches ChannelClickListener. That listener records every tap with AdHelper and maps
 * positions 0 to 4 to five fixed activity classes. Leaving by the up arrow goes through the exit()
 * override, which also resets MainActivity_Ar.splashDelayMs to 0.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.satChannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import channels.ChannelListAdapter;
import channels.ChannelListReader;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.MainActivity_Ar;

import app.ui.BaseActivity;

import ads.AdHelper;

public class SatchannelMain extends BaseActivity
{
    @Override
    public final void exit()
    {
        // splashDelayMs is static, so this reset outlives the screen. It happens before the
        // base exit runs.
        MainActivity_Ar.splashDelayMs = 0;
        super.exit();

    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.channel_list);
        setTitle(getString(R.string.app_name));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ChannelListReader channelListReader = new ChannelListReader();
        // Row order in this resource must match the position checks in ChannelClickListener. For
        // example, the third row (position 2) opens Hotbird.
        channelListReader.load(getResources().openRawResource(R.raw.satellites));
        ChannelListAdapter channellistadapter = new ChannelListAdapter(getApplicationContext(), channelListReader.channels);
        ListView listView = findViewById(R.id.channel_list);
        listView.setOnItemClickListener(new ChannelClickListener());
        listView.setAdapter(channellistadapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        switch (menuitem.getItemId())
        {
        default:
            return super.onOptionsItemSelected(menuitem);

        case android.R.id.home:
            // This calls the exit() override above, so the up arrow also zeroes splashDelayMs.
            exit();
            break;
        }
        return true;
    }


    // Opens the channel list of the satellite at the clicked position
    public final class ChannelClickListener
            implements android.widget.AdapterView.OnItemClickListener
    {

        /**
         * registerClick runs on every tap, before any screen starts, including taps on positions
         * above 4, which start no activity. At most one of the if checks can match a given
         * position.
         */
        @Override
        public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
        {
            AdHelper.registerClick(SatchannelMain.this);
            if (position == 0)
            {
                startActivity(new Intent(SatchannelMain.this, Astra1G.class));
            }
            if (position == 1)
            {
                startActivity(new Intent(SatchannelMain.this, Badr.class));
            }
            if (position == 2)
            {
                startActivity(new Intent(SatchannelMain.this, Hotbird.class));
            }
            if (position == 3)
            {
                startActivity(new Intent(SatchannelMain.this, AtlanticBird2.class));
            }
            if (position == 4)
            {
                startActivity(new Intent(SatchannelMain.this, Nilesat.class));
            }
        }

    }

}
