/*
 * Builds the college home screen from one model fetched as a whole. initView sets up the banner,
 * four RecyclerViews and the swipe-to-refresh control, then starts the first loadData. loadData
 * passes the result of onNext or onError to setData. setData stops the spinner and, only for a
 * non-null model, shows the container and pushes each section's list into its adapter. setData
 * also stores the model in collegeModel, which onClickViews reads, so the video and knowledge
 * header entries do nothing until a load has succeeded. Each tap navigates through PRouter to
 * ActivityDetail, where a title string and a page-type int pick the page to show.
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

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.ColleageTeacherAdapter;
import net.sourceforge.UI.adapter.CollegeCommentAdapter;
import net.sourceforge.UI.adapter.HomeNewsAdapter;
import net.sourceforge.UI.adapter.HomeVideoAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeModel;
import net.sourceforge.jalvovia.model.CollegeStarTeacherModel;
import net.sourceforge.jalvovia.model.HomeModel;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentCollege extends FragmentBase {

    public static final String TAG = FragmentCollege.class.getSimpleName();

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.ll_container)
    public LinearLayout ll_container;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.xbanner)
    public XBanner xbanner;

    @BindView(R.id.rl_recycle_teachers)
    public RecyclerView rl_recycle_teachers;

    @BindView(R.id.rl_recycle_videos)
    public RecyclerView rl_recycle_videos;

    @BindView(R.id.rl_recycle_children_knowledge)
    public RecyclerView rl_recycle_children_knowledge;

    @BindView(R.id.rl_recycle_comments)
    public RecyclerView rl_recycle_comments;

    /**
     * Last model setData received; stays null until the first successful load, and a later failed
     * load leaves it and the screen unchanged.
     */
    private CollegeModel collegeModel;

    /**
     * The adapters are created once in initView and reused on every refresh; setData only swaps
     * their data.
     */
    private ColleageTeacherAdapter teacherAdapter;
    private HomeVideoAdapter videoAdapter;
    private HomeNewsAdapter newsAdapter;
    private CollegeCommentAdapter commentAdapter;

    public static FragmentCollege newInstance() {
        return new FragmentCollege();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_college;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void initView() {
        toolbar_title.setText("学院");
        // Kept hidden until setData gets a non-null model, so nothing shows while the first
        // request runs or if it fails.
        ll_container.setVisibility(View.GONE);

        // Banner models are the HomeCollegeADItem entries passed to setBannerData in setData,
        // which is why the cast holds.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                CollegeModel.HomeCollegeADItem item = (CollegeModel.HomeCollegeADItem) model;
                AppImageLoader.getInstance().displayImage(item.image_url, (ImageView) view);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                CollegeModel.HomeCollegeADItem item = (CollegeModel.HomeCollegeADItem) model;
            }
        });

        LinearLayoutManager teacherLayoutManager = new LinearLayoutManager(mContext);
        teacherLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_recycle_teachers.setLayoutManager(teacherLayoutManager);
        rl_recycle_teachers.setAdapter(teacherAdapter = new ColleageTeacherAdapter());
        rl_recycle_teachers.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first teacher card gets a 15dp left gap and every later card 8dp, so the row
                // starts at the page margin while cards stay close; e.g. position 0 gives 15dp,
                // position 3 gives 8dp.
                int itemIndex = parent.getChildLayoutPosition(view);
                if (itemIndex != 0) {
                    outRect.left = ConvertUtils.dp2px(8);
                } else {
                    outRect.left = ConvertUtils.dp2px(15);
                }
            }
        });
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list item is copied field by field into a CollegeStarTeacherModel, which
                // ActivityDetail receives as a Serializable under the key "model" together with
                // PAGE_NEWS_STAR_TEACHER_DETAIL.
                CollegeModel.HomeCollegeTeacherItem item = teacherAdapter.getItem(position);
                CollegeStarTeacherModel teacherModel = new CollegeStarTeacherModel();
                teacherModel.id = item.id;
                teacherModel.des = item.des;
                teacherModel.backgroundUrl = item.backgroundUrl;
                teacherModel.imageUrl = item.imageUrl;
                teacherModel.name = item.name;
                teacherModel.position = item.position;
                teacherModel.summary = item.summary;
                teacherModel.summaryTitle = item.summaryTitle;
                PRouter.getInstance().withString("PARAM_TYPE_TITLE", "教师详情")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_STAR_TEACHER_DETAIL)
                        .withSerializable("model", teacherModel)
                        .navigation(mContext, ActivityDetail.class);
            }
        });

        // With HORIZONTAL orientation the span count of 2 means two rows, filled column by column
        // and scrolled sideways.
        GridLayoutManager videoLayoutManager = new GridLayoutManager(mContext, 2);
        videoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_recycle_videos.setLayoutManager(videoLayoutManager);
        rl_recycle_videos.setAdapter(videoAdapter = new HomeVideoAdapter());
        rl_recycle_videos.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every video cell gets 15dp left and top, including the first column and the top
                // row.
                outRect.left = ConvertUtils.dp2px(15);
                outRect.top = ConvertUtils.dp2px(15);
            }
        });
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Videos open the detail page by item id with PAGE_NEWS_DETAIL_TYPE_TWO, while the
                // knowledge list below uses PAGE_NEWS_DETAIL_TYPE_ONE for the same item type.
                HomeModel.HomeNewsItem item = videoAdapter.getItem(position);
                PRouter.getInstance().withString("PARAM_TYPE_TITLE", "文章详情")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_DETAIL_TYPE_TWO)
                        .withString("id", item.id).navigation(mContext, ActivityDetail.class);
            }
        });

        LinearLayoutManager knowledgeLayoutManager = new LinearLayoutManager(mContext);
        knowledgeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recycle_children_knowledge.setLayoutManager(knowledgeLayoutManager);
        rl_recycle_children_knowledge.setAdapter(newsAdapter = new HomeNewsAdapter());
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.HomeNewsItem item = newsAdapter.getItem(position);
                PRouter.getInstance().withString("PARAM_TYPE_TITLE", "文章详情")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_DETAIL_TYPE_ONE)
                        .withString("id", item.id).navigation(mContext, ActivityDetail.class);
            }
        });

        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(mContext);
        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recycle_comments.setLayoutManager(commentLayoutManager);
        // Only the comments list has nested scrolling turned off, so it does not take part in
        // nested scrolling with the enclosing layout.
        rl_recycle_comments.setNestedScrollingEnabled(false);
        rl_recycle_comments.setAdapter(commentAdapter = new CollegeCommentAdapter());

        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        // A pull calls the same loadData as the first load, so each refresh fetches everything
        // again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Shows the spinner for the load started just below; setData turns it off whatever the
        // outcome.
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
     * Every refresh fetches the whole home model, with no paging. setData runs with the data on a
     * successful response, and with null on an error or a response that fails isResponseSuccess.
     */
    private void loadData() {
        RetrofitClient.getInstance().requestCollegeHome(new Subscriber<BaseResponse<CollegeModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                setData(null);
            }

            @Override
            public void onNext(BaseResponse<CollegeModel> response) {
                if (TextUtils.isResponseSuccess(response)) {
                    setData(response.data);
                } else {
                    setData(null);
                }
            }
        });
    }

    /**
     * A null model, from an error or an unsuccessful response, only stops the spinner; existing
     * content and collegeModel stay. Otherwise the container is shown, the model stored, and each
     * section's adapter data replaced with setNewData, so a refresh never appends.
     */
    private void setData(CollegeModel collegeModel) {
        swipeRefreshLayout.setRefreshing(false);
        if (null == collegeModel) {
            return;
        }
        ll_container.setVisibility(View.VISIBLE);
        this.collegeModel = collegeModel;

        // The banner keeps its previous images when adlist or adList1 is missing.
        if (this.collegeModel != null && this.collegeModel.adlist != null && this.collegeModel.adlist.adList1 != null) {
            xbanner.setBannerData(this.collegeModel.adlist.adList1);
        }

        teacherAdapter.setNewData(this.collegeModel.teachers);
        videoAdapter.setNewData(this.collegeModel.wonderfulvideoCategory.news);
        newsAdapter.setNewData(this.collegeModel.parentknowledgeCategory.news);
        commentAdapter.setNewData(this.collegeModel.comments);
    }

    /**
     * Teachers and comments open fixed list pages that need no loaded data; the video and
     * knowledge entries take their title and category id from collegeModel and are skipped while
     * it is null.
     */
    @OnClick({R.id.ll_teachers, R.id.ll_videos, R.id.ll_children_knowledge, R.id.ll_children_comments})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.ll_teachers:
                PRouter.getInstance().withString("PARAM_TYPE_TITLE", "明星教师")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_STAR_TEACHER_LIST)
                        .navigation(mContext, ActivityDetail.class);
                break;

            case R.id.ll_videos:
                if (null != collegeModel) {
                    // The list page gets the category's own name as title and its id to load that
                    // category.
                    PRouter.getInstance().withString("PARAM_TYPE_TITLE", collegeModel.wonderfulvideoCategory.name)
                            .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_LIST_TYPE_TWO)
                            .withString("id", collegeModel.wonderfulvideoCategory.id)
                            .navigation(mContext, ActivityDetail.class);
                }
                break;

            case R.id.ll_children_knowledge:
                if (null != collegeModel) {
                    PRouter.getInstance().withString("PARAM_TYPE_TITLE", collegeModel.parentknowledgeCategory.name)
                            .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_LIST_TYPE_ONE)
                            .withString("id", collegeModel.parentknowledgeCategory.id)
                            .navigation(mContext, ActivityDetail.class);
                }
                break;

            case R.id.ll_children_comments:
                PRouter.getInstance().withString("PARAM_TYPE_TITLE", "留言板")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_COLLEGE_COMMENTS)
                        .navigation(mContext, ActivityDetail.class);
                break;

            default:
                break;
        }
    }
}
