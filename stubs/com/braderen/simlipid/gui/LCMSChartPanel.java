// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: a line chart of LC-MS
// traces (chromatograms), each a list of {x, y} points, drawn in its own colour with its name.
package com.braderen.simlipid.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class LCMSChartPanel extends JPanel {

  private static final Color[] COLORS = {Color.BLUE, Color.RED, new Color(0, 140, 0), Color.MAGENTA, Color.ORANGE};
  private final List<String> names = new ArrayList<String>();
  private final List<List<float[]>> series = new ArrayList<List<float[]>>();
  private final String xLabel;
  private float xFrom;
  private float xTo;

  public LCMSChartPanel(String xLabel) {
    this.xLabel = xLabel;
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(640, 360));
  }

  public void addSeries(String name, List<float[]> points) {
    names.add(name);
    series.add(points);
    repaint();
  }

  /** Draws only x from..to; a to not above from draws to the end of the data. */
  public void setXRange(float from, float to) {
    if (from != xFrom || to != xTo) {
      xFrom = from;
      xTo = to;
      repaint();
    }
  }

  /** The traces drawn, for a caller that reads them back. */
  public List<List<float[]>> getSeries() {
    return series;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int left = 70, right = getWidth() - 20, top = 20 + 15 * names.size(), bottom = getHeight() - 40;
    float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
    for (List<float[]> points : series) {
      for (float[] p : points) {
        if (inRange(p[0])) {
          minX = Math.min(minX, p[0]);
          maxX = Math.max(maxX, p[0]);
          maxY = Math.max(maxY, p[1]);
        }
      }
    }
    g.setColor(Color.BLACK);
    g.drawLine(left, bottom, right, bottom);
    g.drawLine(left, top, left, bottom);
    g.drawString(xLabel, (left + right) / 2 - 40, bottom + 32);
    if (minX > maxX) {
      g.drawString("No data in this range", left + 20, (top + bottom) / 2);
      return;
    }
    if (maxX == minX)
      maxX = minX + 1;
    if (maxY == 0)
      maxY = 1;
    g.drawString(format(minX), left, bottom + 15);
    g.drawString(format(maxX), right - 40, bottom + 15);
    g.drawString(format(maxY), 5, top + 5);
    g.drawString("0", left - 15, bottom);
    for (int s = 0; s < series.size(); s++) {
      g.setColor(COLORS[s % COLORS.length]);
      g.drawString(names.get(s), left + 10, 15 + 15 * s);
      int lastX = -1, lastY = -1;
      for (float[] p : series.get(s)) {
        if (!inRange(p[0]))
          continue;
        int x = left + Math.round((p[0] - minX) / (maxX - minX) * (right - left));
        int y = bottom - Math.round(p[1] / maxY * (bottom - top));
        if (lastX >= 0)
          g.drawLine(lastX, lastY, x, y);
        g.fillRect(x - 1, y - 1, 3, 3);
        lastX = x;
        lastY = y;
      }
    }
  }

  private boolean inRange(float x) {
    return x >= xFrom && (xTo <= xFrom || x <= xTo);
  }

  private static String format(float value) {
    return value >= 1000 ? String.format("%.3g", value) : String.format("%.2f", value);
  }
}
