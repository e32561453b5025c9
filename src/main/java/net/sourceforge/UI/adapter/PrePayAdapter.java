/*
 * Builds the pre-pay screen as five row types: a course summary, extra goods, inputs for the class
 * and names, a pay method choice, and a notice. The PrepayModel items only pick layouts; row
 * content comes from this adapter's fields. setOrderData and setCourseModel store their data and
 * redraw every row. The user's edits and taps write back into stuName, guwenName, payType and each
 * goods item's isChecked flag, and the screen reads these through the getters when it builds the
 * order.
 */
package net.sourceforge.UI.adapter;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import java.util.List;

import net.sourceforge.jalvovia.model.CollegeFeeModel;
import net.sourceforge.jalvovia.model.PreOrderModel;
import net.sourceforge.jalvovia.model.PrepayModel;
import net.sourceforge.jalvovia.model.UserCourseModel;
import net.sourceforge.manager.AppImageLoader;

/**
 * 预支付界面Adapter
 */
public class PrePayAdapter extends BaseMultiItemQuickAdapter<PrepayModel, BaseViewHolder> {

    /**
     * Once this is non-null, the course-info row also iterates feeModels, so the two are passed
     * together through setOrderData.
     */
    private UserCourseModel courseModel;
    /**
     * The same list instance is handed to the nested PayGoodAdapter, so click toggles change these
     * items directly and getOtherSelectFee sees the new flags.
     */
    private List<PreOrderModel.PreOrderGoodItem> otherGoodsList;
    /**
     * Only entries 0 and 1 are shown, as the tv_class1 and tv_class2 tags. Any later entries are
     * ignored.
     */
    private List<CollegeFeeModel> feeModels;
    /**
     * While this is null, the inputs row shows the "select a class" prompt instead of a class
     * name.
     */
    private PreOrderModel.PreOrderClassItem chooseCourseModel;

    // 支付方式  1 微信  2 支付宝
    private int payType = -1;
    /**
     * Hold the latest text typed into the student and guwen fields. They start empty and are
     * written back into the fields each time the inputs row is rebound.
     */
    private String stuName = "";
    private String guwenName = "";

    /**
     * Optional listener. When it is null, goods still toggle and redraw, but no one else is told.
     */
    private IOnOrderPayListener iOnOrderPayListener;

    /**
     * Registers one layout for each of the five row types. The order of the items in prepayModels
     * sets the order of the sections on screen.
     */
    public PrePayAdapter(List<PrepayModel> prepayModels) {
        super(prepayModels);
        addItemType(PrepayModel.PREPAY_MODEL_CLASS_INFO, R.layout.item_pre_pay_class);
        addItemType(PrepayModel.PREPAY_MODEL_CLASS_FEES, R.layout.item_pre_pay_fees);
        addItemType(PrepayModel.PREPAY_MODEL_CLASS_INPUS, R.layout.item_pre_pay_inputs);
        addItemType(PrepayModel.PREPAY_MODEL_CLASS_PAY_TYPE, R.layout.item_pre_pay_type_choose);
        addItemType(PrepayModel.PREPAY_MODEL_CLASS_NOTICE, R.layout.item_pre_pay_type_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepayModel item) {
        switch (item.getItemType()) {
            case PrepayModel.PREPAY_MODEL_CLASS_INFO:
                //课程简单信息
                if (courseModel == null) {
                    // The row stays unbound until setOrderData supplies a course.
                    return;
                }
                AppImageLoader.getInstance().displayRoundImage(courseModel.imgUrl, helper.getView(R.id.iv_image), 5);
                helper.setText(R.id.tv_name, courseModel.name);
                helper.setText(R.id.tv_price, "¥" + courseModel.price);
                // Both tags are hidden first so a recycled view does not keep a stale tag. For
                // example, with one fee only tv_class1 becomes visible, and with none both stay
                // hidden.
                helper.getView(R.id.tv_class1).setVisibility(View.GONE);
                helper.getView(R.id.tv_class2).setVisibility(View.GONE);
                for (int i = 0; i < feeModels.size(); i++) {
                    switch (i) {
                        case 0:
                            helper.setText(R.id.tv_class1, feeModels.get(i).typeName);
                            helper.getView(R.id.tv_class1).setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            helper.setText(R.id.tv_class2, feeModels.get(i).typeName);
                            helper.getView(R.id.tv_class2).setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case PrepayModel.PREPAY_MODEL_CLASS_FEES:
                //支付其他商品项
                RecyclerView recyclerView = helper.getView(R.id.rl_recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // The decoration is added only once per RecyclerView. Without this check, each
                // rebind would stack another decoration and add a further 12dp gap between rows.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Every row except the first gets a 12dp top gap, converted to pixels,
                            // so the gap appears only between items.
                            int pos = parent.getChildLayoutPosition(view);
                            if (pos != 0) {
                                outRect.top = ConvertUtils.dp2px(12);
                            }
                        }
                    });
                }
                // A new PayGoodAdapter is created on every bind. The click handler below captures
                // this instance, so it always toggles items of the list currently shown.
                PayGoodAdapter payGoodAdapter = new PayGoodAdapter();
                recyclerView.setAdapter(payGoodAdapter);
                //选中
                payGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Flips the shared item's flag and redraws only the nested list. The outer
                        // adapter is not redrawn; the listener is the hook for updating totals
                        // elsewhere.
                        PreOrderModel.PreOrderGoodItem goodItem = payGoodAdapter.getItem(position);
                        goodItem.isChecked = !goodItem.isChecked;
                        payGoodAdapter.notifyDataSetChanged();
                        //回调
                        if (iOnOrderPayListener != null) {
                            iOnOrderPayListener.onGoodCheckedChange();
                        }
                    }
                });
                payGoodAdapter.setNewData(otherGoodsList);
                break;
            case PrepayModel.PREPAY_MODEL_CLASS_INPUS:
                //输入框选项
                //选择课程
                if (chooseCourseModel != null) {
                    // Shows the chosen class name, or the prompt when setCourseModel has not been
                    // called or was given null.
                    helper.setText(R.id.tv_course, chooseCourseModel.className);
                } else {
                    helper.setText(R.id.tv_course, "请选择班级");
                }
                EditText et_stu_name = helper.getView(R.id.et_stu_name);
                EditText et_guwen_name = helper.getView(R.id.et_guwen_name);
                //学生名字
                et_stu_name.setText(stuName);
                et_stu_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit overwrites stuName, so getStuName returns the text as it was
                        // after the last keystroke.
                        stuName = s.toString();
                    }
                });
                //顾问名字
                et_guwen_name.setText(guwenName);
                et_guwen_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        guwenName = s.toString();
                    }
                });
                // A tap on ll_choose_class is delivered to the OnItemChildClickListener registered
                // on this adapter, not handled here.
                helper.addOnClickListener(R.id.ll_choose_class);
                break;
            case PrepayModel.PREPAY_MODEL_CLASS_PAY_TYPE:
                //支付方式选择项
                switch (payType) {
                    case 1:
                        helper.setImageResource(R.id.iv_wechat, R.drawable.ic_appicon35);
                        helper.setImageResource(R.id.iv_alipay, R.drawable.ic_appicon36);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_wechat, R.drawable.ic_appicon36);
                        helper.setImageResource(R.id.iv_alipay, R.drawable.ic_appicon35);
                        break;
                    default:
                        helper.setImageResource(R.id.iv_wechat, R.drawable.ic_appicon36);
                        helper.setImageResource(R.id.iv_alipay, R.drawable.ic_appicon36);
                        break;
                }
                //绑定监听
                helper.getView(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the value and redrawing all rows re-runs the switch above, which
                        // moves the check icon to the tapped option.
                        payType = 1;
                        notifyDataSetChanged();
                    }
                });
                helper.getView(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 2;
                        notifyDataSetChanged();
                    }
                });
                break;
            // The notice row's layout is static, so nothing is bound for it.
            case PrepayModel.PREPAY_MODEL_CLASS_NOTICE:
                //支付方式提示信息
                break;
        }
    }

    /**
     * 设置订单数据
     *
     * @param courseModel           课程信息
     * @param otherGoodsList        其他商品信息
     * @param feeModels             费用信息
     */
    public void setOrderData(UserCourseModel courseModel,
                             List<PreOrderModel.PreOrderGoodItem> otherGoodsList,
                             List<CollegeFeeModel> feeModels) {
        // All three values are stored before a single full redraw, so the info and goods rows see
        // a consistent set.
        this.courseModel = courseModel;
        this.otherGoodsList = otherGoodsList;
        this.feeModels = feeModels;
        notifyDataSetChanged();
    }

    /**
     * 设置课程数据
     *
     * @param chooseCourseModel 课程信息
     */
    public void setCourseModel(PreOrderModel.PreOrderClassItem chooseCourseModel) {
        // Accepts null, which brings back the prompt text in the inputs row.
        this.chooseCourseModel = chooseCourseModel;
        notifyDataSetChanged();
    }

    public void setiOnOrderPayListener(IOnOrderPayListener iOnOrderPayListener) {
        this.iOnOrderPayListener = iOnOrderPayListener;
    }

    public interface IOnOrderPayListener {
        void onGoodCheckedChange();
    }

    /**
     * Returns "" when the student field was never edited.
     */
    public String getStuName() {
        return stuName;
    }

    public String getGuwenName() {
        return guwenName;
    }

    /**
     * Returns -1 until the user taps one of the two pay options, then 1 or 2.
     */
    public int getPayType() {
        return payType;
    }

    /**
     * 获取其他选中的收费项目
     */
    public String getOtherSelectFee() {
        // Appends the id of each checked item followed by a comma, keeping the trailing comma. For
        // example, checked ids 3 and 7 give "3,7,". A null list, an empty list or no checked items
        // gives "".
        StringBuffer buffer = new StringBuffer();
        if (otherGoodsList != null && otherGoodsList.size() > 0) {
            for (int i = 0; i < otherGoodsList.size(); i++) {
                if (otherGoodsList.get(i).isChecked) {
                    //选中
                    buffer.append(otherGoodsList.get(i).id);
                    buffer.append(",");
                }
            }
        }
        return buffer.toString();
    }

}
