/*
 * Wraps one int that is set through the constructor and read from a public field.
 */
package com.seldelin.welfare.mvp.bean.event;

/**
 * 更新通知
 */
public class Update {
    public int update;

    public Update(int update){
        this.update = update;
    }
}
