/*
 * Holds the header of a socket message as three int fields: a command code, a user ID and the
 * length of the data that follows.
 */
package com.seldelin.welfare.service.socket.mina;

public class MinaMsgHead {

    /* *
     * 通讯命令
     * */
    public int event;

    /* *
     * 用户ID
     * */
    public int userId;

    /* *
     * 数据长度
     * */
    public int dataLength;

    @Override
    public String toString() {
        return "MinaMsgHead{" +
                "event=" + event +
                ", userId=" + userId +
                ", dataLength=" + dataLength +
                '}';
    }
}
