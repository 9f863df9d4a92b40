/*
 * Copies two entries out of an Alipay result map; a missing key leaves its field null, and a null
 * map throws.
 */
package sellelix.cn.pay.bean;

import java.util.Map;

/**
 * The map an Alipay payment returns; resultStatus "9000" means paid.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
