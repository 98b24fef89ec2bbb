/*
 * Generic holder of an int event code and a payload t, which the constructor leaves null.
 */
package com.seldelin.welfare.mvp.bean.scan;

public class SocketEvent<T>{
   public int event;
   public T t;

    public SocketEvent(int event){
        this.event = event;
    }
}
