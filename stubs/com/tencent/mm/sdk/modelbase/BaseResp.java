// Stand-in for the WeChat SDK, which no registry serves: the WeChat app's answer to a request.
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public class BaseResp implements Serializable {
	private final int type;
	public int errCode;
	public String errStr;

	public BaseResp(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
