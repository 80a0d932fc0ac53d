/*
 * Receives WeChat's callback Intents, maps a payment response's error code to a result code and
 * message, and broadcasts them as "<package>.WeChatPay" with the same extras WeChatPayPluginUtil
 * uses. It builds its API object from the appid static that WeChatPayActivity set, so the payment
 * must have been started there in this process.
 */
package com.uc108.mobile.gamecenter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.uc108.collection.wechatpay.WeChatPayActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayPreviousActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	public String TAG = "WXPayPreviousActivity";
	public String weChatAppID;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weChatAppID = WeChatPayActivity.appid;
		Log.d(TAG, " msg == " + weChatAppID);
		api = WXAPIFactory.createWXAPI(this, weChatAppID);

		api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the newer Intent so that later getIntent calls see it rather than the one from
		// onCreate.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
	
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		// 5: pay response type
		if (resp.getType() == 5) {
			Log.d(TAG, "errStr="+resp.errStr+";code="+resp.errCode);
			// These defaults cover any errCode other than 0, -1 and -2. For example, errCode -3
			// leaves result -1 with the failure message, while cancel (-2) becomes -4.
			int result = -1;
			String msg = "支付失败";
			try{
			    if (resp.errCode == 0) {
			    	result = 0;
					msg = "支付成功";	            
			    } else if (resp.errCode == -1){
			    	result = -1;
					msg = "支付失败";
			    }else if (resp.errCode == -2){
			    	result = -4;
					msg = "支付取消";
			    }
			}catch(Exception e){
				Log.e(TAG, "return payresult failed",e);
			}
			Intent intent = new Intent();
		    intent.setAction(getPackageName() + ".WeChatPay");
		    intent.setPackage(getPackageName());
		    intent.putExtra("resultCode", result);
		    intent.putExtra("msg", msg);
		    sendBroadcast(intent);
		}
		// Finishes for every response type, not only payments.
		finish();
	}
}
