// Stand-in for the old WeChat SDK's API handle (com.tencent.mm.sdk.openapi): the app only holds a field.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
