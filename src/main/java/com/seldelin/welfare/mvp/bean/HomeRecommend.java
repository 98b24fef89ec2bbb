/*
 * Declares an empty class: it holds no fields and defines no behavior of its own.
 */
package com.seldelin.welfare.mvp.bean;

public class HomeRecommend {

}
