/*
 * Polling task whose listener runs every 66 seconds (66 * 1000 = 66000 milliseconds).
 */
package com.lanvara.stpapp.playlist.polling;

/**
 * 获取详情的轮询任务类
 */
public class MasterDetailPollingQueryTask extends IPollingQueryTask {
    public MasterDetailPollingQueryTask(ExecuteListener listener) {
        super(listener);
    }

    @Override
    public int getPollingQueryTimeSpace() {
        return 66 * 1000;
    }
}
