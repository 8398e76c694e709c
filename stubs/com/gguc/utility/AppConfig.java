package com.gguc.utility;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Stand-in for the channel SDK's config reader: reads channel.properties, which ships with the
 * main code, from the class path.
 */
public class AppConfig {

	private static final String SDK_VERSION = "1.0-stand-in";

	private static AppConfig instance;

	private final Properties config = new Properties();

	private AppConfig() {
		InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("channel.properties");
		try {
			this.config.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * The configured value, or null when the key is absent.
	 */
	public String getConfigValue(String key) {
		return this.config.getProperty(key);
	}

	public String getChannelSdkVersion() {
		return getConfigValue("channel_sdk_version");
	}

	public String getSdkVersion() {
		return SDK_VERSION;
	}
}
