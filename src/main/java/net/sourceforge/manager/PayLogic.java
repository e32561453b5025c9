/*
 * Plain stand-in for WeChat pay, a billing service that can't be had here: it takes the pay params
 * and answers not paid, reported as KEY_WECHAT_PAY_error (the mirror of Alipay's KEY_ALI_PAY_error).
 */
package net.sourceforge.manager;

import net.sourceforge.jalvovia.model.PayResultModel;
import net.sourceforge.selsabex.eventbus.events.EventAction;

import org.greenrobot.eventbus.EventBus;

public class PayLogic {
    public void callWXPay(PayResultModel payResultModel) {
        EventBus.getDefault().post(new EventAction(null, "KEY_WECHAT_PAY_error"));
    }
}
