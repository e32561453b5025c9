/*
 * Builds a title bar by inflating its layout into itself and binding the back image, title, more
 * image, more text and bar container with ButterKnife. Setters then change icons, text, colors,
 * sizes and visibility. A click on the back image calls the back listener when one is set and
 * otherwise finishes the hosting activity. Clicks on either more control go to the single more
 * listener, which showMoreImg and showMoreTxt both assign. Binding happens in the constructor, so
 * the setters can be used right after construction.
 */
package net.sourceforge.UI.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dradato.sport.kindergarten.R;

/**
 * 自定义top view
 */

public class TopView extends FrameLayout {

    @BindView(R.id.img_esc)
    ImageView imgEsc;
    @BindView(R.id.txt_top_title)
    TextView txtTopTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    private Context mContext;
    /**
     * When this is null, a back click finishes the activity.
     */
    protected OnEscClickListener onEscClickListener;

    protected OnMoreClickListener onMoreClickListener;

    public TopView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Passing this as the root attaches the layout as a child of this frame, so the bound
        // views live inside this view.
        View view = layoutInflater.inflate(R.layout.view_top, this);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.img_esc, R.id.img_more, R.id.txt_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_esc:
                // ObjectUtils.isNotEmpty is false for null, so with no listener set the context is
                // cast to Activity and finished; a non-Activity context fails in that branch.
                if (ObjectUtils.isNotEmpty(onEscClickListener)) {
                    onEscClickListener.clickEsc(view);
                } else {
                    ((Activity) mContext).finish();
                }
                break;
            // Both more controls share one listener and pass the clicked view, so a handler can
            // tell them apart by id.
            case R.id.img_more:
                if (ObjectUtils.isNotEmpty(onMoreClickListener)) {
                    onMoreClickListener.clickMore(view);
                }
                break;
            case R.id.txt_more:
                if (ObjectUtils.isNotEmpty(onMoreClickListener)) {
                    onMoreClickListener.clickMore(view);
                }
                break;
        }
    }


    /**
     * 隐藏back btn
     */
    public void hideEsc() {
        imgEsc.setVisibility(GONE);
    }

    /**
     * 不隐藏back btn
     */
    public void showEsc() {
        imgEsc.setVisibility(VISIBLE);
    }

    /**
     * 替换 esc 图标
     *
     * @param icon
     */
    public void replaceEscIcon(int icon) {
        imgEsc.setImageResource(icon);
    }

    /**
     * 添加返回按钮的点击事件
     *
     * @param onEscClickListener
     */
    public void setOnEscClickListener(OnEscClickListener onEscClickListener) {
        this.onEscClickListener = onEscClickListener;
    }

    /**
     * 设置title bar 背景色
     *
     * @param resColor
     */
    public void setTitleBarBg(int resColor) {
        // Takes a color resource id, not a color value, unlike setMoreTxtColor, which takes the
        // color itself.
        rlTitleBar.setBackgroundColor(mContext.getResources().getColor(resColor));
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        txtTopTitle.setText(title);
    }

    /**
     * 设置标题
     *
     * @param resId
     */
    public void setTitle(int resId) {
        txtTopTitle.setText(resId);
    }

    public void setTitleBold(boolean boldFlag) {
        txtTopTitle.getPaint().setFakeBoldText(boldFlag);
    }

    /**
     * 设置title文字color
     *
     * @param resId
     */
    public void setTitleTextColor(int resId) {
        // Also a color resource id, resolved through the context's resources.
        txtTopTitle.setTextColor(mContext.getResources().getColor(resId));
    }

    /**
     * 设置title 文字size
     *
     * @param size
     */
    public void setTitleTextSize(int size) {
        // TextView.setTextSize(float) reads the value in scaled pixels.
        txtTopTitle.setTextSize(size);
    }

    /**
     * 替换TopView的image图标
     *
     * @param resId
     */
    public void replaceMoreIcon(int resId) {
        imgMore.setImageResource(resId);
    }


    /**
     * 设置图标内边距
     *
     * @param padding
     */
    public void setMoreIconPadding(int padding) {
        // The value is in dp and is converted to pixels for all four sides, so 8 becomes 8 times
        // the screen density.
        imgMore.setPadding(ConvertUtils.dp2px(padding), ConvertUtils.dp2px(padding),
                ConvertUtils.dp2px(padding), ConvertUtils.dp2px(padding));
    }

    /**
     * Same effect as replaceEscIcon.
     */
    public void setImgEsc(int resId) {
        imgEsc.setImageResource(resId);
    }

    /**
     * 显示more按钮
     *
     * @param onMoreClickListener
     */
    public void showMoreImg(OnMoreClickListener onMoreClickListener) {
        // Replaces any listener set through showMoreTxt, because both use the same field.
        this.onMoreClickListener = onMoreClickListener;
        imgMore.setVisibility(VISIBLE);
    }

    public void setMoreTxt(String moreTxt) {
        txtMore.setText(moreTxt);
    }

    public void setMoreTxt(int resTxt) {
        txtMore.setText(resTxt);
    }

    public void setMoreTxtColor(@ColorInt int color) {
        txtMore.setTextColor(color);
    }

    public void setMoreTextSize(int size) {
        txtMore.setTextSize(size);
    }

    /**
     * 显示more按钮
     *
     * @param onMoreClickListener 点击事件
     */
    public void showMoreTxt(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
        txtMore.setVisibility(VISIBLE);
    }

    /**
     * 点击回调接口
     */
    public interface OnEscClickListener {
        /**
         * 点击btn
         *
         * @param view
         */
        void clickEsc(View view);
    }

    /**
     * 点击回调接口
     */
    public interface OnMoreClickListener {
        /**
         * 点击more 按钮
         */
        void clickMore(View view);
    }

}
