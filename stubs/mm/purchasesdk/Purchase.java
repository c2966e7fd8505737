/*
 * Stand-in for the billing SDK: it takes no money and reaches no server. init always succeeds;
 * order answers unpaid, unless a test's own call to setPaid(true) makes it answer paid.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	private static Purchase instance;
	private static boolean paid = false;
	private int orders = 0;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: whether order answers paid. */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(ORDER_UNPAID, null);
			return;
		}
		orders++;
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("OrderId", "ORDER" + orders);
		result.put("Paycode", paycode);
		result.put("TradeID", "TRADE" + orders);
		listener.onBillingFinish(ORDER_OK, result);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case ORDER_UNPAID:
			return "未支付，订购未完成";
		default:
			return "未知结果 " + code;
		}
	}
}
