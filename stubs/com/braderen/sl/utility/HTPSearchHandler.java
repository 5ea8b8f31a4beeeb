// Stand-in for the lipid server's high-throughput (HTP) search servlet, which cannot be had. It runs
// on the web server of UtilityMT with the same matcher as the local search (LipidModule.matchPeaks).
//   POST htpsearch?ppm=<true|false>&tolerance=<ppm or Da>  body: one peak a line, "profile no<TAB>m/z<TAB>intensity<TAB>time
//                                  <TAB>MS level<TAB>precursor m/z"; answers the new process id.
//   GET  htpresults?id=<id>         one match a line, "profile no<TAB>m/z<TAB>lipid<TAB>class<TAB>
//                                  formula<TAB>error<TAB>ion<TAB>fragment<TAB>precursor"; 404 while it runs.
//   GET  htpstatus                  the status file: one "<process id>=<true while it runs>" line each.
package com.braderen.sl.utility;

import com.braderen.simlipid.database.LipidModule;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class HTPSearchHandler implements HttpHandler {
	private File	htpFolder;
	private File	statusFile;

	public HTPSearchHandler(File htpFolder, File statusFile) {
		this.htpFolder = htpFolder;
		this.statusFile = statusFile;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		String value = query == null ? "" : query.substring(query.lastIndexOf('=') + 1);
		String answer = null;
		if (path.endsWith("htpsearch"))
			answer = String.valueOf(startSearch(exchange, Float.parseFloat(value), query.startsWith("ppm=true")));
		else if (path.endsWith("htpresults")) {
			File resultsFile = new File(htpFolder, Integer.parseInt(value) + ".txt");
			if (resultsFile.isFile())
				answer = new String(Files.readAllBytes(resultsFile.toPath()), "UTF-8");
		} else if (path.endsWith("htpstatus"))
			answer = readStatusText();
		send(exchange, answer == null ? null : answer.getBytes("UTF-8"));
	}

	/** Answers the body, or 404 when it is null. */
	static void send(HttpExchange exchange, byte[] body) throws IOException {
		if (body == null)
			exchange.sendResponseHeaders(404, -1);
		else {
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	/** Reads the posted peaks, gives the search the next process id and runs it in its own thread. */
	private int startSearch(HttpExchange exchange, final float tolerance, final boolean isPpm) throws IOException {
		final Map<String, List<float[]>> peaksByProfile = new LinkedHashMap<String, List<float[]>>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8"));
		String line;
		while ((line = reader.readLine()) != null) {
			String[] fields = line.split("\t");
			if (fields.length < 6)
				continue;
			float[] peak = new float[5];
			for (int i = 0; i < 5; i++)
				peak[i] = Float.parseFloat(fields[i + 1]);
			if (!peaksByProfile.containsKey(fields[0]))
				peaksByProfile.put(fields[0], new ArrayList<float[]>());
			peaksByProfile.get(fields[0]).add(peak);
		}
		final int processId;
		synchronized (HTPSearchHandler.class) {
			processId = readStatus().size() + 1;
			setStatus(processId, true);
		}
		new Thread(new Runnable() {
			public void run() {
				StringBuilder results = new StringBuilder();
				for (Map.Entry<String, List<float[]>> entry : peaksByProfile.entrySet()) {
					List<Object[]> rows = LipidModule.matchPeaks(entry.getValue(), tolerance, isPpm, 1);
					rows.addAll(LipidModule.matchPeaks(entry.getValue(), tolerance, isPpm, 2));
					for (Object[] row : rows) {
						results.append(entry.getKey());
						for (int i = 0; i < 8; i++)
							results.append('\t').append(row[i] == null ? "" : row[i]);
						results.append('\n');
					}
				}
				try {
					htpFolder.mkdirs();
					Files.write(new File(htpFolder, processId + ".txt").toPath(), results.toString().getBytes("UTF-8"));
				} catch (IOException e) {
					e.printStackTrace();
				}
				synchronized (HTPSearchHandler.class) {
					setStatus(processId, false);
				}
			}
		}).start();
		return processId;
	}

	/** The status file's text; empty when there is none. */
	private String readStatusText() throws IOException {
		return statusFile.isFile() ? new String(Files.readAllBytes(statusFile.toPath()), "UTF-8") : "";
	}

	private Properties readStatus() {
		Properties status = new Properties();
		try {
			status.load(new StringReader(readStatusText()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return status;
	}

	/** Rewrites the status file with the process's state, one line a process in id order. */
	private void setStatus(int processId, boolean isRunning) {
		Properties status = readStatus();
		status.setProperty(String.valueOf(processId), String.valueOf(isRunning));
		StringBuilder text = new StringBuilder();
		for (int id = 1; id <= status.size(); id++)
			text.append(id).append('=').append(status.getProperty(String.valueOf(id))).append('\n');
		try {
			statusFile.getParentFile().mkdirs();
			Files.write(statusFile.toPath(), text.toString().getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
