/*
 * Shows a home news entry as a title, a summary and a thumbnail loaded from a URL.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.HomeModel;
import net.sourceforge.manager.AppImageLoader;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeModel.HomeNewsItem, BaseViewHolder> {
    public HomeNewsAdapter(){
        super(R.layout.item_home_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeNewsItem item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_desc, item.summary);
        // The thumbnail goes through the shared image loader with the same rounding value of 5
        // used by the other news and video adapters.
        AppImageLoader.getInstance().displayRoundImage(item.imageUrl,helper.getView(R.id.iv_image),5);
    }
}
