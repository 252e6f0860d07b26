/*
 * A ViewPager subclass that only passes on the XML-inflation constructor and adds no behaviour of
 * its own.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
