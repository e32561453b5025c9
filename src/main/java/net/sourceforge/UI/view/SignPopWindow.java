/*
 * Shows a full-screen course sign-up popup at the bottom of the activity, with the course image,
 * name and base price, a RecyclerView of fee groups, and a running total. setData must run before
 * the popup is used, because the total is computed from the stored course model. setData
 * pre-checks the first fee of every group that has nothing checked and then totals. Each checkbox
 * change reported by the fee adapter recomputes the total, and confirm passes the last total to
 * the registered listener and closes the popup. While the popup is up, the activity window is
 * dimmed to 0.65 alpha, and it is set back to 1 on dismissal.
 */
package net.sourceforge.UI.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradato.sport.kindergarten.R;

import java.util.List;

import net.sourceforge.UI.adapter.CourseFeeAdapter;
import net.sourceforge.jalvovia.model.CollegeFeeModel;
import net.sourceforge.jalvovia.model.UserCourseModel;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.utils.CalculateUtils;
import net.sourceforge.utils.DMG;

public class SignPopWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private CourseFeeAdapter feeAdapter;
    private ImageView iv_image, iv_close;
    private TextView tv_name, tv_price, tv_total_price;
    private RecyclerView rl_recycler;
    private Button bt_confirm;
    private View mPopView;
    private List<CollegeFeeModel> feeModels;
    private UserCourseModel courseModel;
    /**
     * Last total built by checkTotalPrice as a decimal string; this exact string is what the
     * confirm listener receives.
     */
    private String totalPrice;
    private IOnSignUpPopListener iOnSignUpPopListener;

    public SignPopWindow(Context context) {
        this(context, null);
    }

    public SignPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // The context is cast to Activity because dimming and showAtLocation both work on the
        // activity window; a non-Activity context throws ClassCastException here.
        final Activity activity = (Activity) context;
        this.mPopView = LayoutInflater.from(context).inflate(R.layout.layout_sign_popwindow, null);
        initViews();
        setContentView(mPopView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style1);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The window is dimmed already at construction, before show runs; show then sets the same
        // value again.
        backgroundAlpha(0.65f, activity);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The Handler is bound to the looper of the thread running onDismiss, so full
                // alpha is restored on that thread 290 ms after the popup closes.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1f, activity);
                    }
                }, 290);
            }
        });
    }

    public void initViews() {
        this.iv_close = mPopView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        this.iv_image = mPopView.findViewById(R.id.iv_image);
        this.tv_name = mPopView.findViewById(R.id.tv_name);
        this.tv_price = mPopView.findViewById(R.id.tv_price);
        this.rl_recycler = mPopView.findViewById(R.id.rl_recycler);
        this.tv_total_price = mPopView.findViewById(R.id.tv_total_price);
        this.bt_confirm = mPopView.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(linearLayoutManager);
        // The adapter is created with null data; setData supplies the list later through
        // setNewData.
        rl_recycler.setAdapter(feeAdapter = new CourseFeeAdapter(null));
        // Every checkbox change recomputes the total, which reads courseModel, so this listener
        // relies on setData having stored one first.
        feeAdapter.setiOnFeeViewChangeListener(new CourseFeeAdapter.IOnFeeViewChangeListener() {
            @Override
            public void onCheckedChange() {
                checkTotalPrice();
            }
        });
    }

    /**
     * Fills the header from the course, then makes sure each non-empty fee group has a checked
     * item, changing the caller's models in place. Example: a group [A unchecked, B unchecked]
     * becomes [A checked, B unchecked]; a group where B is already checked is left as it is.
     */
    public void setData(UserCourseModel courseModel, List<CollegeFeeModel> models) {
        AppImageLoader.getInstance().displayRoundImage(courseModel.imgUrl, iv_image, 5);
        tv_name.setText(courseModel.name);
        tv_price.setText("¥" + courseModel.price);
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                List<CollegeFeeModel> modelList = models.get(i).typeVos;
                if (modelList != null && modelList.size() > 0) {
                    for (int j = 0; j < modelList.size(); j++) {
                        // The check-item scan only matters for j == 0, so at most the first item
                        // of a group is changed here.
                        if (j == 0 && !goodHasCheckItem(modelList)) {
                            modelList.get(j).isChecked = true;
                        }
                    }
                }
            }
        }
        // Both fields must be stored before checkTotalPrice runs, because it reads them.
        this.feeModels = models;
        this.courseModel = courseModel;
        feeAdapter.setNewData(feeModels);
        checkTotalPrice();
    }

    /**
     * Anchored to the decor view at the bottom; width and height both match the parent, as set in
     * the constructor.
     */
    public void show() {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.65f, (Activity) mContext);
    }

    @Override
    public void dismiss() {
        // Restores full alpha at once; the dismiss listener sets it to 1 again after its delay.
        super.dismiss();
        backgroundAlpha(1f, (Activity) mContext);
    }

    /**
     * Sets the opacity of the entire activity window through its layout params, from 0
     * (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_confirm:
                // totalPrice is null until setData has run, so confirming before then only shows the
                // toast and keeps the popup open.
                if (TextUtils.isEmpty(totalPrice)) {
                    DMG.showNomalShortToast("请选择课程");
                } else {
                    if (iOnSignUpPopListener != null)
                        iOnSignUpPopListener.onClickConfirm(totalPrice);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 考虑清楚 总价格 是 1. 课程费用 + 被选中的可选费用 2. 课程费用 + 被自己选择了收费项
     */
    private void checkTotalPrice() {
        // Starts from the course price and adds, with CalculateUtils.add at scale 2, every fee
        // item that is checked or has choice == 1, so choice == 1 items count even when unchecked.
        // Example: price 100, a checked item of 20 and an unchecked choice == 1 item of 5 give 100
        // + 20 + 5.
        String totalPrice = courseModel.price;
        if (feeModels != null && feeModels.size() > 0) {
            for (int i = 0; i < feeModels.size(); i++) {
                List<CollegeFeeModel> modelList = feeModels.get(i).typeVos;
                if (modelList != null && modelList.size() > 0) {
                    for (int j = 0; j < modelList.size(); j++) {
                        if (modelList.get(j).isChecked || modelList.get(j).choice == 1) {
                            totalPrice = CalculateUtils.add(totalPrice, modelList.get(j).price, 2);
                        }
                    }
                }
            }
        }
        tv_total_price.setText("¥" + totalPrice);
        // Kept for onClick, which hands it to the listener on confirm.
        this.totalPrice = totalPrice;
    }

    public void setiOnSignUpPopListener(IOnSignUpPopListener iOnSignUpPopListener) {
        this.iOnSignUpPopListener = iOnSignUpPopListener;
    }

    /**
     * Receives the same total string that the popup displays, when the user confirms.
     */
    public interface IOnSignUpPopListener {
        public void onClickConfirm(String totalPrice);
    }

    /**
     * Returns true at the first checked item; an empty list gives false.
     */
    private boolean goodHasCheckItem(List<CollegeFeeModel> modelList) {
        boolean hasCheckItem = false;
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).isChecked) {
                hasCheckItem = true;
                break;
            }
        }
        return hasCheckItem;
    }
}
