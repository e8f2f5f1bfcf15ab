/*
 * Polling task whose listener runs every 10 seconds (10 * 1000 = 10000 milliseconds).
 */
package com.lanvara.stpapp.playlist.polling;

/**
 * 设备列表轮询任务
 */
public class MasterListQueryTask extends IPollingQueryTask {

    public MasterListQueryTask(ExecuteListener listener) {
        super(listener);
    }

    @Override
    public int getPollingQueryTimeSpace() {
        return 10 * 1000;
    }
}
