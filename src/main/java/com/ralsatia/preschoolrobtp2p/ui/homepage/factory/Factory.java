/*
 * Maps an integer request code to a JumpPage: 0 gives OpenApp, 1 OpenH5, 2 OpenActivity (which
 * starts AlbumActivity), and any other code yields null, so callers must null-check.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.factory;

public class Factory {

    public static <T> JumpPage<T> createInstance(int requestCode) {
        JumpPage<T> jumpPage = null;
        switch (requestCode) {
            case 0:
                jumpPage = new OpenApp<T>();
                break;
            case 1:
                jumpPage = new OpenH5<T>();
                break;
            case 2:
                jumpPage = new OpenActivity<T>();//启动本地专辑界面
                break;
            //TODO 当增加其它的跳转方式只需要在这里添加相应的条目就可以了
            default:
                jumpPage = null;//啥也不做
                break;
        }
        return jumpPage;
    }
}
