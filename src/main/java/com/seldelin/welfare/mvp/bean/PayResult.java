package com.seldelin.welfare.mvp.bean;

import java.util.Map;

/**
 * 支付宝支付结果: the map the Alipay SDK's payV2 returns. resultStatus "9000" is success.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
