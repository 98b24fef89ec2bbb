package com.seldelin.welfare.mvp.bean.event;

/**
 * 修改登录密码
 */
public class ModifyLoginPwd {
}
