// Stand-in for the 233 game SDK.
package com.meta.android.mpg.account.model;

public class UserInfo {
    public String uid;
    public String sid;
}
