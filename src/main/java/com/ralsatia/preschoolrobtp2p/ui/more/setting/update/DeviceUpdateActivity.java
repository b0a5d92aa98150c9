/*
 * Declares an empty class with no members.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

public class DeviceUpdateActivity  {
}
