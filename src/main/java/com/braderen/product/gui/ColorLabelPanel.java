/*
 * Shows four labels stacked top to bottom as upper, middle, aux and lower on a white panel, each
 * given text and a 14-point font by its setters. Tag setters colour a label blue for tag 0,
 * ANTISENSE_COLOR for other tags, and leave it alone for -1; flag setters choose between the same
 * two colours from a boolean; plain setters never change colour. Each setter except
 * setLowerTextCentered saves the label's resulting colour, and setAllColors and restoreColors rely
 * on those saved values.
 */
package com.braderen.product.gui;

import com.braderen.product.utility.LayoutUtil;
import com.braderen.toolkit300.IToolkitConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
** The use of the colours for this class is decided by the user of this class.
*/

public class ColorLabelPanel extends JPanel
{
  private JLabel upperLabel = new JLabel();
  private JLabel lowerLabel = new JLabel();
  private JLabel middleLabel = new JLabel();
  private JLabel auxLabel = new JLabel();

  /**
   * Saved foreground per label, written by the setters and setAllColors and read by restoreColors;
   * null until one of those has run for that label.
   */
  private Color upperColor;
  private Color middleColor;
  private Color auxColor;
  private Color lowerColor;

  public ColorLabelPanel(){
    // BoxLayout.Y_AXIS stacks children in the order added, so these adds fix the vertical order.
    setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
    add(upperLabel);
    add(middleLabel);
    add(auxLabel);
    add(lowerLabel);
    setBackground(Color.white);
  }

  public void setLowerText(String aText, int aTag){
    lowerLabel.setText(aText);
    lowerLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));

    // With tag -1 the existing colour is kept, but it is still saved below, so restoreColors
    // returns to it.
    if(aTag != -1){
      // HARDWIRED COLOR ASSIGNMENT
      if(aTag == 0 ) lowerLabel.setForeground(Color.blue);
      else lowerLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
    }

    // Called with tag -1 while setAllColors is in effect, this saves the uniform colour, not the
    // earlier one.
    lowerColor = lowerLabel.getForeground();
  }

  public String getLowerText(){
    return lowerLabel.getText();
  }

  public void setUpperText(String aText, int aTag){
    upperLabel.setText(aText);
    upperLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));

    if(aTag != -1){
      // HARDWIRED COLOR ASSIGNMENT
      if(aTag == 0 ) upperLabel.setForeground(Color.blue);
      else upperLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
    }

    upperColor = upperLabel.getForeground();
  }

  public String getUpperText(){ return upperLabel.getText(); }

  public void setMiddleText(String aText, int aTag){
    middleLabel.setText(aText);
    middleLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));

    if(aTag != -1){
      // HARDWIRED COLOR ASSIGNMENT
      if(aTag == 0 ) middleLabel.setForeground(Color.blue);
      else middleLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
    }

    middleColor = middleLabel.getForeground();
  }

  public String getMiddleText(){ return middleLabel.getText(); }

  public void setLowerTextCentered(String aString){
    // Uses a 2-point "dialog" font instead of the 14-point default, and leaves lowerColor as it
    // was.
    lowerLabel.setFont(new Font("dialog", Font.PLAIN, 2));
    lowerLabel.setText(aString);
    // BoxLayout ignores the BorderLayout.CENTER constraint; re-adding a child already in this
    // panel removes and appends it, so the lower label stays last.
    add(lowerLabel, BorderLayout.CENTER);
  }

  public String toString(){
    return "lower:" + lowerLabel.getText() +
           "\nmiddle:" + middleLabel.getText() +
           "\nUpper:" + upperLabel.getText();
  }

  /**
   * Call restoreColors before calling this again: a second call saves the uniform colour over the
   * originals.
   */
  public void setAllColors(Color aColor)
  {
    // save current color of each label
    upperColor = upperLabel.getForeground();
    middleColor = middleLabel.getForeground();
    lowerColor = lowerLabel.getForeground();
    auxColor = auxLabel.getForeground();

    // now color all labels to be the same color
    lowerLabel.setForeground(aColor);
    middleLabel.setForeground(aColor);
    auxLabel.setForeground(aColor);
    upperLabel.setForeground(aColor);
  }
  public void restoreColors()
  {
    lowerLabel.setForeground(lowerColor);
    middleLabel.setForeground(middleColor);
    upperLabel.setForeground(upperColor);
    auxLabel.setForeground(auxColor);
  }

  public void setAuxText(String aText, int aTag){
    auxLabel.setText(aText);
    auxLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));

    if(aTag != -1){
      // HARDWIRED COLOR ASSIGNMENT
      if(aTag == 0 ) auxLabel.setForeground(Color.blue);
      else auxLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);
    }

    auxColor = auxLabel.getForeground();
  }

  public String getAuxText(){ return auxLabel.getText(); }

  public void setLowerTextFlag(String aText, boolean aFlag)
  {
    lowerLabel.setText(aText);
    lowerLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));

    // There is no leave-alone case here: true gives blue, false ANTISENSE_COLOR.
    if (aFlag)
      lowerLabel.setForeground(Color.blue);
    else
      lowerLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);

    lowerColor = lowerLabel.getForeground();
  }

  /**
   * Colour is untouched but still saved, so a later restoreColors uses it.
   */
  public void setLowerTextPlain(String aText){
    lowerLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));
    lowerLabel.setText(aText);
    lowerColor = lowerLabel.getForeground();
  }

  public void setMiddleTextFlag(String aText, boolean aFlag){
    middleLabel.setText(aText);
    middleLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));

    if(aFlag)
      middleLabel.setForeground(Color.blue);
    else
      middleLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);

    middleColor = middleLabel.getForeground();
  }

  public void setMiddleTextPlain(String aText){
    middleLabel.setText(aText);
    middleLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));
    middleColor = middleLabel.getForeground();
  }

  public void setUpperTextFlag(String aText, boolean aFlag){
    upperLabel.setText(aText);
    upperLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));

    if(aFlag)
      upperLabel.setForeground(Color.blue);
    else
      upperLabel.setForeground(IToolkitConstants.ANTISENSE_COLOR);

    upperColor = upperLabel.getForeground();
  }

  public void setUpperTextPlain(String aText){
    upperLabel.setFont(new Font(LayoutUtil.DEFAULT_FONT_NAME, Font.PLAIN, 14));
    upperLabel.setText(aText);
    upperColor = upperLabel.getForeground();
  }
}
