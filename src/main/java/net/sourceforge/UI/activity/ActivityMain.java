/*
 * Hosts the four main tabs in one container and switches them by hide/show, so a hidden fragment
 * is kept rather than recreated. initView adds all four in one transaction and wires the tab bar.
 * Tab clicks and an EventBus event both go through showTab, which shows one fragment, hides the
 * rest and marks its tab selected. The activity registers with the default EventBus during
 * creation and unregisters in onDestroy.
 */
package net.sourceforge.UI.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.fragments.FragmentCollege;
import net.sourceforge.UI.fragments.FragmentHomePage;
import net.sourceforge.UI.fragments.FragmentHomeland;
import net.sourceforge.UI.fragments.FragmentMe;
import net.sourceforge.base.ActivityBase;
import net.sourceforge.selsabex.eventbus.events.EventAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: four tabs in one container, switched by hide/show from the bottom bar. Home shows
 * first; the others are added hidden, and each loads when it is shown.
 */
public class ActivityMain extends ActivityBase implements View.OnClickListener {
    /**
     * Index shared by TAB_IDS and fragments (the third entry of each), so it only holds while both
     * arrays keep the same order.
     */
    private static final int TAB_HOMELAND = 2;
    /**
     * Order must match the fragments and tags arrays in initView; index i ties a tab view to its
     * fragment.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_college, R.id.tv_tab_homeland, R.id.tv_tab_me};
    private Fragment[] fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main;
    }

    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        fragments = new Fragment[]{FragmentHomePage.newInstance(), FragmentCollege.newInstance(),
                FragmentHomeland.newInstance(), FragmentMe.newInstance()};
        String[] tags = {FragmentHomePage.TAG, FragmentCollege.TAG, FragmentHomeland.TAG, FragmentMe.TAG};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // All four fragments are added at once, and every one but index 0 is hidden in the
            // same transaction, so only home is visible at start.
            transaction.add(R.id.fl_container, fragments[i], tags[i]);
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
            findViewById(TAB_IDS[i]).setOnClickListener(this);
        }
        transaction.commit();
        findViewById(TAB_IDS[0]).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The tab ids differ, so at most one index matches; a click from any other view does
            // nothing.
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // Selection is set on every tab so exactly one stays selected; for example, showTab(2)
            // selects the third tab and deselects tabs 0, 1 and 3.
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        transaction.commit();
    }

    /**
     * The home notice bar asks for the homeland tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAction action) {
        // The constant is compared first, so a null tag gives false instead of throwing.
        if ("KEY_SWITCH_HOMELAND".equals(action.getMessageTag())) {
            showTab(TAB_HOMELAND);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
