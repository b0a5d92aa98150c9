/*
 * Orders alarm items by time of day only, ignoring the date. It parses each alarm time string and
 * compares zero-padded HHmm strings.
 */
package com.altemex.karrobot.util;

import com.altemex.karrobot.model.AlarmEditMgItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ComparatorAlarm implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so an element that is not an AlarmEditMgItem throws
        // ClassCastException.
        AlarmEditMgItem u1 = (AlarmEditMgItem) o1; //强制转换
        AlarmEditMgItem u2 = (AlarmEditMgItem) o2;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Both strings must match yyyy-MM-dd HH:mm:ss. If either fails to parse, the method
            // falls through and the two items compare as equal.
            Date date1 = df.parse(u1.getAlarmClockTime());
            Date date2 = df.parse(u2.getAlarmClockTime());
            String time1="";
            String time2="";
            // Padding makes string order match numeric order: 9:05 becomes "0905", which sorts
            // before "1030", while unpadded "905" would sort after it.
            if (date1.getHours() < 10) {
                time1=time1+"0"+date1.getHours();
            } else {
                time1=time1+date1.getHours();
            }
            if (date1.getMinutes() < 10) {
                time1=time1+"0"+date1.getMinutes();
            } else {
                time1=time1+date1.getMinutes();
            }

            if (date2.getHours() < 10) {
                time2=time2+"0"+date2.getHours();
            } else {
                time2=time2+date2.getHours();
            }
            if (date2.getMinutes() < 10) {
                time2=time2+"0"+date2.getMinutes();
            } else {
                time2=time2+date2.getMinutes();
            }
           return  time1.compareTo(time2);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }
}
