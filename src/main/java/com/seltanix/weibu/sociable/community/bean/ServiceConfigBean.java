package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;

/**
 * The "serviceConfig" object of the server config: the IM account of customer service, whose
 * conversation the conversation lists mark.
 */
public class ServiceConfigBean implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
