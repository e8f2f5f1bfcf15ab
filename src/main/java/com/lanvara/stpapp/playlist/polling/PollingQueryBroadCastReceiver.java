/*
 * Runs polling tasks repeatedly on a Handler and uses broadcasts to start and stop them.
 * Registering a task puts it in a static queue and sends a start broadcast; onReceive then drains
 * the queue, posting one message per task whose what is the task's class-name hash. Each handled
 * message runs the task and reposts itself after the task's interval. Unregistering removes the
 * task from the queue and broadcasts a stop, which removes every pending message with that what.
 */
package com.lanvara.stpapp.playlist.polling;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 轮询查询信息的轮询查询类
 */
public class PollingQueryBroadCastReceiver extends BroadcastReceiver {

    //静态常量
    /**
     * 开始和停止轮询方法的前缀
     */
    private final static String TASK_ACTION_PREFIX = "com.lanvara.stp.receiver.PollingQueryBroadCastRreceiver";

    /**
     * EXTRA
     */
    private final static String EXTRA_TASK_WHAT = "EXTRA_TASK_WHAT";

    /**
     * 开启轮询任务
     */
    private final static String ACTION_START_POLLING_QUERY_TASK = TASK_ACTION_PREFIX + ".ACTION_START_POLLING_QUERY_TASK";

    //待开始的轮询任务队列
    private static Queue<IPollingQueryTask> taskQueue = new ConcurrentLinkedQueue<>();

    /**
     * 停止轮询
     */
    private final static String ACTION_STOP_POLLING_QUERY_TASK = TASK_ACTION_PREFIX + ".ACTION_STOP_POLLING_QUERY_TASK";

    /**
     * Static, so messages posted during one onReceive can be removed during a later one.
     */
    private static UIHandler uiHandler = new UIHandler();

    //方法

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        //遍历当前轮询队列 开启轮询
        if (intent != null) {
            String action = intent.getAction();
            Log.i("PollingQueryBroadCastRreceiver", "onStartCommand action:" + action);
            // Actions are compared ignoring case, and any other action is ignored.
            if (ACTION_START_POLLING_QUERY_TASK.equalsIgnoreCase(action)) {
                dispatchQueuedTasks();
            } else if (ACTION_STOP_POLLING_QUERY_TASK.equalsIgnoreCase(action)) {
                // With no extra present, -1 is used, so only messages whose what is -1 are
                // removed.
                int taskWhat = intent.getIntExtra(EXTRA_TASK_WHAT, -1);
                Log.i("PollingQueryBroadCastRreceiver", "onStartCommand remove taskWhat:" + taskWhat);
                uiHandler.removeMessages(taskWhat);
            }
        }
    }

    /**
     * 注册轮询任务
     */
    public static void registerPollingQueryTask(Context context, IPollingQueryTask task) {
        if (task == null) {
            return;
        }
        // 任务排队
        enqueueTask(task);
        //发送广播
        sendStartBroadcast(context);
    }

    /**
     * 反注册任务
     */
    public static void unRegisterPollingQueryTask(Context context, IPollingQueryTask task) {
        // Removing from the queue covers a task not yet dispatched, and the stop broadcast covers
        // one already looping; because the what is the class-name hash, this stops every task of
        // that class, not only this instance.
        if (task == null) {
            return;
        }
        //将任务移除轮询查询队列
        dequeueTask(task);
        //将消息发送至handler,移除handler中的消息
        sendStopBroadcast(context, task.getClassHashCode());
    }

    /**
     * 任务入队
     */
    private static void enqueueTask(IPollingQueryTask task) {
        taskQueue.offer(task);
    }

    /**
     * 发送轮询消息
     */
    private void dispatchQueuedTasks() {
        // Drains the whole queue, so one start broadcast dispatches every task queued so far, and
        // a later broadcast that finds the queue empty does nothing; sending without delay makes
        // each task run once at once.
        while (!taskQueue.isEmpty()) {
            //取出队头的任务执行
            IPollingQueryTask poll = taskQueue.poll();
            //将任务发送到UIHandler
            Message uiMessage = uiHandler.obtainMessage(poll.getClassHashCode());
            //任务查询时间
            uiMessage.arg1 = poll.getPollingQueryTimeSpace();
            // arg1 carries the interval, but handleMessage reads it again from the task.
            uiMessage.obj = poll;
            uiHandler.sendMessage(uiMessage);
        }
    }

    /**
     * 任务出队
     */
    private static void dequeueTask(IPollingQueryTask task) {
        taskQueue.remove(task);
    }

    /**
     * 发送开始轮询的广播
     */
    private static void sendStartBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_START_POLLING_QUERY_TASK);
        context.sendBroadcast(intent);
    }

    /**
     * 发送停止轮询的广播
     */
    private static void sendStopBroadcast(Context context, int taskWhat) {
        Intent intent = new Intent();
        intent.setAction(ACTION_STOP_POLLING_QUERY_TASK);
        intent.putExtra(EXTRA_TASK_WHAT, taskWhat);
        context.sendBroadcast(intent);
    }


    //发送任务的静态内部类
    static class UIHandler extends Handler {

        private UIHandler() {
        }

        @SuppressLint("LongLogTag")
        @Override
        public void handleMessage(Message msg) {
            //取出消息中的任务
            IPollingQueryTask task = (IPollingQueryTask) msg.obj;
            Log.i("PollingQueryBroadCastRreceiver", "handleMessage IPollingQueryTask:" + task);
            if (task != null) {
                int taskWhat = task.getClassHashCode();
                int pollingQueryTimeSpace = task.getPollingQueryTimeSpace();
                Log.i("PollingQueryBroadCastRreceiver", "handleMessage taskWhat:" + taskWhat + "  pollingQueryTimeSpace:" + pollingQueryTimeSpace);
                //数据一致  执行任务
                if (taskWhat == msg.what) {
                    //并不移除任务信息，只是发送类似定时器的任务周期发送信息,使用 sendMessageDelayed 更新发送任务信息
                    task.execute();
                    // Reposting after the run makes the task repeat until its what is removed; a
                    // 10000 ms task runs at 0 s, 10 s, 20 s and so on, each gap also including the
                    // time execute took. Registering one class twice starts two loops under one
                    // what.
                    Message uiMessage = uiHandler.obtainMessage(taskWhat);
                    uiMessage.arg1 = pollingQueryTimeSpace;
                    uiMessage.obj = task;
                    uiHandler.sendMessageDelayed(uiMessage, pollingQueryTimeSpace);
                }

            }

        }
    }

}
