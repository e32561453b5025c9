/*
 * Shows the optional extra goods on the pre-pay screen. Each row shows a name, a yuan-prefixed
 * price and a check icon that reflects the item's isChecked flag. PrePayAdapter owns this adapter:
 * it flips isChecked on a click and then redraws the list.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.PreOrderModel;

/**
 * 付款界面商品Adapter
 */
public class PayGoodAdapter extends BaseQuickAdapter<PreOrderModel.PreOrderGoodItem, BaseViewHolder> {

    public PayGoodAdapter() {
        super(R.layout.item_pay_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreOrderModel.PreOrderGoodItem item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_price, "¥" + item.price);
        // ic_appicon35 marks a checked item and ic_appicon36 an unchecked one. PrePayAdapter's pay
        // method selector uses the same pair.
        if (item.isChecked) {
            helper.setImageResource(R.id.iv_checked, R.drawable.ic_appicon35);
        } else {
            helper.setImageResource(R.id.iv_checked, R.drawable.ic_appicon36);
        }
    }
}
