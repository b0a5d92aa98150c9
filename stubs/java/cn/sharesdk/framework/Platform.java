// Stand-in for ShareSDK (Platform): a share target; none is reachable here.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;
}
