/*
 * Shows the kindergarten home tab, made of a fixed grid of six menu tiles, a notice tile and an
 * album tile. initView sets up the menu grid once. Each time the fragment goes from hidden to
 * shown, loadData asks RetrofitClient for the home model, and setData copies that model into the
 * tiles and into homeLandModel. The tile and menu click handlers read homeLandModel and open
 * ActivityDetail through PRouter. Each handler passes a title string under PARAM_TYPE_TITLE and a
 * page constant under PARAM_TYPE_CONTENT.
 */
package net.sourceforge.UI.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.HomeLandMenuAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.HomeLandMenu;
import net.sourceforge.jalvovia.model.HomeLandModel;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentHomeland extends FragmentBase {

    public static final String TAG = "FragmentHomeland";
    @BindView(R.id.tv_notice_time)
    public TextView tv_notice_time;
    @BindView(R.id.tv_notice_content)
    public TextView tv_notice_content;
    @BindView(R.id.tv_album_time)
    public TextView tv_album_time;
    @BindView(R.id.tv_album_content)
    public TextView tv_album_content;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.rl_recycler_top)
    public RecyclerView rl_recycler_top;
    @BindView(R.id.iv_image1)
    public ImageView iv_image1;
    @BindView(R.id.iv_image2)
    public ImageView iv_image2;
    @BindView(R.id.iv_image3)
    public ImageView iv_image3;
    private HomeLandMenuAdapter adapter;

    /**
     * Holds the last model from a successful request, or null before any. The notice click does
     * nothing while it or its notice is null.
     */
    private HomeLandModel homeLandModel;

    public static FragmentHomeland newInstance() {
        FragmentHomeland fragment = new FragmentHomeland();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_land;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void initView() {
        toolbar_title.setText("家园");

        // Six columns, one per entry returned by getMenus.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
        rl_recycler_top.setLayoutManager(layoutManager);
        // The field is assigned inside the call so the listener below can read items through
        // FragmentHomeland.this.adapter. The raw BaseQuickAdapter parameter would need a cast to
        // do the same.
        rl_recycler_top.setAdapter(adapter = new HomeLandMenuAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLandMenu menu = FragmentHomeland.this.adapter.getItem(position);
                // Each case opens ActivityDetail with its own title and page constant. A menu type
                // with no case here does nothing on click.
                switch (menu.menuType) {
                    case HomeLandMenuType_LLB: {
                        PRouter.getInstance()
                                .withString("PARAM_TYPE_TITLE", "联络簿")
                                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_CONTACT_BOOK)
                                .navigation(mContext, ActivityDetail.class);
                    }
                    break;
                    case HomeLandMenuType_JXJH: {
                        PRouter.getInstance()
                                .withString("PARAM_TYPE_TITLE", "教学计划")
                                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_TEACHER_PLAN_LIST)
                                .navigation(mContext, ActivityDetail.class);
                    }
                    break;
                    case HomeLandMenuType_XL: {
                        PRouter.getInstance()
                                .withString("PARAM_TYPE_TITLE", "校历")
                                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_SCHOOL_CALENDAR)
                                .navigation(mContext, ActivityDetail.class);
                    }
                    break;
                    case HomeLandMenuType_MZSP: {
                        PRouter.getInstance()
                                .withString("PARAM_TYPE_TITLE", "每周食谱")
                                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_WEEK_FOOD)
                                .navigation(mContext, ActivityDetail.class);
                    }
                    break;
                    case HomeLandMenuType_ZXB: {
                        PRouter.getInstance()
                                .withString("PARAM_TYPE_TITLE", "作息表")
                                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_SLEEP_SCHEDULE_LIIST)
                                .navigation(mContext, ActivityDetail.class);
                    }
                    break;
                    case HomeLandMenuType_XC: {
                        PRouter.getInstance()
                                .withString("PARAM_TYPE_TITLE", "相册")
                                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_ALBUM)
                                .navigation(mContext, ActivityDetail.class);
                    }
                    break;
                }
            }
        });
        // The menus are fixed, so they are set once here rather than after each load.
        adapter.setNewData(getMenus());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // loadData is private and called only here. Home data is therefore fetched each time
            // the fragment turns from hidden to shown, not on resume.
            loadData();
        }
    }

    /**
     * List order is display order in the grid. Each type added here needs a matching case in the
     * click switch to open anything.
     */
    private List<HomeLandMenu> getMenus() {
        List<HomeLandMenu> result = new ArrayList<>();

        result.add(new HomeLandMenu(HomeLandMenu.HomeLandMenuType.HomeLandMenuType_LLB));
        result.add(new HomeLandMenu(HomeLandMenu.HomeLandMenuType.HomeLandMenuType_JXJH));
        result.add(new HomeLandMenu(HomeLandMenu.HomeLandMenuType.HomeLandMenuType_XL));
        result.add(new HomeLandMenu(HomeLandMenu.HomeLandMenuType.HomeLandMenuType_MZSP));
        result.add(new HomeLandMenu(HomeLandMenu.HomeLandMenuType.HomeLandMenuType_ZXB));
        result.add(new HomeLandMenu(HomeLandMenu.HomeLandMenuType.HomeLandMenuType_XC));

        return result;
    }

    private void loadData() {
        // Completion and errors are ignored, so a failed request leaves the tiles and
        // homeLandModel as they were.
        RetrofitClient.getInstance().requestHomeland(new Subscriber<BaseResponse<HomeLandModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<HomeLandModel> response) {
                // Only a response that TextUtils.isResponseSuccess accepts reaches setData. Its
                // data may still be null; setData then stores null and the notice click stops
                // working until a later load.
                if (TextUtils.isResponseSuccess(response)) {
                    setData(response.data);
                }
            }
        });
    }

    /**
     * The model is stored before any view is touched, so the click handler always sees the latest
     * value. A model without an album or a notice leaves that tile as it was.
     */
    private void setData(HomeLandModel model) {
        this.homeLandModel = model;
        if (model != null && model.album != null) {
            // addTime is passed to new Date, so it is read as milliseconds since the epoch. It is
            // shown as year-month-day hours:minutes in the device's default time zone.
            tv_album_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(model.album.addTime)));
            // 前三张相册图片依次显示在三个图片位上
            if (model.album.resourceVos != null && model.album.resourceVos.size() > 0) {
                // Only indices 0 to 2 have a case. With five resources, images 0, 1 and 2 fill the
                // three slots, and 3 and 4 are skipped. With fewer than three, the unused slots
                // keep whatever they showed before.
                for (int i = 0; i < model.album.resourceVos.size(); ++i) {
                    switch (i) {
                        case 0: {
                            AppImageLoader.getInstance().displayImage(model.album.resourceVos.get(i).url, iv_image1);
                        }
                        break;
                        case 1: {
                            AppImageLoader.getInstance().displayImage(model.album.resourceVos.get(i).url, iv_image2);
                        }
                        break;
                        case 2: {
                            AppImageLoader.getInstance().displayImage(model.album.resourceVos.get(i).url, iv_image3);
                        }
                        break;
                    }
                }
            }
        }
        // The notice tile gets the notice title and the same date format as the album tile.
        if (model != null && model.notice != null) {
            tv_notice_content.setText(model.notice.title);
            tv_notice_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(model.notice.addTime)));
        }
    }

    @OnClick({R.id.ll_class_picture, R.id.ll_class_notice})
    public void onClickViews(View v) {
        // Both tiles share this handler, and the view id decides which page opens.
        switch (v.getId()) {
            case R.id.ll_class_notice: {
                // The click is ignored until a successful load has supplied a notice.
                if (homeLandModel != null && homeLandModel.notice != null) {
                    String title = homeLandModel.notice.title;
                    // desc joins the author name and the formatted add time with one space.
                    String desc = homeLandModel.notice.authorName + " " + (new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(homeLandModel.notice.addTime)));
                    String content = homeLandModel.notice.context;

                    // The title, desc and newsDetail keys match the extras that
                    // FragmentKGIntroductionDetail reads with PRouter.getString.
                    PRouter.getInstance()
                            .withString("PARAM_TYPE_TITLE", "园所通知")
                            .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_NEWS_DETAIL)
                            .withString("title", title)
                            .withString("desc", desc)
                            .withString("newsDetail", content)
                            .navigation(mContext, ActivityDetail.class);
                }
            }
            break;
            // Opens the same album page as the XC menu tile, whether or not a model has been
            // loaded.
            case R.id.ll_class_picture: {
                // 跳转到大相册

                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", "相册")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_ALBUM)
                        .navigation(mContext, ActivityDetail.class);
            }
            break;
        }
    }

}
