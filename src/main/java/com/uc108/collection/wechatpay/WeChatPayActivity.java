/*
 * Starts a WeChat payment using values passed in the launching Intent, and reports an early
 * failure through WeChatPayPluginUtil. Its static appid and the util's packageName are set here
 * and read later by the result handler and the broadcaster, so a payment must start here first.
 */
package com.uc108.collection.wechatpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatPayActivity extends Activity {
	/**
	 * Shared with WXPayPreviousActivity, which reads it to create its own API object. It stays
	 * null until onCreate here has run in the same process.
	 */
	public static String appid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Intent loadIntent = getIntent();
			WeChatPayPluginUtil.packageName = loadIntent
					.getStringExtra("packageName");
			appid = loadIntent.getStringExtra("appId");
			IWXAPI api = WXAPIFactory.createWXAPI(this, appid);
			api.registerApp(appid);
			PayReq req = new PayReq();
			req.appId = appid;
			req.partnerId = loadIntent.getStringExtra("partnerId");
			req.prepayId = loadIntent.getStringExtra("prepayId");
			req.packageValue = loadIntent.getStringExtra("packageValue");
			req.nonceStr = loadIntent.getStringExtra("nonceStr");
			req.timeStamp = loadIntent.getStringExtra("timeStamp");
			req.sign = loadIntent.getStringExtra("sign");
			// A false return means the request was not handed to WeChat. onPayed then broadcasts
			// -1 and finishes this activity.
			if (!api.sendReq(req)) {
				WeChatPayPluginUtil.onPayed(WeChatPayActivity.this, -1, "支付失败");
			}
		} catch (Exception e) {
			WeChatPayPluginUtil.onPayed(WeChatPayActivity.this, -1, "支付失败");
			finish();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs when this stopped activity comes back to the front, for example after the
		// WeChat screen closes. The result itself is broadcast by WXPayPreviousActivity, not here.
		finish();
	}
}
