/*
 * Plain value pair built in code; both fields are public and can be changed after construction.
 */
package com.ralsatia.preschoolrobtp2p.model;

/** A scene button of the home header: its title and type. */
public class HomeHeaderInfo {
    public String title;
    public String type;

    public HomeHeaderInfo(String title, String type) {
        this.title = title;
        this.type = type;
    }
}
