/*
 * Builds the home screen: a banner carousel, a row of five fixed shortcut entries, one notice
 * line, a grid of videos and a list of news. initView wires the adapters and click routing, then
 * starts loadData. Each server result goes to dealthData, which stops the refresh spinner, keeps
 * the result in homeModel and fills every section. Taps route through PRouter into ActivityDetail
 * with a title, a page-type constant and sometimes an id. Entries for the school overview and for
 * sign-up first require an authenticated user.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.cdbhe.plib.router.PRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityPreLogin;
import net.sourceforge.UI.adapter.HomeBrandAdapter;
import net.sourceforge.UI.adapter.HomeNewsAdapter;
import net.sourceforge.UI.adapter.HomeVideoAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.eventbus.events.EventAction;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.HomeModel;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.manager.UserManager;
import net.sourceforge.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * @describe 首页
 */

public class FragmentHomePage extends FragmentBase {

    public static final String TAG = FragmentHomePage.class.getSimpleName();

    @BindView(R.id.ll_container)
    public LinearLayout ll_container;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.xbanner)
    public XBanner xbanner;
    @BindView(R.id.rl_recycle_brand_cates)
    public RecyclerView rl_recycle_brand_cates;
    @BindView(R.id.tv_notice)
    public TextView tv_notice;
    @BindView(R.id.rl_recycle_videos)
    public RecyclerView rl_recycle_videos;
    @BindView(R.id.rl_recycle_news)
    public RecyclerView rl_recycle_news;

    private HomeBrandAdapter homeBrandAdapter;
    private HomeVideoAdapter homeVideoAdapter;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Null until the first successful load; onClickViews checks it before reading category names
     * and ids.
     */
    private HomeModel homeModel;

    @SuppressWarnings("unused")
    public static FragmentHomePage newInstance() {
        return new FragmentHomePage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_page;
    }

    @Override
    protected void registerEventBus() {
    }

    @Override
    protected void initView() {

        // The container stays hidden until dealthData receives non-null data, so a failed first
        // load leaves only the refresh layout visible.
        ll_container.setVisibility(View.GONE);

        // The banner hands back each model it was given, so the cast holds only while
        // setBannerData is fed ADListItem objects, as dealthData does.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                HomeModel.ADListItem item = (HomeModel.ADListItem) model;
                AppImageLoader.getInstance().displayImage(item.image_url, (ImageView) view);
            }
        });

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeModel.ADListItem item = (HomeModel.ADListItem) model;
            }
        });

        /***品牌小标签*/
        LinearLayoutManager brandCatesLayoutManager = new LinearLayoutManager(mContext);
        brandCatesLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_recycle_brand_cates.setLayoutManager(brandCatesLayoutManager);
        rl_recycle_brand_cates.setAdapter(homeBrandAdapter = new HomeBrandAdapter());
        homeBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                HomeModel.HomeBrandItem item = homeBrandAdapter.getItem(i);
                // The brand items come only from homeBrandItems, so each of the five enum values
                // has its own case.
                switch (item.brandType) {
                    //品牌专栏
                    case GM_HomeBrandType_PYZL:
                        PRouter.getInstance().withString("PARAM_TYPE_TITLE","文章详情")
                                .withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_NEWS_BRAND_DETAIL)
                                .navigation(mContext, ActivityDetail.class);
                        break;
                    //园所概览
                    case GM_HomeBrandType_YSGL:
                        // Users who are not authenticated are sent to the pre-login screen, and
                        // the return skips the detail navigation entirely.
                        if (!UserManager.getInstance().isUserAuth()) {
                            PRouter.getInstance().navigation(mContext, ActivityPreLogin.class);
                            return;
                        }
                        // Same page type as the sign-up entry below; the two differ only in their
                        // title and in showHeader being false here.
                        PRouter.getInstance().withString("PARAM_TYPE_TITLE","园所介绍")
                                .withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_USER_CHOOSE_SCHOOL)
                                .withBoolean("showHeader",false)
                                .navigation(mContext, ActivityDetail.class);
                        break;
                    //报名缴费
                    case GM_HomeBrandType_BMJF:
                        if (!UserManager.getInstance().isUserAuth()) {
                            PRouter.getInstance().navigation(mContext, ActivityPreLogin.class);
                            return;
                        }
                        PRouter.getInstance().withString("PARAM_TYPE_TITLE","选择园所")
                                .withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_USER_CHOOSE_SCHOOL)
                                .withBoolean("showHeader",true)
                                .navigation(mContext, ActivityDetail.class);
                        break;
                    //育儿知识
                    case GM_HomeBrandType_YRZS:
                        // Opens the first news-list page type with a fixed id string instead of
                        // one taken from homeModel.
                        PRouter.getInstance().withString("PARAM_TYPE_TITLE","育儿知识")
                                .withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_NEWS_LIST_TYPE_ONE)
                                .withString("id","21").navigation(mContext, ActivityDetail.class);
                        break;
                    //明星教师
                    case GM_HomeBrandType_MXJS:
                        PRouter.getInstance().withString("PARAM_TYPE_TITLE","明星教师")
                                .withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_NEWS_STAR_TEACHER_LIST)
                                .navigation(mContext, ActivityDetail.class);
                        break;
                    default:
                        break;
                }
            }
        });


        /***精彩视频*/
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rl_recycle_videos.setLayoutManager(gridLayoutManager);
        rl_recycle_videos.setAdapter(homeVideoAdapter = new HomeVideoAdapter());
        rl_recycle_videos.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each video cell gets 15dp of space on its left and top; at a density of 3 that
                // is 15 * 3 = 45 pixels.
                outRect.left = ConvertUtils.dp2px(15);
                outRect.top = ConvertUtils.dp2px(15);
            }
        });
        homeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The video adapter holds HomeNewsItem objects, and each item's id is passed on to
                // the second article-detail page type.
                HomeModel.HomeNewsItem item = homeVideoAdapter.getItem(i);
                PRouter.getInstance().withString("PARAM_TYPE_TITLE","文章详情")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_DETAIL_TYPE_TWO)
                        .withString("id",item.id)
                        .navigation(mContext, ActivityDetail.class);
            }
        });

        /***新闻*/
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(mContext);
        newsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recycle_news.setLayoutManager(newsLayoutManager);
        rl_recycle_news.setAdapter(homeNewsAdapter = new HomeNewsAdapter());
        homeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                HomeModel.HomeNewsItem item = homeNewsAdapter.getItem(i);
                // News items open the first article-detail page type, while videos use the second;
                // both pass the item id.
                PRouter.getInstance().withString("PARAM_TYPE_TITLE","文章详情")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_DETAIL_TYPE_ONE)
                        .withString("id",item.id)
                        .navigation(mContext, ActivityDetail.class);
            }
        });

        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // The spinner is shown by hand for the first load, because the refresh listener only fires
        // on a user pull.
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 首页
     */
    private void loadData() {
        // Both paths of the subscriber end in dealthData; onError and a response that TextUtils
        // rejects pass null. onCompleted does nothing, so the spinner is always stopped in
        // dealthData.
        RetrofitClient.getInstance().requestHomePage(new Subscriber<BaseResponse<HomeModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dealthData(null);
            }

            @Override
            public void onNext(BaseResponse<HomeModel> baseResponse) {
                if (TextUtils.isResponseSuccess(baseResponse)) {
                    dealthData(baseResponse.data);
                } else {
                    dealthData(null);
                }
            }
        });
    }

    /**
     * The spinner is stopped before the null check, so it stops on failure too; null data then
     * leaves all sections as they were, and on a later refresh the previously shown content stays
     * visible.
     */
    private void dealthData(HomeModel homeData) {

        swipeRefreshLayout.setRefreshing(false);

        if (homeData == null) {
            return;
        }

        ll_container.setVisibility(View.VISIBLE);

        homeModel = homeData;

        /*处理品牌专栏数据*/
        homeModel.brandItems = homeBrandItems();

        // The banner is only replaced when the response has at least one ad; an empty or missing
        // list keeps the current banner images.
        if (homeModel != null && homeModel.adlist != null && homeModel.adlist.ads != null && homeModel.adlist.ads.size() > 0) {
            xbanner.setBannerData(homeModel.adlist.ads);
        }
        homeBrandAdapter.setNewData(homeModel.brandItems);

        setNoticeText();

        // Both wonderfulvideoCategory and gaomiCategory must be non-null in a successful response,
        // since their news lists are read without checks.
        homeVideoAdapter.setNewData(homeModel.wonderfulvideoCategory.news);

        homeNewsAdapter.setNewData(homeModel.gaomiCategory.news);
    }

    /**
     * A fresh list of five entries in display order: brand column, school overview, sign-up and
     * payment, parenting knowledge, star teachers. The order is the order shown in the row, and
     * each entry's enum value selects its branch in the click switch.
     */
    private List<HomeModel.HomeBrandItem> homeBrandItems() {
        List<HomeModel.HomeBrandItem> datas = new ArrayList<>();
        datas.add(new HomeModel.HomeBrandItem(HomeModel.HomeBrandType.GM_HomeBrandType_PYZL, "品牌专栏", R.drawable.ic_appicon19));
        datas.add(new HomeModel.HomeBrandItem(HomeModel.HomeBrandType.GM_HomeBrandType_YSGL, "园所概览", R.drawable.ic_appicon20));
        datas.add(new HomeModel.HomeBrandItem(HomeModel.HomeBrandType.GM_HomeBrandType_BMJF, "报名缴费", R.drawable.ic_appicon17));
        datas.add(new HomeModel.HomeBrandItem(HomeModel.HomeBrandType.GM_HomeBrandType_YRZS, "育儿知识", R.drawable.ic_appicon21));
        datas.add(new HomeModel.HomeBrandItem(HomeModel.HomeBrandType.GM_HomeBrandType_MXJS, "明星教师", R.drawable.ic_appicon18));
        return datas;
    }

    private void setNoticeText() {
        // Requires both noticeCategory and its note to be present; it is only called from
        // dealthData after a non-null model.
        tv_notice.setText(homeModel.noticeCategory.note.title);
    }

    @OnClick({R.id.rl_notice, R.id.ll_videos, R.id.ll_news})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.rl_notice:
                //跳转到园地页面
                EventBus.getDefault().post(new EventAction(null, "KEY_SWITCH_HOMELAND"));
                break;
            case R.id.ll_videos:
                //精彩视频
                if (homeModel != null) {
                    PRouter.getInstance().withString("PARAM_TYPE_TITLE",homeModel.wonderfulvideoCategory.name)
                            .withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_NEWS_LIST_TYPE_TWO)
                            .withString("id",homeModel.wonderfulvideoCategory.id)
                            .navigation(mContext, ActivityDetail.class);
                }
                break;
            case R.id.ll_news:
                //高密动向
                if (homeModel != null) {
                    PRouter.getInstance().withString("PARAM_TYPE_TITLE",homeModel.gaomiCategory.name)
                            .withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_NEWS_LIST_TYPE_ONE)
                            .withString("id",homeModel.gaomiCategory.id)
                            .navigation(mContext, ActivityDetail.class);
                }
                break;
        }
    }
}
