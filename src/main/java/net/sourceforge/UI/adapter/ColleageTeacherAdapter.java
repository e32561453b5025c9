/*
 * Sizes each teacher cell as a square one third of the usable screen width and loads the teacher's
 * picture into it with rounded corners. The size is worked out again on every bind from the
 * current screen width.
 */
package net.sourceforge.UI.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.CollegeModel;
import net.sourceforge.manager.AppImageLoader;

public class ColleageTeacherAdapter extends BaseQuickAdapter<CollegeModel.HomeCollegeTeacherItem, BaseViewHolder> {
    public ColleageTeacherAdapter(){
        super(R.layout.item_college_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeModel.HomeCollegeTeacherItem item) {
        // 因为有padding所以要减去
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        // Three cells share the width left after 46dp is removed. On a 1080px screen at density 3
        // that is (1080 − 138) / 3 = 314px, and integer division drops any remainder.
        layoutParams.width = (width - ConvertUtils.dp2px(46f)) / 3;
        // Copying the width into the height keeps the cell square.
        layoutParams.height = layoutParams.width;
        llContainer.setLayoutParams(layoutParams);
        AppImageLoader.getInstance().displayRoundImage(item.imageUrl,helper.getView(R.id.iv_image), 5);
    }
}
