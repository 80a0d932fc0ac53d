/*
 * Broadcasts a payment result to the host package and closes the calling activity. The target
 * package is packageName, which WeChatPayActivity sets from its launch Intent.
 */
package com.uc108.collection.wechatpay;

import android.app.Activity;
import android.content.Intent;

public class WeChatPayPluginUtil {

	static String packageName;

	/**
	 * 以广播发出支付结果并关闭当前Activity
	 * 
	 * @param activity
	 * @param resultCode
	 *            支付结果码
	 * @param msg
	 *            支付结果信息
	 */
	public static void onPayed(Activity activity, int resultCode, String msg) {
		Intent intent = new Intent();
		intent.setAction(packageName + ".WeChatPay");
		intent.setPackage(packageName);
		intent.putExtra("resultCode", resultCode);
		intent.putExtra("msg", msg);
		activity.sendBroadcast(intent);
		activity.finish();
	}

}
