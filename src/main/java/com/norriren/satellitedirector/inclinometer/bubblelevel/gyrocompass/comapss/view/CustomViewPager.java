/*
 * A ViewPager subclass that changes no behaviour; its only constructor passes context and XML
 * attributes through, which is the form layout inflation calls.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the compass screen (layout main_activity_compass).
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
