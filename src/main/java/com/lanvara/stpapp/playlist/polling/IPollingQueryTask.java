/*
 * Base for polling tasks: holds a listener fixed at construction, runs it on execute if it is not
 * null, and uses the hash of its class's simple name as its identity, which all instances of one
 * subclass share.
 */
package com.lanvara.stpapp.playlist.polling;

public abstract class IPollingQueryTask {
    //只可通过构造方法设置的监听
    private ExecuteListener listener;

    public IPollingQueryTask(ExecuteListener listener) {
        this.listener = listener;
    }

    //获取轮询任务类名的哈希值
    public int getClassHashCode() {
        return getClass().getSimpleName().hashCode();
    }

    //执行方法
    public void execute() {
        if (listener != null) {
            listener.execute();
        }
    }

    //轮询查询时间间隔长
    public abstract int getPollingQueryTimeSpace();

}
