/*
 * Channel screen for the satellite at position 1 in SatchannelMain. onCreate sets up the shared
 * list layout and the action bar's up arrow, sets the screen's title, loads its own raw resource
 * with a ChannelListReader and shows the channels in a ChannelListAdapter. Selecting up calls
 * exit() from BaseActivity.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.satChannel;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import channels.ChannelListAdapter;
import channels.ChannelListReader;

import app.ui.BaseActivity;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

public class Badr extends BaseActivity
{
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.channel_list);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_badr));
        ChannelListReader channelListReader = new ChannelListReader();
        // Loading happens before the ListView is looked up, so the channels field is filled by the
        // time the adapter is created.
        channelListReader.load(getResources().openRawResource(R.raw.badr));
        ListView listView = findViewById(R.id.channel_list);
        listView.setAdapter(new ChannelListAdapter(getApplicationContext(), channelListReader.channels));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        switch (menuitem.getItemId())
        {
        default:
            return super.onOptionsItemSelected(menuitem);

        // Only the up arrow is handled here, returning true to mark it consumed. Any other id
        // returns the base class result through the default branch.
        case android.R.id.home:
            exit();
            break;
        }
        return true;
    }

}
