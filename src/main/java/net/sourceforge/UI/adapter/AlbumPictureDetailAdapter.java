/*
 * Adapter for an album detail list that mixes one kind of media row with comment rows. addItemType
 * maps each AlbumTypeModel type to a layout, and convert branches on getItemType to fill that
 * layout. Picture rows read item.detailModel and bind like AlbumPictureAdapter rows: avatar, name,
 * time, likes, praise icon, comment count and a nine-image grid. Comment rows read
 * item.commentItem and show the teacher, the content, the class and the time. Picture rows report
 * iv_zan taps to the child-click listener.
 */
package net.sourceforge.UI.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.dradato.sport.kindergarten.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.jalvovia.model.AlbumTypeModel;
import net.sourceforge.jalvovia.model.CollegeMediaModel;
import net.sourceforge.manager.AppImageLoader;

public class AlbumPictureDetailAdapter extends BaseMultiItemQuickAdapter<AlbumTypeModel, BaseViewHolder> {
    public AlbumPictureDetailAdapter(List<AlbumTypeModel> data) {
        super(data);
        // Both types use separate layouts, so the view ids found in each case below belong to that
        // type's layout.
        addItemType(AlbumTypeModel.AlbumTypeModel_pic,R.layout.item_album_detail_piicture);
        addItemType(AlbumTypeModel.AlbumTypeModel_comment,R.layout.item_album_detail_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumTypeModel item) {
        // Items of any other type get no binding here.
        switch (item.getItemType()) {
            case AlbumTypeModel.AlbumTypeModel_pic:
                //照片
                {
                    ImageView imageView = helper.getView(R.id.iv_image);
                    AppImageLoader.getInstance().displayImage(item.detailModel.authorImg,imageView);//头像
                    helper.setText(R.id.tv_name,item.detailModel.authorName);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // detailModel.addTime is taken as epoch milliseconds and formatted in the
                    // device time zone.
                    helper.setText(R.id.tv_time,simpleDateFormat.format(new Date(item.detailModel.addTime)));
                    helper.setText(R.id.tv_zan_count,item.detailModel.like + "人觉得很赞");
                    // Only isPraise 0 or 1 changes the icon. Other values keep the image already
                    // on the view.
                    switch (item.detailModel.isPraise) {
                        case 0:
                            helper.setImageResource(R.id.iv_zan,R.drawable.ic_appicon45);
                            break;
                        case 1:
                            helper.setImageResource(R.id.iv_zan,R.drawable.ic_appicon44);
                            break;
                    }
                    helper.setText(R.id.tv_comment_count,item.detailModel.commentCount);
                    NineGridView nineGridView = helper.getView(R.id.nineGrid);
                    ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                    List<CollegeMediaModel.CollegeMediaItem> items = item.detailModel.resourceVos;
                    // Each resource URL becomes both the thumbnail and the large image. A null or
                    // empty list leaves the grid's image list empty.
                    if(items != null && items.size() > 0) {
                        for(CollegeMediaModel.CollegeMediaItem resource : items) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setThumbnailUrl(resource.url);
                            imageInfo.setBigImageUrl(resource.url);
                            imageInfos.add(imageInfo);
                        }
                    }
                    // A single image gets the 1.25 single-image ratio in the grid.
                    if(items != null && items.size() == 1){
                        nineGridView.setSingleImageRatio(1.25f);
                    }
                    nineGridView.setAdapter(new NineGridViewClickAdapter(mContext,imageInfos));
                    helper.addOnClickListener(R.id.iv_zan);

                }
                break;
            case AlbumTypeModel.AlbumTypeModel_comment:
                //评论
                {
                    // Comment rows reuse the ids iv_image, tv_name and tv_time, but they come from
                    // the comment layout.
                    ImageView imageView = helper.getView(R.id.iv_image);
                    AppImageLoader.getInstance().displayImage(item.commentItem.teacherImg,imageView);//老师头像
                    helper.setText(R.id.tv_name,item.commentItem.teacherName);//老师名称
                    helper.setText(R.id.tv_content,item.commentItem.content);//评论内容
                    helper.setText(R.id.tv_class,item.commentItem.className);//课程名称
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // add_time is also treated as epoch milliseconds; for example, 0 formats as
                    // 1970-01-01 00:00:00 in UTC.
                    helper.setText(R.id.tv_time,simpleDateFormat.format(new Date(item.commentItem.add_time)));//添加时间
                }
                break;
        }
    }
}
