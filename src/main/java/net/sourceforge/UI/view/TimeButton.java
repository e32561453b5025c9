/*
 * Turns a button into a countdown. setBtnEnable(false) disables it and starts a java.util.Timer
 * whose task fires every second on the timer's thread and posts to a Handler. The Handler updates
 * the label on the thread that created the button. The label shows the remaining seconds plus a
 * suffix, and once the count passes zero the button is re-enabled, the prompt text comes back and
 * the timer is cancelled. The button stays its own platform click listener and forwards clicks to
 * the listener callers set. onDestroy and resetBtn cancel a running countdown.
 */
package net.sourceforge.UI.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时
 */
@SuppressLint("AppCompatCustomView")
public class TimeButton extends Button implements View.OnClickListener {
    private Context mContext;
    private long length = 60 * 1000;// 倒计时长度,
    // 这里给了默认60秒
    private String textafter = " s";
    private String textbefore = "获取验证码";

    private final String TIME = "time";
    private final String CTIME = "ctime";
    private OnClickListener mOnclickListener;
    private Timer timer;
    private TimerTask timerTask;
    private long time;
    Map<String, Long> map = new HashMap<String, Long>();

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick shows the current seconds, then subtracts one second. With the default
            // 60000 ms the label runs from 60 s down to 0 s. The tick that shows 0 s drops time to
            // -1000, which resets the button in that same message.
            TimeButton.this.setText(time / 1000 + textafter);
            time -= 1000;
            if (time < 0) {
                TimeButton.this.setEnabled(true);
                TimeButton.this.setText(textbefore);
                clearTimer();
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
        // This goes through the override below, which passes this instance on to the superclass.
        setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnClickListener(this);
    }

    /**
     * 和activity的onCreate()方法同步
     *
     * @param savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * 初始化计时器
     */
    private void initTimer() {
        // A new Timer and task are made for each countdown, because a cancelled java.util.Timer
        // cannot schedule again.
        time = length;
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    /**
     * 清除计时器
     */
    private void clearTimer() {
        // Null checks let this run when no countdown was started or after one has ended.
        if (timerTask != null)
            timerTask.cancel();
        timerTask = null;
        if (timer != null)
            timer.cancel();
        timer = null;
    }

    /**
     * 和 activity的onDestroy() 方法同步
     */
    public void onDestroy() {
        clearTimer();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only the button itself is registered with the platform; any other listener is stored and
        // called from onClick, so setting a listener never removes the self-registration.
        if (l instanceof TimeButton) {
            super.setOnClickListener(l);
        } else {
            this.mOnclickListener = l;
        }
    }

    /**
     * 开始倒计时
     *
     */
    public void setBtnEnable(boolean isEnable) {
        // Passing true does nothing; re-enabling comes from the countdown's end or from resetBtn.
        if (!isEnable) {
            initTimer();
            this.setText(time / 1000 + textafter);
            this.setEnabled(false);
            // A zero delay makes the first tick come at once, then one per second.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 重置按钮
     *
     */
    public void resetBtn() {
        setEnabled(true);
        setText(textbefore);
        clearTimer();
    }

    @Override
    public void onClick(View v) {
        if (mOnclickListener != null)
            mOnclickListener.onClick(v);
    }

    public TimeButton setTextAfter(String text) {
        this.textafter = text;
        return this;
    }

    public TimeButton setTextBefore(String text) {
        this.textbefore = text;
        setText(textbefore);
        return this;
    }

    /**
     * Takes milliseconds; initTimer reads it, so a change applies from the next countdown on.
     */
    public TimeButton setLenght(long lenght) {
        this.length = lenght;
        return this;
    }
}
