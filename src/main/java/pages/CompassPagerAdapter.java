/*
 * Gives the compass screen's pager two pages. Each position becomes the page number of a new
 * CompassPageFragment.
 */
package pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two pages of the compass screen: 0 the bubble level, 1 the compass.
 */
public class CompassPagerAdapter extends FragmentPagerAdapter {

    public CompassPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions are only ever 0 or 1, because getCount is 2.
        return CompassPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
