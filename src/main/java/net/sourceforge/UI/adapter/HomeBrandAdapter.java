/*
 * Lays out brand entries so that five fit across the screen, each showing a local image resource
 * and the brand name.
 */
package net.sourceforge.UI.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.HomeModel;

public class HomeBrandAdapter extends BaseQuickAdapter<HomeModel.HomeBrandItem, BaseViewHolder> {
    public HomeBrandAdapter(){
        super(R.layout.item_home_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeBrandItem item) {
        // 每行显示五个
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        // The width is the full screen width divided by five, with no padding subtracted. A 1080px
        // screen gives 216px cells, and integer division drops any remainder. Only the width is
        // set; the height stays as the layout defines it.
        layoutParams.width = width / 5;
        llContainer.setLayoutParams(layoutParams);

        helper.setImageResource(R.id.iv_image, item.imageRes);
        helper.setText(R.id.tv_text, item.brandName);
    }
}
