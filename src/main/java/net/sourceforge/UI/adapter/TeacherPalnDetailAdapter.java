/*
 * Renders a teaching plan detail as three row types: an activity, a teacher comment and a parent
 * comment. Each TeachPlanActivityItem carries only the data its own type needs: activity rows read
 * planItem, and comment rows read teacherComment or userComment.
 */
package net.sourceforge.UI.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import java.util.List;

import net.sourceforge.jalvovia.model.TeachPlanActivityItem;

/**
 * 教学计划详情界面
 */
public class TeacherPalnDetailAdapter extends BaseMultiItemQuickAdapter<TeachPlanActivityItem, BaseViewHolder> {

    /**
     * The item type of each entry picks one of three layouts. The two comment layouts differ, but
     * both show their text in a view with the id tv_commennt.
     */
    public TeacherPalnDetailAdapter(List<TeachPlanActivityItem> items) {
        super(items);
        addItemType(TeachPlanActivityItem.TeachPlanActivityType_ACTIVITY, R.layout.item_teacher_plan_activity);
        addItemType(TeachPlanActivityItem.TeachPlanActivityType_TEACHER_COMMENT, R.layout.item_teacher_plan_teacher_comment);
        addItemType(TeachPlanActivityItem.TeachPlanActivityType_PRRENT_COMMENT, R.layout.item_teacher_plan_user_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachPlanActivityItem item) {
        switch (item.getItemType()) {
            case TeachPlanActivityItem.TeachPlanActivityType_ACTIVITY:
                //活动内容
                helper.setText(R.id.tv_title, item.planItem.title);
                // news is parsed as HTML, so its markup is shown as styled text rather than as
                // literal tags.
                helper.setText(R.id.tv_content, Html.fromHtml(item.planItem.news));
                helper.setText(R.id.tv_time, item.planItem.date);
                // Status 1, 2 and 3 each pick an icon and a progress label. Any other value sets
                // neither.
                switch (item.planItem.status) {
                    case 1:
                        helper.setImageResource(R.id.iv_image, R.drawable.ic_appicon42);
                        helper.setText(R.id.tv_text, "加加油");
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_image, R.drawable.ic_appicon41);
                        helper.setText(R.id.tv_text, "发展中");
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_image, R.drawable.ic_appicon40);
                        helper.setText(R.id.tv_text, "已成熟");
                        break;
                }
                break;
            case TeachPlanActivityItem.TeachPlanActivityType_TEACHER_COMMENT:
                //老师评价内容
                helper.setText(R.id.tv_commennt, item.teacherComment);
                break;
            case TeachPlanActivityItem.TeachPlanActivityType_PRRENT_COMMENT:
                //家长评价内容
                helper.setText(R.id.tv_commennt, item.userComment);
                break;
        }
    }
}
