/*
 * Caches several kinds of app data in static fields and mirrors each kind to its own serialized
 * file. A write sets the field at once and queues the file write on one background thread, so a
 * read right after a write sees the new value before it reaches disk. A read returns the field
 * when it is set; otherwise it loads the file, looking first in the new serial directory and then
 * in the old one, and keeps the result. Failures are caught and end as a log line or a null result
 * and are never thrown to callers.
 */
package com.lanvara.stpapp.utils;

import com.lanvara.stpapp.bean.HomePageOperateData;
import com.lanvara.stpapp.bean.InfoItem;
import com.lanvara.stpapp.bean.ResponseListData;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.model.data.MsgData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 序列化工具类
 */
public class SerialUtil {

    public static final String RESERVOIR_KEY_FD = "FamilyDynamics:";
    private static LoginData loginData;
    /**
     * Set when login data was written as null. It stops readLoginData from reloading a file that
     * the queued delete may not have removed yet.
     */
    private static boolean loginDataCleared;
    /**
     * For these caches, null means not loaded yet, so the next read goes to disk.
     */
    private static Map<String, List<MsgData>> msgCacheData;
    private static Map<String, String> masterVersionData;
    private static Map<String, List<InfoItem>> masterInfoData;
    private static Map<String, List<ResponseListData>> responseListData;

    // 保持master和宝宝信息绑定关系的文件缓存
    private static Map<String, BabyInfoData> babyInfoListData;


    /**
     * 保存用户登录信息
     */
    public static void writeLoginData(LoginData data) {
        try {
            loginData = data;
            // Writing null marks the data as cleared, and the queued write then deletes the file
            // without writing a new one.
            loginDataCleared = data == null;
            // 1. 将数据写入缓存文件
            writeSerialFileAsync(data, "login_data.ser");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到用户登录信息
     */
    public static LoginData readLoginData() {
        try {
            //  读取缓存到loginData变量中
            if (loginData == null && !loginDataCleared) {
                loginData = (LoginData) readSerialFile("login_data.ser");
            }

            return loginData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 消息缓存序列化
     */
    public static void writeMsgCache(Map<String, List<MsgData>> data) {
        try {
            // Unlike the login data, a null here is not remembered as cleared, so the next read
            // goes back to disk and finds whatever file is left in either directory.
            msgCacheData = data;
            writeSerialFileAsync(data, "msg_cache_data.ser");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 从序列化存储的文件中读取消息缓存数据列表
     */
    public static Map<String, List<MsgData>> readMsgCacheDataList() {
        try {
            if (msgCacheData == null) {
                // An unchecked cast: a file that does not hold a Map throws ClassCastException,
                // the catch returns null, and the field stays null.
                msgCacheData = (Map<String, List<MsgData>>) readSerialFile("msg_cache_data.ser");
            }

            return msgCacheData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 主机软件版本序列化(MasterID->Version)
     */
    public static void writeMasterVersion(Map<String, String> version) {
        try {
            masterVersionData = version;
            writeSerialFileAsync(version, "master_version_data.ser");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 从序列化存储中读取主机软件版本序列
     */
    public static Map<String, String> readMasterVersion() {
        try {
            if (masterVersionData == null) {
                masterVersionData = (Map<String, String>) readSerialFile("master_version_data.ser");
            }

            return masterVersionData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 动态序列化
     */

    public static void writeMasterInfo(Map<String, List<InfoItem>> infos) {
        try {
            masterInfoData = infos;
            writeSerialFileAsync(masterInfoData, "master_info_data.ser");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本地序列化的动态
     */

    public static Map<String, List<InfoItem>> readMasterInfo() {
        try {
            if (masterInfoData == null) {
                masterInfoData = (Map<String, List<InfoItem>>) readSerialFile("master_info_data.ser");
            }
            return masterInfoData;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 保存回复数据
     */

    public static void writeResponseList(Map<String, List<ResponseListData>> datas) {
        try {
            responseListData = datas;
            writeSerialFileAsync(datas, "response_list_data.ser");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取评论数据列表
     */

    public static Map<String, List<ResponseListData>> readResponseList() {
        try {
            if (responseListData == null) {
                responseListData = (Map<String, List<ResponseListData>>) readSerialFile("response_list_data.ser");
            }

            return responseListData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void writeBabyInfoDataList(Map<String, BabyInfoData> data) {
        try {
            babyInfoListData = data;
            writeSerialFileAsync(babyInfoListData, "baby_info_list.ser");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Map<String, BabyInfoData> readBabyInfoDataList() {
        try {
            if (babyInfoListData == null) {
                // The cast happens before the assignment, so a failed read leaves the field null
                // and the catch below returns null.
                babyInfoListData =  (Map<String, BabyInfoData>)readSerialFile("baby_info_list.ser");
            }
            return babyInfoListData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // region 首页运营配置数据
    private static HomePageOperateData homePageOperateDataPlus;
    private static HomePageOperateData homePageOperateDataS;

    /**
     * 首页运营配置数据序列化存储
     */
    public static void writeHomePageOperateData(HomePageOperateData data, boolean isPlus) {
        try {
            // isPlus selects one of two separate slots, each with its own field and file, so the
            // two variants never overwrite each other.
            if (isPlus) {
                homePageOperateDataPlus = data;
                writeSerialFileAsync(data, "homepage_operate_data_plus_file.ser");
            } else {
                homePageOperateDataS = data;
                writeSerialFileAsync(data, "homepage_operate_data_s_file.ser");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HomePageOperateData readHomePageOperateData(boolean isPlus) {
        try {
            if (isPlus) {
                if (homePageOperateDataPlus == null) {
                    homePageOperateDataPlus = (HomePageOperateData) readSerialFile("homepage_operate_data_plus_file.ser");
                }
                return homePageOperateDataPlus;
            } else {
                if (homePageOperateDataS == null) {
                    homePageOperateDataS = (HomePageOperateData) readSerialFile("homepage_operate_data_s_file.ser");
                }
                return homePageOperateDataS;
            }
        } catch (Exception e) {
            // This catch returns null without logging.
            return null;
        }
    }
    // endregion

    // region 序列化写文件的简单封装(在新线程中写入)
    private static final ExecutorService SERIAL_WRITE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Writes always go to the new serial directory; the old directory is only ever read.
     */
    private static void writeSerialFileAsync(final Object data, final String fileName) {
        // Writes run one at a time, in call order, on a background thread. The caller returns
        // before the file is written and never learns of failures.
        SERIAL_WRITE_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ObjectOutputStream oos = null;
                try {
                    String serialPath = FileUtil.getNewSerialPath();

                    File file = new File(serialPath + fileName);
                    if (file.exists()) {
                        // The existing file is removed before the null check, so null data deletes
                        // the file and writes nothing.
                        file.delete();
                    }
                    if (data == null) return;
                    oos = new ObjectOutputStream(
                            new FileOutputStream(file));
                    oos.writeObject(data);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    /**
     * 两次版本序列化的文件读取
     */
    private static Object readSerialFile(final String fileName) {

        ObjectInputStream ois = null;
        try {
            String serialPath = FileUtil.getNewSerialPath();
            // When both directories hold the file, the one in the new directory is read.
            File file = new File(serialPath + fileName);
            if (!file.exists()) { // 新目录未找到，寻找老目录
                serialPath = FileUtil.getOldSerialPath();
                file = new File(serialPath + fileName);
                if (!file.exists()) { // 无序列化文件
                    return null;
                }
            }
            FileInputStream fis = new FileInputStream(file);
            try {
                ois = new ObjectInputStream(fis);
            } catch (IOException e) {
                // The ObjectInputStream constructor reads a header and can fail after the file is
                // open. ois is still null at that point, so the finally block cannot close it, and
                // the stream is closed here before rethrowing.
                fis.close();
                throw e;
            }

            // Closing ois in the finally block also closes the file stream beneath it.
            return ois.readObject();

        } catch (Exception e) {
            // Corrupt data, unknown classes and I/O errors all end here and yield null.
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    // endregion

}
