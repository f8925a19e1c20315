package com.altenor.company.constants;

public class AppConstants {
    /**
     * 是否调试应用
     */
    public static boolean DEBUG = false;

    /**
     * 默认服务器环境
     */
    public static Env env = Env.UAT;

    /**
     * Read by AppEnvironment.setEnv. When false, pinning and hostname are left unchanged.
     */
    public static boolean pinningEnabled = true;

    /**
     * 是否使用默认服务器
     * Declared after env and pinningEnabled: reading AppEnvironment first runs its setEnv, which
     * reads both.
     */
    public static boolean defaultServer = AppEnvironment.baseUrl.equals(AppEnvironment.serverAddress);
    public static boolean verbose = false;

    public static boolean logEnabled = false;

    /**
     * When true, replies are read from local files named after the service constant instead of the server.
     */
    public static boolean USE_LOCAL_DATA = false;
}
