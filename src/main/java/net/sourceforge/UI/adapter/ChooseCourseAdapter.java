/*
 * Shows each PreOrderClassItem as an item_choose_course row whose tv_name holds the class name. No
 * click targets are registered here.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.PreOrderModel;

public class ChooseCourseAdapter extends BaseQuickAdapter<PreOrderModel.PreOrderClassItem, BaseViewHolder> {
    public ChooseCourseAdapter() {
        super(R.layout.item_choose_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreOrderModel.PreOrderClassItem item) {
        helper.setText(R.id.tv_name,item.className);
    }
}
