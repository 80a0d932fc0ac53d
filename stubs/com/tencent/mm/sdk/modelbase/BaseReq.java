// Stand-in for the WeChat SDK, which no registry serves: a request handed to the WeChat app.
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseReq implements Serializable {
}
