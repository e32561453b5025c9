/*
 * Binds one fee record per row into item_order_fee, writing the record's name to the first text
 * and its price, prefixed with a yuan sign, to the second. OrderDetailAdapter creates it inside
 * its content row and fills it from recordList.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.OrderDetailModel;

/**
 * 订单详情中收费列表
 */
public class OrderFeeAdapter extends BaseQuickAdapter<OrderDetailModel.OrderFeeItem, BaseViewHolder> {

    public OrderFeeAdapter() {
        super(R.layout.item_order_fee);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel.OrderFeeItem item) {
        helper.setText(R.id.tv_text1, item.name);
        helper.setText(R.id.tv_text2, "¥" + item.price);
    }
}
