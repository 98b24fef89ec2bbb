/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry here): the base
 * of a response WeChat hands back, with its error codes.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
