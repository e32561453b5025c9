/*
 * Shows an order row with its price, a ¥ sign in front, its notes, and a status text derived from
 * the numeric orderStatus.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.OrderModel;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {
    public OrderAdapter(){
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        helper.setText(R.id.tv_price,"¥" + item.price);
        helper.setText(R.id.tv_desc,item.notes);
        String statusText = "";
        // Codes 1 to 5 map to awaiting confirmation, awaiting payment, paid, payment failed and
        // closed. Any other code leaves statusText empty, so the status view is cleared rather
        // than left showing an earlier row's text.
        switch (item.orderStatus){
            case 1:
                statusText = "待确认";
                break;
            case 2:
                statusText = "待支付";
                break;
            case 3:
                statusText = "支付成功";
                break;
            case 4:
                statusText = "支付失败";
                break;
            case 5:
                statusText = "交易关闭";
                break;
        }
        helper.setText(R.id.tv_statu,statusText);
    }
}
