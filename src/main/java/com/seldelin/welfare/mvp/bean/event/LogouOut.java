package com.seldelin.welfare.mvp.bean.event;

/**
 * 退出登录的事件
 */
public class LogouOut {
}
