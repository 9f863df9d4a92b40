package sellelix.cn.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay channel. Alipay itself is an outside service not present here, so this stand-in answers
 * every order as not paid: result status "6001" (cancelled by the user), as message what = 1 with
 * the result map, the way the Alipay SDK result is handed to the handler.
 */
public class AliPay implements Pay {

    @Override
    public void pay(Activity context, PayParams payParams, Handler handler) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        Message msg = handler.obtainMessage(1, result);
        handler.sendMessage(msg);
    }

    public static void pays(Activity context, PayParams payParams, Handler handler) {
        new AliPay().pay(context, payParams, handler);
    }
}
