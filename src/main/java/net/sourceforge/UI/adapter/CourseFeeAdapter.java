/*
 * Builds a fee screen from two kinds of section: a horizontal strip of class options and a
 * vertical list of other fees. Each section hosts its own nested RecyclerView, filled from that
 * entry's typeVos. Class options act as a single choice: tapping an unchecked option makes it the
 * only checked one and then calls the registered IOnFeeViewChangeListener. The owner can then
 * recompute using the isChecked flags. Nested adapters are created anew on every bind, while item
 * decorations are added only once per recycled view.
 */
package net.sourceforge.UI.adapter;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import java.util.List;

import net.sourceforge.jalvovia.model.CollegeFeeModel;

public class CourseFeeAdapter extends BaseMultiItemQuickAdapter<CollegeFeeModel, BaseViewHolder> {
    /**
     * This listener is optional. When it is null, selection changes are still applied, but nobody
     * is notified.
     */
    private IOnFeeViewChangeListener iOnFeeViewChangeListener;
    public CourseFeeAdapter(List<CollegeFeeModel> data){
        super(data);
        // Entries whose item type is COLLEGE_TYPE_CLASS get the class strip layout, and entries of
        // type COLLEGE_TYPE_OTHER get the other-fee list layout.
        this.addItemType(CollegeFeeModel.COLLEGE_TYPE_CLASS, R.layout.item_college_fee_class);
        this.addItemType(CollegeFeeModel.COLLEGE_TYPE_OTHER, R.layout.item_college_fee_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeFeeModel item) {
        switch (item.getItemType()) {
            case CollegeFeeModel.COLLEGE_TYPE_CLASS:
                helper.setText(R.id.tv_name, item.typeName);
                RecyclerView recyclerViewClass = helper.getView(R.id.rl_recycler_class);
                // A fresh layout manager is set on every bind, replacing whatever manager the
                // recycled view held before.
                LinearLayoutManager classLayoutManager = new LinearLayoutManager(mContext);
                classLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewClass.setLayoutManager(classLayoutManager);
                // Row views are recycled. Without this check, every rebind would add another
                // decoration and the 20dp gaps would pile up.
                if (recyclerViewClass.getItemDecorationCount() == 0) {
                    recyclerViewClass.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int pos = parent.getChildLayoutPosition(view);
                            // Every option except the first gets a 20dp left gap, so gaps appear
                            // only between options.
                            if (pos != 0) {
                                outRect.left = ConvertUtils.dp2px(20);
                            }
                        }
                    });
                }
                // The adapter is built on every bind so that the click listener below captures
                // this section's own adapter and data.
                ColleageFeeClassAdapter feeClassAdapter = new ColleageFeeClassAdapter();
                recyclerViewClass.setAdapter(feeClassAdapter);
                feeClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CollegeFeeModel feeModel = feeClassAdapter.getItem(position);
                        // Tapping an option that is already checked only refreshes the strip and
                        // does not call the listener.
                        if (feeModel.isChecked){
                            feeClassAdapter.notifyDataSetChanged();
                        }else{
                            // 有一个选择框选中了 ---- 需要把其它的 选择框都更改为为选中状态
                            checkClassCheckedStatu(feeClassAdapter,position);
                            if (iOnFeeViewChangeListener != null){
                                iOnFeeViewChangeListener.onCheckedChange();
                            }
                        }
                    }
                });
                // The entries shown are the objects in typeVos, so isChecked changes made through
                // feeClassAdapter land on those same models.
                feeClassAdapter.setNewData(item.typeVos);
                break;
            case CollegeFeeModel.COLLEGE_TYPE_OTHER:
                helper.setText(R.id.tv_name, item.typeName);
                RecyclerView recyclerViewOther = helper.getView(R.id.rl_recycler_other);
                LinearLayoutManager otherLayoutManager = new LinearLayoutManager(mContext);
                otherLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewOther.setLayoutManager(otherLayoutManager);

                // This is the same once-only guard as in the class strip, here adding 10dp of
                // vertical spacing.
                if (recyclerViewOther.getItemDecorationCount() == 0) {
                    recyclerViewOther.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int pos = parent.getChildLayoutPosition(view);
                            // Only items below the first get a top gap, so the list starts flush
                            // with the top.
                            if (pos != 0) {
                                outRect.top = ConvertUtils.dp2px(10);
                            }
                        }
                    });
                }
                // Other fees have no selection and no click handling.
                ColleageFeeOtherAdapter feeOtherAdapter = new ColleageFeeOtherAdapter();
                recyclerViewOther.setAdapter(feeOtherAdapter);
                feeOtherAdapter.setNewData(item.typeVos);
                break;
        }
    }

    /**
     * Applies the single-choice rule: only the entry at position is checked, all others are
     * unchecked, and the strip is then refreshed. With three options and position 1, the flags
     * become false, true, false. A position outside the list leaves every option unchecked.
     */
    private void checkClassCheckedStatu(ColleageFeeClassAdapter feeClassAdapter, int position) {
        List<CollegeFeeModel> collegeFeeModelList = feeClassAdapter.getData();
        for (int i = 0;i < collegeFeeModelList.size();i++){
            if(position == i){
                collegeFeeModelList.get(i).isChecked = true;
            }else{
                collegeFeeModelList.get(i).isChecked = false;
            }
        }
        feeClassAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    public void setiOnFeeViewChangeListener(IOnFeeViewChangeListener listener){
        this.iOnFeeViewChangeListener = listener;
    }

    /**
     * Signals only that the checked class option has changed. The receiver must read the isChecked
     * flags to find out which option is now selected.
     */
    public interface  IOnFeeViewChangeListener {
        public void onCheckedChange();
    }
}
