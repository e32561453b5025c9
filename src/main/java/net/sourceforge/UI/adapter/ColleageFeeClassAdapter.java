/*
 * Lays out each CollegeFeeModel as a checkable fee-type cell sized so three fit across the screen.
 * Checkbox taps go to the child-click listener, which must update isChecked, because the checkbox
 * state is re-read from the model on each bind.
 */
package net.sourceforge.UI.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.CollegeFeeModel;

public class ColleageFeeClassAdapter extends BaseQuickAdapter<CollegeFeeModel, BaseViewHolder> {
    public ColleageFeeClassAdapter() {
        super(R.layout.item_course_fee_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeFeeModel item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_container);
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The cell width is one third of the screen width after subtracting 70dp. For example, a
        // 1080px screen at density 3 subtracts 210px, giving (1080 - 210) / 3 = 290px.
        layoutParams.width = (width - ConvertUtils.dp2px(70)) / 3;
        linearLayout.setLayoutParams(layoutParams);
        helper.setChecked(R.id.cb_checked_class,item.isChecked);
        // The same checkbox carries both the checked state and the typeName label.
        helper.setText(R.id.cb_checked_class,item.typeName);
        helper.addOnClickListener(R.id.cb_checked_class);
    }
}
