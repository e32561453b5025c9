/*
 * Shows home videos as cells half the usable screen width, each with a rounded thumbnail and a
 * title. It binds the same HomeNewsItem type as HomeNewsAdapter.
 */
package net.sourceforge.UI.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.HomeModel;
import net.sourceforge.manager.AppImageLoader;

public class HomeVideoAdapter extends BaseQuickAdapter<HomeModel.HomeNewsItem, BaseViewHolder> {
    public HomeVideoAdapter(){
        super(R.layout.item_home_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeNewsItem item) {
        // 因为有padding所以要减去
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        // Two cells share the width left after 45dp is removed. At 1080px and density 3 that is
        // (1080 − 135) / 2 = 472px, with the half pixel lost to integer division. Only the width
        // is set; the height follows the layout.
        layoutParams.width = (width - ConvertUtils.dp2px(45f)) / 2;
        llContainer.setLayoutParams(layoutParams);
        AppImageLoader.getInstance().displayRoundImage(item.imageUrl,helper.getView(R.id.iv_image), 5);
        helper.setText(R.id.tv_title, item.title);
    }
}
