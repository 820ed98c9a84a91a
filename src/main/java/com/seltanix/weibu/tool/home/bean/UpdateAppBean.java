/*
 * Holds an app update description as plain fields: a URL, log text, a version string, a forced
 * flag, a path and a name. It does not extend CommonResultBean, so it carries no response or tag.
 */
package com.seltanix.weibu.tool.home.bean;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    private String app_url;
    private String app_log;
    private String app_version;
    /**
     * is_forced is an int rather than a boolean and app_version is kept as a string, so any
     * numeric comparison of versions is left to the caller.
     */
    private int is_forced;
    private String app_path;
    private String name;

    public String getApp_log() {
        return app_log;
    }

    public String getApp_path() {
        return app_path;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getApp_version() {
        return app_version;
    }

    public int getIs_forced() {
        return is_forced;
    }

    public String getName() {
        return name;
    }

    public void setApp_log(String app_log) {
        this.app_log = app_log;
    }

    public void setApp_path(String app_path) {
        this.app_path = app_path;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setIs_forced(int is_forced) {
        this.is_forced = is_forced;
    }

    public void setName(String name) {
        this.name = name;
    }
}
