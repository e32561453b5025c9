/*
 * Binds a news entry into the second news layout, showing only a rounded thumbnail and the title.
 * The summary that NewsTypeOneAdapter shows is not used here.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.NewsModel;
import net.sourceforge.manager.AppImageLoader;

public class NewsTypeTwoAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    public NewsTypeTwoAdapter(){
        super(R.layout.item_news_type_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        AppImageLoader.getInstance().displayRoundImage(item.imageUrl,helper.getView(R.id.iv_image),5);
        helper.setText(R.id.tv_title,item.title);
    }
}
