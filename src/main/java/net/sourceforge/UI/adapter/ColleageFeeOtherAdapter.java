/*
 * Binds each "other" fee entry into a single row showing its type name and its price with a ¥ sign
 * in front. CourseFeeAdapter uses it to fill the vertical list inside its other-fee sections.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.CollegeFeeModel;

public class ColleageFeeOtherAdapter extends BaseQuickAdapter<CollegeFeeModel, BaseViewHolder> {
    public ColleageFeeOtherAdapter(){
        super(R.layout.item_course_fee_other);
    }
    @Override
    protected void convert(BaseViewHolder helper, CollegeFeeModel item) {
        helper.setText(R.id.tv_name,item.typeName);
        helper.setText(R.id.tv_price,"¥" + item.price);
    }
}
