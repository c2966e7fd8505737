/*
 * Receives callbacks from the mm.purchasesdk purchase SDK and turns each init, billing and query
 * result into a text message posted to the given IAPHandler, tagged 10000, 10001 or 10002. A
 * billing result whose paycode matches one of two constants also calls ScreenActivity.Success with
 * 1 or 2. The billing and query callbacks then close that activity's progress dialog.
 */
package com.cs.novel;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private IAPHandler iapHandler = null;
	private ScreenActivity context = null;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast means the Context passed in must be a ScreenActivity, or a ClassCastException
		// is thrown here.
		this.context = (ScreenActivity)context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	@Override
	public void onBillingFinish(int arg0, HashMap arg1) {
		String result = "订购结果：订购成功";
		Message message = iapHandler.obtainMessage(10001);
		
		// Only codes 102 and 104 count as a successful order; any other code replaces the text
		// with the SDK's reason string for that code.
		if (arg0 == 102 || arg0 == 104 ) {
			if (arg1 != null) {
				String tmp = (String) arg1.get("OrderId");
				if (tmp != null && tmp.trim().length() != 0) {
					result += (",OrderID ： " + tmp);
				}

				tmp = (String) arg1.get("Paycode");
				if (tmp != null && tmp.trim().length() != 0) {
					result += (",Paycode:" + tmp);
					// Success runs before the message is sent; a paycode that matches neither
					// constant only adds text to the result.
					if(tmp.equals("YOUR_PAYCODE_1")){
						context.Success(1);
					}else if(tmp.equals("YOUR_PAYCODE_2")){
						context.Success(2);
					}
				}
				tmp = (String) arg1.get("TradeID");
				if (tmp != null && tmp.trim().length() != 0) {
					result += (",tradeID:" + tmp);
				}
			}
			
		} else {
			result = "订购结果："+ Purchase.getReason(arg0);
		}
		message.obj = result;
		message.sendToTarget();

		context.dismissProgressDialog();
	}

	@Override
	public void onInitFinish(int arg0) {
		String result = "初始化结果：" + Purchase.getReason(arg0);

		Message message = iapHandler.obtainMessage(10000);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {
		String result = "查询成功,该商品已购买";
		Message message = iapHandler.obtainMessage(10002);

		// Only code 101 keeps the purchased text and appends LeftDay, OrderId and Paycode when
		// they are non-blank.
		if (arg0 == 101) {
			String tmp = (String) arg1.get("LeftDay");
			if (tmp != null && tmp.trim().length() != 0) {
				result += (",剩余时间 ： " + tmp);
			}

			tmp = (String) arg1.get("OrderId");
			if (tmp != null && tmp.trim().length() != 0) {
				result += (",OrderID ： " + tmp);
			}

			tmp = (String) arg1.get("Paycode");
			if (tmp != null && tmp.trim().length() != 0) {
				result += (",Paycode:" + tmp);
			}
		} else {
			result = "查询结果：" + Purchase.getReason(arg0);
		}
		message.obj = result;
		message.sendToTarget();

		context.dismissProgressDialog();
	}
}
