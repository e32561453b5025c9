/*
 * Lists courses, each with a rounded image, a name, an introduction, the current price and a
 * struck-through old price, both prices prefixed with a yuan sign.
 */
package net.sourceforge.UI.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.UserCourseModel;
import net.sourceforge.manager.AppImageLoader;

public class UserCourseAdapter extends BaseQuickAdapter<UserCourseModel, BaseViewHolder> {

    public UserCourseAdapter() {
        super(R.layout.item_user_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourseModel item) {
        AppImageLoader.getInstance().displayRoundImage(item.imgUrl, helper.getView(R.id.iv_image), 5);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_desc, item.introduce);
        helper.setText(R.id.tv_price1, "¥" + item.price);
        TextView tvOldPrice = helper.getView(R.id.tv_price2);
        tvOldPrice.setText("¥" + item.oldPrice);
        // setFlags replaces every paint flag with strike-through alone, which also clears
        // anti-aliasing. The next line turns anti-aliasing back on.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.getPaint().setAntiAlias(true);
        helper.setText(R.id.tv_price2, "¥" + item.oldPrice);
    }
}
