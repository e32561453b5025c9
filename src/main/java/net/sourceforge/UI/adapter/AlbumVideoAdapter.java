/*
 * Binds each CollegeMediaModel to an item_album_video row. The row shows the author avatar, name,
 * formatted time, like count, praise icon and comment count, plus a cover image taken from the
 * first resource. Taps on iv_zan are reported to the child-click listener.
 */
package net.sourceforge.UI.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sourceforge.jalvovia.model.CollegeMediaModel;
import net.sourceforge.manager.AppImageLoader;

public class AlbumVideoAdapter extends BaseQuickAdapter<CollegeMediaModel, BaseViewHolder> {
    public AlbumVideoAdapter() {
        super(R.layout.item_album_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeMediaModel item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        AppImageLoader.getInstance().displayImage(item.authorImg,imageView);//头像
        helper.setText(R.id.tv_name,item.authorName);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // addTime is epoch milliseconds, formatted in the device time zone.
        helper.setText(R.id.tv_time,simpleDateFormat.format(new Date(item.addTime)));
        helper.setText(R.id.tv_zan_count,item.like + "人觉得很赞");
        // Values other than 0 and 1 leave the praise icon unchanged.
        switch (item.isPraise) {
            case 0:
                helper.setImageResource(R.id.iv_zan,R.drawable.ic_appicon45);
                break;
            case 1:
                helper.setImageResource(R.id.iv_zan,R.drawable.ic_appicon44);
                break;
        }
        helper.setText(R.id.tv_comment_count,item.commentCount);
        // The cover is loaded only when at least one resource exists. With none, iv_image1 is
        // cleared, so a recycled row drops the cover it showed.
        if(item.resourceVos != null && item.resourceVos.size() > 0) {
            // Only the first resource's coverImg is shown, even when there are more resources.
            CollegeMediaModel.CollegeMediaItem resource = item.resourceVos.get(0);
            AppImageLoader.getInstance().displayImage(resource.coverImg,helper.getView(R.id.iv_image1));
        } else {
            Glide.with(helper.itemView).clear((ImageView) helper.getView(R.id.iv_image1));
        }
        helper.addOnClickListener(R.id.iv_zan);
    }
}
