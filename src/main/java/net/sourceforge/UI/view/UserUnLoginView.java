/*
 * A LinearLayout that fills itself with the not-logged-in layout and reports taps to a listener
 * set from outside. Tapping the sign button calls onClickSign, and tapping the login text or any
 * of the three content rows calls onClickLogin. No listener is set when the view is built, so taps
 * do nothing until one is set.
 */
package net.sourceforge.UI.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.fragments.FragmentMe;

// 用户未登录布局
public class UserUnLoginView extends LinearLayout{

    private Context mContext;
    /**
     * Public, so callers may assign it directly instead of through the setter. It can be null,
     * which every click path checks.
     */
    public FragmentMe.ILoginViewListener iLoginViewListener;


    public UserUnLoginView(Context context) {
        this(context,null);
    }

    public UserUnLoginView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserUnLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's views children of this view.
        // ButterKnife.bind must come after this step, because it looks up the click ids among
        // those children.
        inflater.inflate(R.layout.layout_me_un_login, this,true);
        ButterKnife.bind(this);

    }

    public void setiLoginViewListener(FragmentMe.ILoginViewListener iLoginViewListener) {
        this.iLoginViewListener = iLoginViewListener;
    }

    /**
     * Five ids are bound, but only bt_sign has its own case. The default branch handles the other
     * four, so any new id added here also leads to login.
     */
    @OnClick({R.id.tv_login,R.id.bt_sign,R.id.ll_content1,R.id.ll_content2,R.id.ll_content3})
    public void onClickConfirm(View v) {
        switch (v.getId()) {
            case R.id.bt_sign:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickSign();
                break;
            default:
                if (iLoginViewListener != null)
                    iLoginViewListener.onClickLogin();
                break;
        }
    }
}
