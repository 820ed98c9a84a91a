package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;

/**
 * The "serviceConfig" object of the server config; the app reads none of its values.
 */
public class ServiceConfigBean implements Serializable {
}
