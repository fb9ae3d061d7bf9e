/*
 * Channel screen for the last satellite row, position 4 in SatchannelMain. It repeats the pattern
 * of the other channel screens: the shared layout, up-arrow setup, and a title, then a
 * ChannelListReader loads this screen's raw resource and a ChannelListAdapter shows its channels.
 * Pressing up calls the inherited exit().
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

public class Nilesat extends BaseActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_list);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_nilesat));
        ChannelListReader channelListReader = new ChannelListReader();
        // The reader's channels field is read right after this call, so load must complete first
        // or the list would be built from whatever the field held before.
        channelListReader.load(getResources().openRawResource(R.raw.nilesat));
        ListView listView = findViewById(R.id.channel_list);
        listView.setAdapter(new ChannelListAdapter(getApplicationContext(), channelListReader.channels));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
        default:
            return super.onOptionsItemSelected(menuItem);

        // The up arrow ends in exit() and returns true to consume the event. Unmatched ids take
        // the default branch to the base class.
        case android.R.id.home:
            exit();
            break;
        }
        return true;
    }

}
