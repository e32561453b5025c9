/*
 * Shows the "me" tab by stacking a logged-in view and a logged-out view in one container and
 * showing only the one that matches UserManager.isUserAuth. Both views share iLoginViewListener,
 * whose callbacks open login, profile pages or the logout dialog. checkUserAuth makes that choice
 * again in initView, onResume, on un-hide, after logout, and after each successful user-info
 * request.
 */
package net.sourceforge.UI.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;
import com.norvezo.tcdialoglibrary.TCDialogUtils;
import com.norvezo.tcdialoglibrary.TipDialog;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityPreLogin;
import net.sourceforge.UI.view.UserHasLoginView;
import net.sourceforge.UI.view.UserUnLoginView;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.manager.UserManager;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentMe extends FragmentBase {

    public static final String TAG = "FragmentMe";
    @BindView(R.id.ll_container)
    public LinearLayout ll_container;

    private UserHasLoginView userHasLoginView;
    private UserUnLoginView userUnLoginView;
    /**
     * One listener instance is handed to both views, so an action does the same thing from either
     * one.
     */
    private ILoginViewListener iLoginViewListener = new ILoginViewListener() {
        @Override
        public void onClickLogin() {
            PRouter.getInstance().navigation(mContext, ActivityPreLogin.class);
        }

        @Override
        public void onClickEditUser() {
            PRouter.getInstance()
                    .withString("PARAM_TYPE_TITLE", "编辑信息")
                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_INFO_EDIT)
                    .navigation(mContext, ActivityDetail.class);
        }

        @Override
        public void onClickClassInfo() {
            PRouter.getInstance()
                    .withString("PARAM_TYPE_TITLE", "班级信息")
                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_CLASS_INFO)
                    .navigation(mContext, ActivityDetail.class);
        }

        @Override
        public void onClickPayment() {
            PRouter.getInstance()
                    .withString("PARAM_TYPE_TITLE", "缴费记录")
                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_ORDER_LIST)
                    .navigation(mContext, ActivityDetail.class);
        }

        @Override
        public void onClickMyCourse() {
            PRouter.getInstance()
                    .withString("PARAM_TYPE_TITLE", "我的课程")
                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_COURSE)
                    .navigation(mContext, ActivityDetail.class);
        }

        @Override
        public void onClickAboutUs() {
            PRouter.getInstance()
                    .withString("PARAM_TYPE_TITLE", "关于我们")
                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_ABOUT_US)
                    .navigation(mContext, ActivityDetail.class);
        }

        @Override
        public void onClickLogout() {
            TCDialogUtils.showTipDialogNoTitle(mContext, "确定退出登录?", "取消", "确定", new TipDialog.OnDialogBtnClickListener() {
                @Override
                public void onLeftBtnClicked(TipDialog tipDialog) {

                }

                @Override
                public void onRightBtnClicked(TipDialog tipDialog) {
                    // Auth is re-checked right after logout, so the logged-out view replaces the
                    // logged-in one without waiting for a resume.
                    UserManager.getInstance().logoutUser();
                    checkUserAuth();
                }
            });
        }

        @Override
        public void onClickSign() {
            // 选择园所
            if (!UserManager.getInstance().isUserAuth()) {
                PRouter.getInstance().navigation(mContext, ActivityPreLogin.class);
                return;
            }

            // showHeader is passed as true from both school-choice entry points.
            PRouter.getInstance()
                    .withString("PARAM_TYPE_TITLE", "选择园所")
                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_CHOOSE_SCHOOL)
                    .withBoolean("showHeader", true)
                    .navigation(mContext, ActivityDetail.class);
        }

        @Override
        public void onClickChooseYS() {
            PRouter.getInstance()
                    .withString("PARAM_TYPE_TITLE", "选择园所")
                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_CHOOSE_SCHOOL)
                    .withBoolean("showHeader", true)
                    .navigation(mContext, ActivityDetail.class);
        }
    };

    public static FragmentMe newInstance() {
        FragmentMe fragment = new FragmentMe();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_me;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void initView() {
        // Both views are added once and each fills the container. checkUserAuth then sets one to
        // GONE, so which view appears depends only on their visibility.
        ll_container.addView(userHasLoginView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll_container.addView(userUnLoginView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        checkUserAuth();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume and onHiddenChanged both refresh. This covers returning from another activity
        // as well as tab switches done by hiding and showing.
        checkUserAuth();
        loadUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkUserAuth();
            loadUserInfo();
        }
    }

    /**
     * refreshData is called only on the logged-in view and only when it is shown. The logged-out
     * view is only toggled.
     */
    private void checkUserAuth() {
        if (UserManager.getInstance().isUserAuth()) {
            userHasLoginView().setVisibility(View.VISIBLE);
            userHasLoginView().refreshData();
            userUnLoginView().setVisibility(View.GONE);
        } else {
            userHasLoginView().setVisibility(View.GONE);
            userUnLoginView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the view on first call, attaches the shared listener, and returns that same instance
     * afterwards. checkUserAuth can therefore call it repeatedly without adding views.
     */
    private UserHasLoginView userHasLoginView() {
        if (userHasLoginView == null) {
            userHasLoginView = new UserHasLoginView(mContext);
            userHasLoginView.setiLoginViewListener(iLoginViewListener);
        }
        return userHasLoginView;
    }

    private UserUnLoginView userUnLoginView() {
        if (userUnLoginView == null) {
            userUnLoginView = new UserUnLoginView(mContext);
            userUnLoginView.setiLoginViewListener(iLoginViewListener);
        }
        return userUnLoginView;
    }

    /**
     * The response data is not read here. Success only re-runs checkUserAuth, which refreshes the
     * logged-in view if the user is authenticated. Completion and errors leave the views
     * unchanged.
     */
    private void loadUserInfo() {
        RetrofitClient.getInstance().requestUserInfo(new Subscriber<BaseResponse<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<UserInfo> response) {
                if (TextUtils.isResponseSuccess(response)) {
                    checkUserAuth();
                }
            }
        });
    }

    /**
     * Callbacks the two login views invoke for their buttons. iLoginViewListener above is the
     * implementation passed to both views.
     */
    public interface ILoginViewListener {
        void onClickLogin();

        void onClickEditUser();

        void onClickClassInfo();

        void onClickPayment();

        void onClickMyCourse();

        void onClickAboutUs();

        void onClickLogout();

        void onClickSign();

        void onClickChooseYS();
    }

}
