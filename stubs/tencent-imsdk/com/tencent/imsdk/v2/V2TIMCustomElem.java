// Stand-in for the Tencent IM SDK (imsdk-plus): custom (app-defined bytes) content of a message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    final byte[] data;
    final String description;
    final byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        return extension;
    }
}
