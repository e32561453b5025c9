/*
 * Binds a news entry into the first news layout as a title, a summary and a rounded thumbnail.
 * NewsTypeTwoAdapter binds the same NewsModel with only the image and title.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.NewsModel;
import net.sourceforge.manager.AppImageLoader;

public class NewsTypeOneAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    public NewsTypeOneAdapter(){
        super(R.layout.item_news_type_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_desc,item.summary);
        AppImageLoader.getInstance().displayRoundImage(item.imageUrl, helper.getView(R.id.iv_image),5);
    }
}
