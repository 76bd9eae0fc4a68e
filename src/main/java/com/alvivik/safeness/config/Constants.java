/*
 * Holds keys, codes and limits read across the app: preference and storage keys, the codes
 * OKHttpLogic reports for network failures, the page size, and logging settings. The 2000x codes
 * are produced locally when a request fails before a usable response arrives. They are kept apart
 * from server codes such as 100012.
 */
package com.alvivik.safeness.config;

import com.alvivik.safeness.log.AppLog;
import com.alvivik.safeness.util.FileUtil;

/**
 * 类名 Constants.java
 * 描述 控制台配置参数类
 */
public class Constants {

    /**
     * 是首次安装
     */
    public final static String IS_FIRST_INSTALL = "is_first_install";

    /**
     * 系统消息
     */
    public final static String SYSTEM_MESSAGE = "system_message";

    /**
     * 文件共享（MyProvider）的 authority，与清单一致
     */
    public final static String FILE_PROVIDER_AUTHORITY = "com.alvivik.safeness.app.fileprovider";

    /**
     * 默认音频录制最大时间 单位: 秒
     */
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 60;

    /**
     * 音频
     **/
    public static final String AUDIO_SAVE_DIR = FileUtil.getDir("audio");


    /**
     * 配置用户基本信息的表
     */
    public static String CONFIG_USER_INFO = "config_user_info";

    public static String CONFIG_USER_MANY_INFO = "config_user_many_info";

    /**
     * 绑定工程的基本信息的表
     */
    public static String BIND_PROJECT_INFO = "bind_project_info";

    public static String WORK_RECORD_DETAIL_JUMP = "work_record_detail_jump";
    public static String COLLISION_RECORD_DETAIL_JUMP = "collision_record_detail_jump";

    /**
     * SharePrefrence config_name
     */
    public static String SHAREPREFERENCE_CONFIG_NAME = "anti_collision_settings";

    /**
     * 未知主机错误
     */
    public static final int RESPONSE_CODE_UNKNOW_HOST = 20001;

    /**
     * socket异常
     */
    public static final int RESPONSE_CODE_SOCKET_EXCEPTION = 20002;

    /**
     * socket连接超时
     */
    public static final int RESPONSE_CODE_SOCKET_TIME_OUT = 20003;

    /**
     * 未知错误
     */
    public static final int RESPONSE_CODE_UNKNOW_ERROR = 20004;

    public static final int RESPONSE_CODE_100012 = 100012;
    /**
     * Reported by OKHttpLogic when a response arrives but is not a BaseResult, in place of the
     * caller's request code.
     */
    public static final int RESPONSE_CODE_GET_RESULT_ERROR = 333333;

    /**
     * 每次获取的列表数量
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Set to LEVEL_ALL (7), so every AppLog level check passes. Lowering it toward LEVEL_OFF (0)
     * silences more output.
     */
    public static final int DEBUGLEVEL = AppLog.LEVEL_ALL;

    /**
     * Tag used by the AppLog methods that take no tag of their own.
     */
    public static final String TAG = "Safeness";

    /**
     * 日志路径
     */
    public static final String LogFileDir = "/Safeness";

    /**
     * 工人每次上传gps的时间
     */
    public static final int MAX_UPLOAD_LOCATION_DURATION = 30 * 60 * 1000;

    public final static String DAILY_MANAGE_TYPE_KEY = "danger_daily_type";

}
