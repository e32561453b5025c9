/*
 * Reuses the paged course list of FragmentMyCourseList but fetches the courses of one school,
 * whose id is read from the router. Tapping a course opens its detail page with the whole model
 * passed along.
 */
package net.sourceforge.UI.fragments;

import android.view.View;

import com.cdbhe.plib.router.PRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserCourseModel;

import rx.Subscriber;

/**
 * The courses of the school whose id came with the route, ten a page; a course opens its detail.
 */
public class FragmentChooseCourse extends FragmentMyCourseList {
    private String id;

    public static FragmentChooseCourse newInstance() {
        return new FragmentChooseCourse();
    }

    @Override
    protected void initView() {
        // The id is read before super.initView() so it is already set for any request the
        // superclass setup makes through requestList.
        id = PRouter.getString("id");
        super.initView();
        ((BaseQuickAdapter) rl_recycler.getAdapter()).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", "课程详情")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_CHOOSE_COLLEGE_DETAIL)
                        .withSerializable("model", (UserCourseModel) adapter.getItem(position))
                        .navigation(mContext, ActivityDetail.class);
            }
        });
    }

    @Override
    protected void requestList(Subscriber<BaseResponse<List<UserCourseModel>>> subscriber, String page) {
        // Page size is fixed at 10, sent as a string together with the school id.
        RetrofitClient.getInstance().requestChosoeCollegeList(subscriber, page, "10", id);
    }
}
