/*
 * Field-less marker class, so receivers can tell it apart only by its type.
 */
package com.seldelin.welfare.mvp.bean.event;

public class NoNet {
}
