/*
 * Shows a titled screen with two tabs, pictures and videos, over a view pager, with the tab strip
 * and the pager linked both ways. The title comes from the router. The pages are child fragments
 * held in a fixed array, and the back arrow finishes the host activity.
 */
package net.sourceforge.UI.fragments;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.magicindicator.ScaleTransitionPagerTitleView;

/**
 * The class album with its own title bar: tabs 照片 / 视频 over a pager of the picture and video
 * albums.
 */
public class FragmentClassAlbum extends FragmentBase {
    /**
     * Tab labels. Their order must match the fragments array in initView, since one index picks
     * both the label and the page.
     */
    private static final String[] TITLES = {"照片", "视频"};
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    public ViewPager view_pager;

    public static FragmentClassAlbum newInstance() {
        return new FragmentClassAlbum();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_class_album;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void initView() {
        tv_title.setText(PRouter.getString("PARAM_TYPE_TITLE"));
        // The child fragment manager is used because these pages are nested inside this fragment;
        // getItem returns these instances by index.
        final Fragment[] fragments = {FragmentAlbumPicture.newInstance(), FragmentAlbumVideo.newInstance()};
        view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(TITLES[index]);
                // Unselected titles are grey; the selected colour comes from resources.
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(getResources().getColor(R.color.c_title_red1));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the bind call below carries pager
                        // changes back to the indicator.
                        view_pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's page and scroll callbacks to the indicator, so swiping also moves
        // the highlighted title.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }
}
