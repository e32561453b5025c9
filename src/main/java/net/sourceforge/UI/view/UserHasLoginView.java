/*
 * Shows the profile panel for a logged-in user. It inflates its layout into itself, binds its
 * child views with ButterKnife and, in refreshData, fills them from the user held by UserManager.
 * The user's signIn value chooses between a no-course block and a course block with class info.
 * Clicks on the edit, sign-up, logout, my-course, order-list, class-info and about-us controls go
 * to a FragmentMe.ILoginViewListener, and are ignored while none is set.
 */
package net.sourceforge.UI.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.fragments.FragmentMe;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.manager.UserManager;

public class UserHasLoginView extends LinearLayout {
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.tv_nick_name)
    public TextView tv_nick_name;
    @BindView(R.id.tv_integral)
    public TextView tv_integral;
    @BindView(R.id.tv_stu_name)
    public TextView tv_stu_name;
    @BindView(R.id.tv_stu_id)
    public TextView tv_stu_id;
    @BindView(R.id.tv_course_count)
    public TextView tv_course_count;
    @BindView(R.id.ll_no_course)
    public LinearLayout ll_no_course;
    @BindView(R.id.ll_class_info)
    public LinearLayout ll_class_info;
    @BindView(R.id.ll_has_course)
    public LinearLayout ll_has_course;
    @BindView(R.id.v_class_info_divider)
    public View v_class_info_divider;

    private Context mContext;
    public FragmentMe.ILoginViewListener iLoginViewListener;

    public UserHasLoginView(Context context) {
        this(context, null);
    }

    public UserHasLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserHasLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout its child, which the single-argument bind below
        // relies on to find the views.
        inflater.inflate(R.layout.layout_me_has_login, this, true);
        ButterKnife.bind(this);
    }

    public void setiLoginViewListener(FragmentMe.ILoginViewListener iLoginViewListener) {
        this.iLoginViewListener = iLoginViewListener;
    }

    public void refreshData() {
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no user stored, every view keeps what it showed before.
        if (userInfo != null) {
            AppImageLoader.getInstance().displayImage(userInfo.headImg, iv_image);
            tv_nick_name.setText(userInfo.nickName);
            tv_integral.setText("当前积分：" + userInfo.integral);
            tv_stu_name.setText(userInfo.name);
            tv_stu_id.setText(userInfo.studentNo);
            tv_course_count.setText(userInfo.courseNum);
            // 0 shows only the no-course block; 1 shows the course block, the class info row and
            // its divider; any other value leaves all four as they were.
            switch (userInfo.signIn) {//不允许报名
                case 0:
                    ll_no_course.setVisibility(VISIBLE);
                    ll_has_course.setVisibility(GONE);
                    ll_class_info.setVisibility(GONE);
                    v_class_info_divider.setVisibility(GONE);
                    break;
                case 1: //允许报名
                    ll_no_course.setVisibility(GONE);
                    ll_has_course.setVisibility(VISIBLE);
                    ll_class_info.setVisibility(VISIBLE);
                    v_class_info_divider.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    /**
     * ll_class_info is also hidden by refreshData when signIn is 0, and a view that is GONE cannot
     * be tapped, so onClickClassInfo does not fire in that state.
     */
    @OnClick({R.id.tv_edit_user, R.id.bt_sign, R.id.bt_logout, R.id.ll_my_course, R.id.ll_order_list, R.id.ll_class_info, R.id.ll_about_us})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_user:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickEditUser();
                break;
            case R.id.ll_my_course:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickMyCourse();
                break;
            case R.id.bt_sign:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickSign();
                break;
            case R.id.ll_order_list:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickPayment();
                break;
            case R.id.ll_class_info:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickClassInfo();
                break;
            case R.id.ll_about_us:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickAboutUs();
                break;
            case R.id.bt_logout:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickLogout();
                break;
            default:
                break;
        }
    }
}
