package com.ralsatia.preschoolrobtp2p.model;


public class HomeHeaderInfo {
    public String title;
    public String type;
}
