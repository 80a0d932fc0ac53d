// Stand-in for the WeChat SDK, which no registry serves: requests go to the WeChat app as an
// extra "req", answers come back as an extra "resp"; it never answers by itself.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return id != null;
			}

			public boolean sendReq(BaseReq req) {
				try {
					context.startActivity(new Intent().setPackage("com.tencent.mm").putExtra("req", req));
				} catch (ActivityNotFoundException e) {
					// WeChat isn't installed.
					return false;
				}
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				BaseResp resp = (BaseResp) intent.getSerializableExtra("resp");
				if (resp != null) {
					handler.onResp(resp);
				}
				return resp != null;
			}
		};
	}
}
