/*
 * Binds each CollegeStarTeacherModel into item_star_teacher. The image URL goes through
 * AppImageLoader's plain display call, with no rounding argument, and name, position, summary
 * title and summary fill four text views.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.CollegeStarTeacherModel;
import net.sourceforge.manager.AppImageLoader;

/**
 * 明星教师Adapter
 */
public class StarTeacherAdapter extends BaseQuickAdapter<CollegeStarTeacherModel, BaseViewHolder> {


    public StarTeacherAdapter() {
        super(R.layout.item_star_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeStarTeacherModel item) {
        AppImageLoader.getInstance().displayImage(item.imageUrl, helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_type, item.position);
        helper.setText(R.id.tv_address, item.summaryTitle);
        helper.setText(R.id.tv_desc, item.summary);
    }
}
