/*
 * Binds each FoodReceiptModel into item_week_food, writing only its name into tv_time.
 * BaseQuickAdapter calls convert each time a row is bound.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.FoodReceiptModel;

/**
 * 美食Adapter
 */
public class WeekFoodAdapter extends BaseQuickAdapter<FoodReceiptModel, BaseViewHolder> {


    public WeekFoodAdapter() {
        super(R.layout.item_week_food);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodReceiptModel item) {
        helper.setText(R.id.tv_time, item.name);
    }
}
