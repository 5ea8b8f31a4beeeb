// Part of the stand-in for the MS engine's profile loader, which cannot be had: the readers of the
// open peak-list formats. Each reads one file into the peaks of one profile, as
// {m/z, intensity, retention time (minutes), MS level, precursor m/z}. Bad input is an IOException
// whose message is the text shown to the user.
package com.braderen.simlipid.manager;

import com.braderen.product.data.MSGBundle;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

public final class ProfileFileReader {

	public static final int	TEXT	= 0;
	public static final int	MZXML	= 1;
	public static final int	MZDATA	= 2;
	public static final int	MGF		= 3;
	public static final int	CEF		= 4;
	public static final int	MSE		= 5;

	private ProfileFileReader() {
	}

	/** The reader for a file's extension: mzXML, mzData/xml, mgf, cef, else text. */
	public static int getFormat(File file) {
		String name = file.getName().toLowerCase();
		if (name.endsWith(".mzxml"))
			return MZXML;
		if (name.endsWith(".mzdata") || name.endsWith(".xml"))
			return MZDATA;
		if (name.endsWith(".mgf"))
			return MGF;
		if (name.endsWith(".cef"))
			return CEF;
		return TEXT;
	}

	/** Reads the peaks of a file in the given format; at least one peak, or an IOException. */
	public static List<float[]> read(File file, int format) throws IOException {
		List<float[]> peaks;
		if (format == MZXML || format == MZDATA || format == CEF) {
			Document document;
			try {
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				// Errors come back as the exception below, not printed.
				builder.setErrorHandler(new DefaultHandler());
				document = builder.parse(file);
			} catch (Exception e) {
				if (file.length() == 0)
					throw new IOException(MSGBundle.getValue("PEAK_FILE_EMPTY") + file.getName());
				throw new IOException(MSGBundle.getValue("PEAK_FILE_UNREADABLE") + file.getName() + "\n" + e.getMessage());
			}
			try {
				peaks = format == MZXML ? readMzXml(document) : format == MZDATA ? readMzData(document) : readCef(document);
			} catch (RuntimeException e) {
				throw new IOException(MSGBundle.getValue("PEAK_FILE_UNREADABLE") + file.getName() + "\n" + e);
			}
		} else {
			peaks = readText(file, format);
		}
		if (peaks.isEmpty())
			throw new IOException(MSGBundle.getValue("PEAK_FILE_EMPTY") + file.getName());
		return peaks;
	}

	/**
	 * Text and Excel-as-text (two numeric columns, m/z and intensity, split by tabs, commas,
	 * semicolons or spaces; the first line may be a header), MGF (BEGIN IONS ... END IONS blocks,
	 * each an MS/MS scan with PEPMASS as its precursor and RTINSECONDS as its time) and MSE text
	 * (pkl: a line of three numbers, precursor m/z, intensity and charge, starts an MS/MS scan whose
	 * product ions follow until a blank line; peaks before any precursor are MS peaks).
	 */
	private static List<float[]> readText(File file, int format) throws IOException {
		List<float[]> peaks = new ArrayList<float[]>();
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			String line;
			int lineNo = 0;
			boolean inIons = false;
			float rt = 0, level = 1, precursor = 0;
			while ((line = reader.readLine()) != null) {
				lineNo++;
				line = line.trim();
				if (format == MGF) {
					if (line.length() == 0 || line.startsWith("#") || line.startsWith(";"))
						continue;
					if (line.equalsIgnoreCase("BEGIN IONS")) {
						inIons = true;
						rt = 0;
						level = 2;
						precursor = 0;
						continue;
					}
					if (line.equalsIgnoreCase("END IONS")) {
						inIons = false;
						continue;
					}
					int equals = line.indexOf('=');
					if (equals > 0 && Character.isLetter(line.charAt(0))) {
						String key = line.substring(0, equals).trim().toUpperCase();
						float[] values = numbers(line.substring(equals + 1));
						if (inIons && key.equals("PEPMASS") && values != null)
							precursor = values[0];
						else if (inIons && key.equals("RTINSECONDS") && values != null)
							rt = values[0] / 60f;
						continue;
					}
				} else if (line.length() == 0) {
					// A blank line ends an MSE scan.
					level = 1;
					precursor = 0;
					continue;
				}
				float[] values = numbers(line);
				if (values == null || values.length < 2 || (format == MGF && !inIons)) {
					// Only the first line of a text peak list may be a header.
					if (format == TEXT && lineNo == 1 && values == null)
						continue;
					throw new IOException(MSGBundle.getValue("PEAK_FILE_BAD_LINE") + file.getName() + ", " + lineNo + ": "
						+ line);
				}
				if (format == MSE && values.length == 3) {
					level = 2;
					precursor = values[0];
					continue;
				}
				peaks.add(new float[] {values[0], values[1], rt, level, precursor});
			}
		} finally {
			reader.close();
		}
		return peaks;
	}

	/** The numbers of a line, or null when any of its fields is not a number. */
	private static float[] numbers(String line) {
		String[] fields = line.trim().split("[\\s,;]+");
		if (fields.length == 0 || fields[0].length() == 0)
			return null;
		float[] values = new float[fields.length];
		try {
			for (int i = 0; i < fields.length; i++)
				values[i] = Float.parseFloat(fields[i]);
		} catch (NumberFormatException e) {
			return null;
		}
		return values;
	}

	/** mzXML: each scan element, with its msLevel, retentionTime (xs:duration) and precursorMz. */
	private static List<float[]> readMzXml(Document document) throws IOException {
		List<float[]> peaks = new ArrayList<float[]>();
		NodeList scans = document.getElementsByTagName("scan");
		for (int i = 0; i < scans.getLength(); i++) {
			Element scan = (Element) scans.item(i);
			float level = scan.hasAttribute("msLevel") ? Float.parseFloat(scan.getAttribute("msLevel")) : 1;
			float rt = 0;
			if (scan.hasAttribute("retentionTime"))
				rt = DatatypeFactory.newDefaultInstance().newDuration(scan.getAttribute("retentionTime"))
					.getTimeInMillis(new Date(0)) / 60000f;
			Element precursorMz = child(scan, "precursorMz");
			float precursor = precursorMz == null ? 0 : Float.parseFloat(precursorMz.getTextContent().trim());
			Element peaksElement = child(scan, "peaks");
			if (peaksElement == null)
				continue;
			String compression = peaksElement.getAttribute("compressionType");
			double[] values = decode(peaksElement.getTextContent(), peaksElement.getAttribute("precision"),
				!"little".equalsIgnoreCase(peaksElement.getAttribute("byteOrder")), "zlib".equalsIgnoreCase(compression));
			for (int j = 0; j + 1 < values.length; j += 2)
				peaks.add(new float[] {(float) values[j], (float) values[j + 1], rt, level, precursor});
		}
		return peaks;
	}

	/**
	 * mzData: each spectrum element, its msLevel from spectrumInstrument, its time from the cvParam
	 * named TimeInMinutes or TimeInSeconds, its precursor from the MassToChargeRatio cvParam, and
	 * the mzArrayBinary and intenArrayBinary data.
	 */
	private static List<float[]> readMzData(Document document) throws IOException {
		List<float[]> peaks = new ArrayList<float[]>();
		NodeList spectra = document.getElementsByTagName("spectrum");
		for (int i = 0; i < spectra.getLength(); i++) {
			Element spectrum = (Element) spectra.item(i);
			float level = 1, rt = 0, precursor = 0;
			NodeList instruments = spectrum.getElementsByTagName("spectrumInstrument");
			if (instruments.getLength() > 0 && ((Element) instruments.item(0)).hasAttribute("msLevel"))
				level = Float.parseFloat(((Element) instruments.item(0)).getAttribute("msLevel"));
			NodeList params = spectrum.getElementsByTagName("cvParam");
			for (int j = 0; j < params.getLength(); j++) {
				Element param = (Element) params.item(j);
				String name = param.getAttribute("name");
				if (name.equals("TimeInMinutes"))
					rt = Float.parseFloat(param.getAttribute("value"));
				else if (name.equals("TimeInSeconds"))
					rt = Float.parseFloat(param.getAttribute("value")) / 60f;
				else if (name.equals("MassToChargeRatio") && ((Element) param.getParentNode()).getTagName().equals("ionSelection"))
					precursor = Float.parseFloat(param.getAttribute("value"));
			}
			double[] mz = arrayData(spectrum, "mzArrayBinary");
			double[] intensity = arrayData(spectrum, "intenArrayBinary");
			if (mz == null || intensity == null)
				continue;
			for (int j = 0; j < mz.length && j < intensity.length; j++)
				peaks.add(new float[] {(float) mz[j], (float) intensity[j], rt, level, precursor});
		}
		return peaks;
	}

	private static double[] arrayData(Element spectrum, String arrayName) throws IOException {
		NodeList arrays = spectrum.getElementsByTagName(arrayName);
		if (arrays.getLength() == 0)
			return null;
		Element data = child((Element) arrays.item(0), "data");
		if (data == null)
			return null;
		return decode(data.getTextContent(), data.getAttribute("precision"), "big".equalsIgnoreCase(data.getAttribute("endian")),
			false);
	}

	/**
	 * Agilent CEF: the p elements (x = m/z, y = intensity) of each Spectrum's MSPeaks. The time is
	 * the rt of the compound's Location; a spectrum with an MzOfInterest is an MS/MS spectrum of
	 * that precursor.
	 */
	private static List<float[]> readCef(Document document) {
		List<float[]> peaks = new ArrayList<float[]>();
		NodeList spectra = document.getElementsByTagName("Spectrum");
		for (int i = 0; i < spectra.getLength(); i++) {
			Element spectrum = (Element) spectra.item(i);
			float rt = 0, level = 1, precursor = 0;
			Node compound = spectrum.getParentNode();
			Element location = compound instanceof Element ? child((Element) compound, "Location") : null;
			if (location != null && location.hasAttribute("rt"))
				rt = Float.parseFloat(location.getAttribute("rt"));
			NodeList interest = spectrum.getElementsByTagName("MzOfInterest");
			if (interest.getLength() > 0) {
				Element mz = child((Element) interest.item(0), "mz");
				level = 2;
				precursor = Float.parseFloat((mz == null ? interest.item(0) : mz).getTextContent().trim());
			}
			NodeList points = spectrum.getElementsByTagName("p");
			for (int j = 0; j < points.getLength(); j++) {
				Element point = (Element) points.item(j);
				peaks.add(new float[] {Float.parseFloat(point.getAttribute("x")), Float.parseFloat(point.getAttribute("y")), rt,
					level, precursor});
			}
		}
		return peaks;
	}

	private static Element child(Element parent, String tagName) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && ((Element) node).getTagName().equals(tagName))
				return (Element) node;
		}
		return null;
	}

	/** Base64 numbers, 32-bit unless the precision says 64, in the given byte order. */
	private static double[] decode(String text, String precision, boolean bigEndian, boolean zlib) throws IOException {
		byte[] bytes = Base64.getMimeDecoder().decode(text.trim());
		if (zlib) {
			Inflater inflater = new Inflater();
			inflater.setInput(bytes);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			try {
				while (!inflater.finished()) {
					int count = inflater.inflate(buffer);
					if (count == 0 && inflater.needsInput())
						break;
					out.write(buffer, 0, count);
				}
			} catch (DataFormatException e) {
				throw new IOException(e.getMessage());
			}
			bytes = out.toByteArray();
		}
		ByteBuffer buffer = ByteBuffer.wrap(bytes).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		boolean double64 = "64".equals(precision);
		double[] values = new double[bytes.length / (double64 ? 8 : 4)];
		for (int i = 0; i < values.length; i++)
			values[i] = double64 ? buffer.getDouble() : buffer.getFloat();
		return values;
	}
}
