/*
 * Shows the school, class, teacher name and teacher phone of the logged-in user. The data is read
 * once from UserManager when the view is set up, and is not refreshed later.
 */
package net.sourceforge.UI.fragments;

import android.widget.TextView;

import butterknife.BindView;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.manager.UserManager;

/**
 * The logged-in user's school, class and teacher, as stored with the user.
 */
public class FragmentClassInfo extends FragmentBase {
    @BindView(R.id.tv_school_name)
    public TextView tv_school_name;
    @BindView(R.id.tv_class_name)
    public TextView tv_class_name;
    @BindView(R.id.tv_teacher_name)
    public TextView tv_teacher_name;
    @BindView(R.id.tv_teacher_phone)
    public TextView tv_teacher_phone;

    public static FragmentClassInfo newInstance() {
        return new FragmentClassInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_class_info;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void initView() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Null when no user is stored; the four views then keep their layout text instead of
        // failing.
        if (userInfo != null) {
            tv_school_name.setText(userInfo.schoolName);
            tv_class_name.setText(userInfo.className);
            tv_teacher_name.setText(userInfo.teacherName);
            tv_teacher_phone.setText(userInfo.teacherPhone);
        }
    }
}
