/*
 * Two public fields, a validate flag and a pwd string, read and written directly.
 */
package com.seldelin.welfare.mvp.bean;

public class Validate {
    public boolean validate;
    public String pwd;
}
