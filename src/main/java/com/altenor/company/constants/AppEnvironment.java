package com.altenor.company.constants;

public class AppEnvironment {

	public static String host = "www.app-host.example";

	public static String dnsOverride = "";

	public static String serverAddress = "203.0.113.85:8087";

	public static String proxyHost = "";

	/**
	 * BaseUrl配置
	 */
	public static String baseUrl;

	static {
		// baseUrl starts equal to host, and AppConstants.defaultServer compares it with
		// serverAddress.
		baseUrl = AppEnvironment.host;
	}

	/**
	 * host[:port] of every request. The system property "app.host" points it at another server,
	 * such as a replacement on this machine; without it the host above is used.
	 */
	public static String HOST = System.getProperty("app.host", baseUrl);

	/**
	 * The environment this build runs in; DEBUG shortens the splash delay.
	 */
	public static final int DEBUG = 1;
	public static int CURRENT = 0;

	public static String backupHost = "";

	public static String pinning = null;
	public static String hostname = null;

	static {
		// This block runs after the null initialisers above it, so the values setEnv assigns are
		// not overwritten.
		setEnv(AppConstants.env);
	}

	public static void setEnv(Env env) {
		AppConstants.env = env;
		// When pinning is disabled, only AppConstants.env changes.
		if (AppConstants.pinningEnabled) {
			if (env.getPinning() == null || env.getHostname() == null) {
				throw new IllegalArgumentException("Empty https pinning or hostname");
			}
			pinning = env.getPinning();
			hostname = env.getHostname();
		}
	}
}
