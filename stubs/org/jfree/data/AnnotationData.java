// Stand-in for the MS engine's chart annotation (named in the org.jfree.data package but not part
// of JFreeChart), which cannot be had: where an annotation sits on a chart and how it reads.
package org.jfree.data;

import java.awt.Color;

public class AnnotationData {
	private double	xCoordinate;
	private double	yCoordinate;
	private String	caption;
	private String	label;
	private Color	highliteColor;

	public AnnotationData() {
	}

	public AnnotationData(AnnotationData annotationData) {
		xCoordinate = annotationData.getXCoordinate();
		yCoordinate = annotationData.getYCoordinate();
		caption = annotationData.getCaption();
		label = annotationData.getLabel();
		highliteColor = annotationData.getHighliteColor();
	}

	public double getXCoordinate() {
		return xCoordinate;
	}

	public void setXCoordinate(double xCoordinate) {
		this.xCoordinate = xCoordinate;
	}

	public double getYCoordinate() {
		return yCoordinate;
	}

	public void setYCoordinate(double yCoordinate) {
		this.yCoordinate = yCoordinate;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Color getHighliteColor() {
		return highliteColor;
	}

	public void setHighliteColor(Color highliteColor) {
		this.highliteColor = highliteColor;
	}
}
