package com.belritia.mqttserve.utils;

/** The SDK's name for the shared checks of com.prirara.publiclib.pub_utils.Check. */
public class Check extends com.prirara.publiclib.pub_utils.Check {
}
