/*
 * Lists teaching plan weeks. Each row shows the week text and a badge whose label and background
 * reflect whether the plan is confirmed.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.TeacherPlanModel;

/**
 * 教学计划Adapter
 */
public class TeacherPlanAdapter extends BaseQuickAdapter<TeacherPlanModel, BaseViewHolder> {

    public TeacherPlanAdapter() {
        super(R.layout.item_teacher_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherPlanModel item) {
        // isConfirm 0 selects the unconfirmed label with background 17, and 1 selects the
        // confirmed label with background 16. Any other value leaves the badge's text and
        // background untouched.
        switch (item.isConfirm) {
            case 0:
                helper.setText(R.id.tv_statu, "未确认");
                helper.setBackgroundRes(R.id.tv_statu, R.drawable.shape_backgound_17);
                break;
            case 1:
                helper.setText(R.id.tv_statu, "已确认");
                helper.setBackgroundRes(R.id.tv_statu, R.drawable.shape_backgound_16);
                break;
        }
        helper.setText(R.id.tv_time, item.week);
    }
}
