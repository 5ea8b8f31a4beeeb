// Stand-in for the lipid server's utilities, which cannot be had. The lipid server is started in
// this program on 127.0.0.1: a small web server that serves the files of its web folder and runs the
// HTP searches (HTPSearchHandler), and H2's TCP server as its database server. Its files sit under
// <user.dir>/<SERVER_FOLDER>.
package com.braderen.sl.utility;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.sl.data.MSGBundleMT;
import com.braderen.sl.data.MenuBundleMT;
import com.braderen.sl.data.PreferenceInfo;
import com.braderen.simlipid.database.LipidModule;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import javax.swing.JOptionPane;
import org.h2.tools.Server;

public class UtilityMT {
	private static HttpServer	webServer;
	private static Server		databaseServer;

	private UtilityMT() {
	}

	private static File getServerFile(String userDir, String key) {
		return new File(new File(userDir, MenuBundleMT.getValue("SERVER_FOLDER")), MenuBundleMT.getValue(key));
	}

	/** The ports saved in the preferences file; 8080 and 9092 where it has none. */
	public static PreferenceInfo getPreferences() {
		Properties properties = new Properties();
		File file = getServerFile(System.getProperty("user.dir"), "PREFERENCES_FILE");
		if (file.isFile()) {
			try (FileInputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new PreferenceInfo(properties.getProperty("TOMCAT_PORT", "8080"),
			properties.getProperty("DATABASE_PORT", "9092"));
	}

	/** Saves the ports; ChangePortDialog calls it. */
	public static void savePreferences(PreferenceInfo preferences) throws IOException {
		File file = getServerFile(System.getProperty("user.dir"), "PREFERENCES_FILE");
		file.getParentFile().mkdirs();
		Properties properties = new Properties();
		properties.setProperty("TOMCAT_PORT", preferences.getTomcatPort());
		properties.setProperty("DATABASE_PORT", preferences.getDatabasePort());
		try (FileOutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		}
	}

	/** True when something listens on the port of this machine. */
	public static boolean isServerRunning(int port) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void startDatabaseServer(String userDir, PreferenceInfo preferences) throws SQLException {
		databaseServer = Server.createTcpServer("-tcpPort", preferences.getDatabasePort(), "-baseDir",
			getServerFile(userDir, "DATABASE_FOLDER").getPath(), "-ifNotExists").start();
	}

	/** Stops the database server this program started. */
	public static void stopDatabaseServer(String userDir, PreferenceInfo preferences) {
		if (databaseServer != null) {
			databaseServer.stop();
			databaseServer = null;
		}
	}

	public static void startWebServer(String userDir, PreferenceInfo preferences) throws IOException {
		final File webFolder = getServerFile(userDir, "WEB_FOLDER").getCanonicalFile();
		writeServerFiles(webFolder);
		webServer = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(preferences.getTomcatPort())), 0);
		webServer.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(webFolder, exchange.getRequestURI().getPath()).getCanonicalFile();
				// Only files inside the web folder are served.
				boolean isFound = file.isFile() && file.getPath().startsWith(webFolder.getPath() + File.separator);
				HTPSearchHandler.send(exchange, isFound ? Files.readAllBytes(file.toPath()) : null);
			}
		});
		HTPSearchHandler htpSearchHandler = new HTPSearchHandler(getServerFile(userDir, "HTP_FOLDER"),
			getServerFile(userDir, "HTP_STATUS_FILE"));
		webServer.createContext("/htpsearch", htpSearchHandler);
		webServer.createContext("/htpresults", htpSearchHandler);
		webServer.createContext("/htpstatus", htpSearchHandler);
		webServer.start();
	}

	/**
	 * Puts the files the clients fetch into the web folder where they are missing: the database
	 * version and the target masses as shipped, and the database lists made from the lipid table.
	 */
	private static void writeServerFiles(File webFolder) throws IOException {
		webFolder.mkdirs();
		String[] shippedFileKeys = { "DBVERSION_FILE", "FA_TARGET_MASSES_FILE", "HG_TARGET_MASSES_FILE" };
		for (String fileKey : shippedFileKeys) {
			File file = new File(webFolder, FileBundle.getValue(fileKey));
			if (!file.exists()) {
				try (InputStream in = UtilityMT.class.getResourceAsStream("/server/webapps/" + file.getName())) {
					Files.copy(in, file.toPath());
				}
			}
		}
		Map<String, Integer> classCounts = new TreeMap<String, Integer>();
		StringBuilder subClasses = new StringBuilder("<CategoryClassSubClass>\n");
		for (LipidModule.Lipid lipid : LipidModule.getLipids()) {
			Integer count = classCounts.get(lipid.lipidClass);
			classCounts.put(lipid.lipidClass, count == null ? 1 : count + 1);
			subClasses.append("<SubClass class=\"" + lipid.lipidClass + "\" name=\"" + lipid.name + "\"/>\n");
		}
		StringBuilder classes = new StringBuilder("<CategoryClass>\n");
		for (Map.Entry<String, Integer> entry : classCounts.entrySet())
			classes.append("<Class name=\"" + entry.getKey() + "\" lipidCount=\"" + entry.getValue() + "\"/>\n");
		String[][] lists = {
			{ "DATABASE_NAMES_LIPID_COUNT_FILE", "<Databases>\n<Database name=\"lipids\" lipidCount=\""
				+ LipidModule.getLipids().size() + "\"/>\n</Databases>\n" },
			{ "CATEGORY_CLASS_XML_FILE", classes + "</CategoryClass>\n" },
			{ "CATEGORY_CLASS_SUBCLASS_XML_FILE", subClasses + "</CategoryClassSubClass>\n" } };
		for (String[] list : lists) {
			File file = new File(webFolder, FileBundle.getValue(list[0]));
			if (!file.exists())
				Files.write(file.toPath(), list[1].getBytes("UTF-8"));
		}
	}

	/** Stops the web server this program started. */
	public static void stopWebServer(String userDir, PreferenceInfo preferences) {
		if (webServer != null) {
			webServer.stop(0);
			webServer = null;
		}
	}

	public static void clearSLLogs(TopFrame topFrame) {
		File[] logFiles = getServerFile(System.getProperty("user.dir"), "LOGS_FOLDER").listFiles();
		int deletedCount = 0;
		if (logFiles != null) {
			for (File logFile : logFiles) {
				if (logFile.isFile() && logFile.delete())
					deletedCount++;
			}
		}
		JOptionPane.showMessageDialog(topFrame, MessageFormat.format(MSGBundleMT.getValue("LOGS_CLEARED"), deletedCount),
			PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * The status of the HTP analyses on the server: the server's status file holds one
	 * "<process id>=<true|false>" line per analysis, true while it runs. Null when there is none.
	 */
	public static String checkAllHTPProcessStatus() {
		File statusFile = getServerFile(System.getProperty("user.dir"), "HTP_STATUS_FILE");
		if (!statusFile.isFile())
			return null;
		try {
			return new String(Files.readAllBytes(statusFile.toPath()), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
