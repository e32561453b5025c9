/*
 * Fills a comment row with the author's picture, name, time and text, plus one label that joins
 * the school and class names.
 */
package net.sourceforge.UI.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.CollegeModel;
import net.sourceforge.manager.AppImageLoader;

public class CollegeCommentAdapter extends BaseQuickAdapter<CollegeModel.HomeCollegeCommentItem, BaseViewHolder> {
    public CollegeCommentAdapter(){
        super(R.layout.item_college_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeModel.HomeCollegeCommentItem item) {
        AppImageLoader.getInstance().displayImage(item.userpic,helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name,item.username);
        // The add time goes into the title view exactly as received, with no formatting.
        helper.setText(R.id.tv_title,item.add_time);
        helper.setText(R.id.tv_content,item.content);
        // Null or empty names are replaced with empty strings so that "null" never appears. If
        // both names are missing the label is a single space, and if only the class name is
        // present the label starts with a space.
        helper.setText(R.id.tv_class_name,
                (TextUtils.isEmpty(item.schoolname) ? "" : item.schoolname) + " " + (TextUtils.isEmpty(item.classname) ? "" : item.classname));
    }
}
