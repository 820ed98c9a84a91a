package com.seltanix.weibu.common.bean;

import java.io.Serializable;

/**
 * Voice-control uses left, from the "count" of the server reply.
 */
public class VoiceControlCountBean implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
