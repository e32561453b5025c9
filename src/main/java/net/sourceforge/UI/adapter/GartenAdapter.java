/*
 * Fills a kindergarten row with a rounded picture, the name and address, and a description line.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.GartenModel;
import net.sourceforge.manager.AppImageLoader;

public class GartenAdapter extends BaseQuickAdapter<GartenModel, BaseViewHolder> {

    public GartenAdapter(){
        super(R.layout.item_garten);
    }
    @Override
    protected void convert(BaseViewHolder helper, GartenModel item) {
        AppImageLoader.getInstance().displayRoundImage(item.picUrl,helper.getView(R.id.iv_image),5);
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_address,item.address);
        // The teacher and phone are shown on one line, separated by a single space.
        helper.setText(R.id.tv_desc,item.teacher + " " + item.phone);
    }
}
