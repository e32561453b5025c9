/*
 * Plain stand-in for Alipay's PayTask (com.alipay.sdk.app), a billing service that no registry here
 * serves: only the members this app calls. It never pays: every payment answers not paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always resultStatus "6001" (not paid), with a memo saying why. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "本版本未接入支付宝，未支付");
        return result;
    }
}
