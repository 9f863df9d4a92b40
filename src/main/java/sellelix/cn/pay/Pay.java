package sellelix.cn.pay;

import android.app.Activity;
import android.os.Handler;

/**
 * One payment channel; a channel that answers asynchronously reports to the handler.
 */
public interface Pay {
    void pay(Activity context, PayParams payParams, Handler handler);
}
