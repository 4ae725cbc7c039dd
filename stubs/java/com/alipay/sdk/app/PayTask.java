// Stand-in for the Alipay client SDK's PayTask (Alipay is a billing service that cannot be reached here):
// every payment answers "cancelled" unless a test set the next answer to paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {
    private static final AtomicBoolean sNextPaid = new AtomicBoolean();

    public PayTask(Activity activity) {
    }

    // 仅供测试调用：下一次支付答复为已支付
    public static void answerPaidForTest() {
        sNextPaid.set(true);
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("result", "");
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息错误");
        } else if (sNextPaid.getAndSet(false)) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
