/*
 * Holds one role's title and its explanation lines as a list of strings.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 角色说明
 */
public class ManagerNoteBean {

    private String title;
    private List<String> spec;

    public List<String> getSpec() {
        return spec;
    }

    public String getTitle() {
        return title;
    }
}
