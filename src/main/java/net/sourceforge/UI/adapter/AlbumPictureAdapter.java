/*
 * Binds each CollegeMediaModel to an item_album_piicture row. The row shows the author avatar and
 * name, the add time formatted as a date, the like count, a praise icon chosen by isPraise, and
 * the comment count. The row's resourceVos URLs are shown as a tappable nine-image grid. Taps on
 * iv_zan go to the adapter's child-click listener.
 */
package net.sourceforge.UI.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.dradato.sport.kindergarten.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.jalvovia.model.CollegeMediaModel;
import net.sourceforge.manager.AppImageLoader;

public class AlbumPictureAdapter extends BaseQuickAdapter<CollegeMediaModel, BaseViewHolder> {
    public AlbumPictureAdapter() {
        super(R.layout.item_album_piicture);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeMediaModel item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        AppImageLoader.getInstance().displayImage(item.authorImg,imageView);//头像
        helper.setText(R.id.tv_name,item.authorName);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // addTime is read as epoch milliseconds in the device time zone. For example, 0 formats as
        // 1970-01-01 00:00:00 in UTC.
        helper.setText(R.id.tv_time,simpleDateFormat.format(new Date(item.addTime)));
        helper.setText(R.id.tv_zan_count,item.like + "人觉得很赞");
        // Only 0 and 1 set an icon. Any other value leaves whatever image the recycled row already
        // held.
        switch (item.isPraise) {
            case 0:
                helper.setImageResource(R.id.iv_zan,R.drawable.ic_appicon45);
                break;
            case 1:
                helper.setImageResource(R.id.iv_zan,R.drawable.ic_appicon44);
                break;
        }
        helper.setText(R.id.tv_comment_count,item.commentCount);
        NineGridView nineGridView = helper.getView(R.id.nineGrid);
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        List<CollegeMediaModel.CollegeMediaItem> items = item.resourceVos;
        if(items != null && items.size() > 0) {
            for(CollegeMediaModel.CollegeMediaItem resource : items) {
                ImageInfo imageInfo = new ImageInfo();
                // The same URL serves as both the thumbnail and the full-size preview image.
                imageInfo.setThumbnailUrl(resource.url);
                imageInfo.setBigImageUrl(resource.url);
                imageInfos.add(imageInfo);
            }
        }
        // A ratio is set only when there is exactly one image. A null or empty list gives the grid
        // an empty image list.
        if(items != null && items.size() == 1){
            nineGridView.setSingleImageRatio(1.25f);
        }
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext,imageInfos));
        helper.addOnClickListener(R.id.iv_zan);
    }
}
