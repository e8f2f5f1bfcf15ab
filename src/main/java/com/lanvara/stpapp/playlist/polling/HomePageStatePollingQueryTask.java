/*
 * Polling task whose listener runs every 15 seconds; the interval is in milliseconds (15 * 1000 =
 * 15000).
 */
package com.lanvara.stpapp.playlist.polling;

/**
 * 获取首页状态轮询任务
 */
public class HomePageStatePollingQueryTask extends IPollingQueryTask {

    public HomePageStatePollingQueryTask(ExecuteListener executeListener) {
        super(executeListener);
    }

    @Override
    public int getPollingQueryTimeSpace() {
        return 15 * 1000;
    }
}
