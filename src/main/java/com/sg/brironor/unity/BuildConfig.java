package com.sg.brironor.unity;

//占位值，换成平台发放的
public final class BuildConfig {
    public static final String AppKey = "placeholder-app-key";
    public static final String appSecret = "placeholder-app-secret";
}
