/*
 * Records a reference time in shared preferences and reports, through TimeUtils, the interval from
 * that time to now. getIntervalTime depends on setOldTime having stored a value first.
 */
package com.alvodex.readera.utils;

public class ReadTimeUitls {
    private static ReadTimeUitls instance;
    private static final String OLD_TIME="OLD_TIME";
    public static ReadTimeUitls getInstance(){
        if (instance ==null){
            instance=new ReadTimeUitls();
        }return instance;
    }

    public void setOldTime(){
        SharedPreferencesUtil.getInstance().putLong(OLD_TIME,TimeUtils.getCurrentTimeInLong());
    }

    public long getIntervalTime(){
        return TimeUtils.getIntervalTime(SharedPreferencesUtil.getInstance().getLong(OLD_TIME),TimeUtils.getCurrentTimeInLong());
    }
}
