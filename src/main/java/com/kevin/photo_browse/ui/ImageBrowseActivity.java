/*
 * A full-screen image viewer. onCreate sets up a black window with no title and a container that
 * closes the screen when tapped, then calls initData. initData reads a flag from the launching
 * intent's extras and builds one PhotoView page per image, loaded from URLs or from resource ids.
 * It hands those pages to a ViewPager. The page list, the pager, the indicator and the start
 * position are fields that the two steps share. The circle indicator follows the pager for the
 * multi-image flags and is hidden for single images.
 */
package com.kevin.photo_browse.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.kevin.photo_browse.ImageBrowseIntent;
import com.kevin.photo_browse.R;
import com.kevin.photo_browse.adapter.MyPagerAdapter;
import com.kevin.photo_browse.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ImageBrowseActivity extends AppCompatActivity{

    private RelativeLayout container;
    private CircleIndicator indicator;

    private ViewPager viewPager;
    private List<View> views;

    /**
     * Starting page. It stays 0 unless a multi-image flag supplies PARAM_POSITION, and 0 is the
     * only page a single image has.
     */
    private int position = 0; //当前的页数

    /**
     * These are the codes the switch in initData accepts under PARAM_FLAG_ENUM. Each entry's value
     * equals its index in the array.
     */
    public static int[] FLAG_ENUM = new int[]{
            0x00,//网络多图
            0x01,//网络单图
            0x02,//本地多图
            0x03,//本地单图
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request comes before setContentView, because window features can't be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_image_browse);

        // Colours the status bar black. The third argument is the library's status bar alpha,
        // passed here as 0.
        StatusBarUtil.setColor(this, Color.BLACK, 0);

        container = findViewById(R.id.container);
        // A tap anywhere on the container closes the viewer. The touch listener added in initData
        // gives the same events to the pager first and doesn't consume them.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
    }

    private void initData() {
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        // Keeps up to three pages on each side of the current one attached, so nearby images
        // aren't rebuilt on a swipe. The next line leaves a 10-pixel gap between pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);
        views = new ArrayList<>();

        // The flag read from these extras decides which of the other keys are read next.
        Bundle bundle = getIntent().getExtras();
        // A flag outside the four codes adds no views, so the pager gets no pages.
        switch (bundle.getInt(ImageBrowseIntent.PARAM_FLAG_ENUM)) {
            case 0x00:
                // The list is read raw through bundle.get, so each element goes to GlideHelper as
                // a plain Object. For example, three URLs inflate three pages in list order.
                ArrayList mUrls = (ArrayList) bundle.get(ImageBrowseIntent.PARAM_URL_GROUP);
                for (int i = 0; i < mUrls.size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView pv = view.findViewById(R.id.photo_view);
                    GlideHelper.load(this, mUrls.get(i), pv, true);
                    views.add(view);
                }
                indicator.setVisibility(View.VISIBLE);
                // For a list of 5 and a position of 2, the pager opens on the third image.
                position = bundle.getInt(ImageBrowseIntent.PARAM_POSITION);
                break;
            case 0x01:
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView pv = view.findViewById(R.id.photo_view);
                GlideHelper.load(this, bundle.get(ImageBrowseIntent.PARAM_URL_SINGLE), pv, true);
                views.add(view);
                // A single image gets no indicator, and position keeps its default of 0.
                indicator.setVisibility(View.GONE);
                break;
            case 0x02:
                // Resource ids are read as a typed Integer list, unlike the raw URL list above.
                // Each id becomes one page in order.
                ArrayList<Integer> mResIds = bundle.getIntegerArrayList(ImageBrowseIntent.PARAM_RES_ID_GROUP);
                for (int i = 0; i < mResIds.size(); i++) {
                    View view1 = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView pv1 = view1.findViewById(R.id.photo_view);
                    GlideHelper.load(this, mResIds.get(i), pv1, true);
                    views.add(view1);
                }
                indicator.setVisibility(View.VISIBLE);
                position = bundle.getInt(ImageBrowseIntent.PARAM_POSITION);
                break;
            case 0x03:
                View view2 = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView pv2 = view2.findViewById(R.id.photo_view);
                // The single resource id is passed to GlideHelper as the raw extra value, the same
                // way as the single URL case.
                GlideHelper.load(this, bundle.get(ImageBrowseIntent.PARAM_RES_ID_SINGLE), pv2, true);
                views.add(view2);
                indicator.setVisibility(View.GONE);
                break;
        }

        // The adapter is built only after every page view has been added, because it receives the
        // finished list.
        MyPagerAdapter pageAdapter  = new MyPagerAdapter(views);
        viewPager.setAdapter(pageAdapter);
        // The indicator is attached after the adapter, so it counts the pages just added.
        indicator.setViewPager(viewPager);

        container = findViewById(R.id.container);

        // This runs after setAdapter, because before that the pager has no pages to move to.
        viewPager.setCurrentItem(position);

        // Forwards touches on the container to the pager, so a swipe outside the pager's own
        // bounds still turns pages. The touch isn't consumed, so a tap still reaches the click
        // listener that closes the screen.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                viewPager.dispatchTouchEvent(motionEvent);
                return false;
            }
        });
    }
}
