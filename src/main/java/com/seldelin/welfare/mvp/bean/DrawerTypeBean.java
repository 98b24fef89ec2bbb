/*
 * Describes one drawer group: an id, display content, an int status, a selection flag and the list
 * of users belonging to that group, all held as plain fields behind getters and setters.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 侧边栏分组Bean
 */
public class DrawerTypeBean {

    /**
     * Stays null until setUsersBean is called, so callers check it before iterating.
     */
    private List<UserInfoBean.StoresBean.UsersBean> usersBean;
    private String id;
    private String content;
    private int status;
    /**
     * Starts false, so a new group is unselected until setSelect(true); the getter follows the
     * boolean naming isSelect().
     */
    private boolean isSelect=false;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public List<UserInfoBean.StoresBean.UsersBean> getUsersBean() {
        return usersBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsersBean(List<UserInfoBean.StoresBean.UsersBean> usersBean) {
        this.usersBean = usersBean;
    }
}
