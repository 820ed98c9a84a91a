// Stand-in for the RichAuth one-click login SDK: its sign-in page never opens here, so closing it does
// nothing.
package com.rich.oauth.core;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();

    private RichAuth() {
    }

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void closeOauthPage() {
    }
}
