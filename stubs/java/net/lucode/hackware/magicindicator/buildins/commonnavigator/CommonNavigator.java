/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
 * only the members this app calls. Lays its adapter's titles in a row of equal widths and tells them
 * how the bound pager moves: the page being left and the one being entered, then which is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends LinearLayout {
    private int selected;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView((View) adapter.getTitleView(getContext(), i),
                    new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onPageSelected(selected);
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) getChildAt(index);
    }

    /** Scrolling from page position toward position + 1 by offset (0..1). */
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        int count = getChildCount();
        boolean leftToRight = position + offset >= lastScroll;
        lastScroll = position + offset;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onLeave(i, count, offset, leftToRight);
            } else if (i == position + 1) {
                title(i).onEnter(i, count, offset, leftToRight);
            } else {
                title(i).onLeave(i, count, 1f, leftToRight);
            }
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
            } else {
                title(i).onDeselected(i, count);
            }
        }
    }
}
