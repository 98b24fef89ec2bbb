package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

/**
 * 版本
 * path is the apk address; asmanda 1 means the update is forced.
 */
public class Version implements Serializable {

    private int versionCode;
    private String version;
    private String content;
    private String path;
    private int asmanda;

    public int getAsmanda() {
        return asmanda;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
