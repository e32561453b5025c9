/*
 * Album detail adapter for video posts, with a video header row and comment rows. Each
 * AlbumTypeModel type maps to its own layout, and convert fills the matching one. Video rows read
 * item.detailModel and show the author, time, likes, praise icon, comment count and the first
 * resource's cover. Comment rows read item.commentItem. For video rows, taps on rl_video and
 * iv_zan go to the child-click listener.
 */
package net.sourceforge.UI.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sourceforge.jalvovia.model.AlbumTypeModel;
import net.sourceforge.jalvovia.model.CollegeMediaModel;
import net.sourceforge.manager.AppImageLoader;

public class AlbumVideoDetailAdapter extends BaseMultiItemQuickAdapter<AlbumTypeModel, BaseViewHolder>{
    public AlbumVideoDetailAdapter(List<AlbumTypeModel> data) {
        super(data);
        addItemType(AlbumTypeModel.AlbumTypeModel_video,R.layout.item_album_detail_video);
        addItemType(AlbumTypeModel.AlbumTypeModel_comment,R.layout.item_album_detail_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumTypeModel item) {
        // Items whose type is neither video nor comment get no binding.
        switch (item.getItemType()) {
            //视频
            case AlbumTypeModel.AlbumTypeModel_video:
            {
                ImageView imageView = helper.getView(R.id.iv_image);
                AppImageLoader.getInstance().displayImage(item.detailModel.authorImg,imageView);//头像
                helper.setText(R.id.tv_name,item.detailModel.authorName);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_time,simpleDateFormat.format(new Date(item.detailModel.addTime)));
                helper.setText(R.id.tv_zan_count,item.detailModel.like + "人觉得很赞");
                // Only 0 or 1 sets an icon; other values keep the current image.
                switch (item.detailModel.isPraise) {
                    case 0:
                        helper.setImageResource(R.id.iv_zan,R.drawable.ic_appicon45);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_zan,R.drawable.ic_appicon44);
                        break;
                }
                helper.setText(R.id.tv_comment_count,item.detailModel.commentCount);
                // Only the first resource's cover is loaded. With a null or empty list, iv_image1
                // is left as it was.
                if(item.detailModel.resourceVos != null && item.detailModel.resourceVos.size() > 0) {
                    CollegeMediaModel.CollegeMediaItem resource = item.detailModel.resourceVos.get(0);
                    AppImageLoader.getInstance().displayImage(resource.coverImg,helper.getView(R.id.iv_image1));
                }
                // The row registers two click targets, so the listener must check the clicked
                // view's id to tell a video tap from a like tap.
                helper.addOnClickListener(R.id.rl_video);
                helper.addOnClickListener(R.id.iv_zan);
            }
            break;
            //评论
            case AlbumTypeModel.AlbumTypeModel_comment:
            {
                ImageView imageView = helper.getView(R.id.iv_image);
                AppImageLoader.getInstance().displayImage(item.commentItem.teacherImg,imageView);//老师头像
                helper.setText(R.id.tv_name,item.commentItem.teacherName);//老师名称
                helper.setText(R.id.tv_content,item.commentItem.content);//评论内容
                helper.setText(R.id.tv_class,item.commentItem.className);//课程名称
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // add_time is read as epoch milliseconds, so 0 formats as 1970-01-01 00:00:00 in
                // UTC.
                helper.setText(R.id.tv_time,simpleDateFormat.format(new Date(item.commentItem.add_time)));//添加时间
            }
            break;
        }
    }
}
