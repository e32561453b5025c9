/*
 * Displays a pull-to-refresh list of UserCourseModel rows fetched through RetrofitClient, with
 * pull-up load-more. initView wires both gestures to loadData and then starts an automatic
 * refresh, so the first fetch happens as soon as the view is built. loadData resets pageIndex on
 * refresh and hands an RxJava Subscriber to requestList. Every outcome (data, an unsuccessful
 * response or an error) ends in dealWithDataList, which fills or extends the adapter, decides
 * whether load-more stays enabled and stops the matching spinner. The adapter and pageIndex are
 * the state shared across these calls.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.sourceforge.UI.adapter.UserCourseAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserCourseModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentMyCourseList extends FragmentBase{

    public static final String TAG=FragmentMyCourseList.class.getSimpleName(); // 操作标记
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;

    public static FragmentMyCourseList newInstance(){

        FragmentMyCourseList fragment=new FragmentMyCourseList();

        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.layout_my_course;
    }

    @Override
    protected void initView() {


        // A pull-down starts over from the first page and replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                loadData(false);
            }

        });

        // A pull-up appends the next batch to the rows already shown.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                loadData(true);
            }
        });

        // With auto load-more off, the next batch is requested only when the user drags up past
        // the end, not merely by scrolling to the bottom.
        refreshLayout.setEnableAutoLoadmore(false);



        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        // The adapter is kept in a field because dealWithDataList writes into it later, and it
        // must exist before autoRefresh below triggers the first load.
        rl_recycler.setAdapter(adapter=new UserCourseAdapter());

        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each card gets 15dp of space above and at both sides but none below; on a
                // 3.0-density screen dp2px(15) is 45 px.
                outRect.top = ConvertUtils.dp2px(15);
                outRect.left=ConvertUtils.dp2px(15);
                outRect.right=ConvertUtils.dp2px(15);
            }
        });

        // Starts the refresh gesture from code, which calls onRefresh and so loadData(false) for
        // the first page.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void registerEventBus() {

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
     * Holds 0 until the first refresh sets it to 1; dealWithDataList adds one after each
     * successful batch.
     */
    private int pageIndex;

    /**
     * Refresh (false) restarts at page 1, while load-more (true) keeps the value left by the last
     * successful batch.
     */
    private void loadData(final boolean isLoadMore) {

        if (!isLoadMore){

            pageIndex=1;
        }

        requestList(new Subscriber<BaseResponse<List<UserCourseModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<UserCourseModel>> listBaseResponse) {

                // A response the server marks unsuccessful is handled like an error: null is
                // passed, so load-more turns off and the spinner stops.
                if (TextUtils.isResponseSuccess(listBaseResponse)){

                    dealWithDataList(listBaseResponse.data,isLoadMore);
                }else {

                    dealWithDataList(null,isLoadMore);
                }
            }
        }, String.valueOf(pageIndex));

    }




    /**
     * The user's courses, which come unpaged; FragmentChooseCourse asks for a school's courses by
     * page instead.
     */
    protected void requestList(Subscriber<BaseResponse<List<UserCourseModel>>> subscriber, String page) {
        RetrofitClient.getInstance().requestCourseList(subscriber);
    }

    private UserCourseAdapter adapter;

    /**
     * On data, a refresh replaces the rows and load-more appends them, then pageIndex goes up by
     * one. A batch of exactly 10 leaves load-more enabled, while 9 or 0 rows disable it, so a
     * short batch is read as the last one. Null turns load-more off and leaves the rows already
     * shown untouched.
     */
    public void dealWithDataList(List<UserCourseModel> dataList, boolean loadMore) {

        if (dataList == null || dataList.size() < 0) {

            refreshLayout.setEnableLoadmore(false);

        } else {

            pageIndex+=1;

            if (loadMore) {

                adapter.addData(dataList);

            } else {

                adapter.setNewData(dataList);

            }

           adapter.notifyDataSetChanged();

            if (dataList.size() == 10) {

                refreshLayout.setEnableLoadmore(true);

            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }


        // Stops the indicator that the calling gesture started, on both the data path and the null
        // path.
        if (loadMore) {

            refreshLayout.finishLoadmore();

        } else {
            refreshLayout.finishRefresh();
        }
    }


}
