/*
 * ArrayAdapter that binds each string of the given list to the platform's single-line text row
 * layout, one row per entry.
 */
package channels;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Shows one text row per entry of a channel or satellite list. */
public class ChannelListAdapter extends ArrayAdapter<String> {
    public ChannelListAdapter(Context context, List<String> channels) {
        super(context, android.R.layout.simple_list_item_1, channels);
    }
}
