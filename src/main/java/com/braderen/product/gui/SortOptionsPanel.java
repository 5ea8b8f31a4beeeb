/*
 * Panel with a "Sort for:" label and two grouped radio buttons, each passing primer set 1 or 2 to
 * StructureOligoData.setForPrimer whenever its state changes while it is selected. The buttons are
 * built from the label array before layout, and only a two-element array puts them on the panel.
 */
package com.braderen.product.gui;

import com.braderen.primer.standardprimer.data.StructureOligoData;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SortOptionsPanel extends JPanel{

  private JRadioButton firstButton;
  private JRadioButton secondButton;
  private JLabel sortLabel;
  private ButtonGroup buttonGroup = new ButtonGroup();

  private MainWindow owner;
  private int appMode;

  public SortOptionsPanel(String[] optionLabels, MainWindow aMainWindow){
    sortLabel = new JLabel("Sort for:");
    owner = aMainWindow;

    // Read once from the owner's application at construction.
    appMode = owner.getApplication().getAppMode();

    // Must run before the group adds below, which take the buttons it creates; ButtonGroup.add
    // ignores a null button.
    createButtons(optionLabels);
    setLayout(new FlowLayout(FlowLayout.LEFT));

    buttonGroup.add(firstButton);
    buttonGroup.add(secondButton);

    layoutButtons(optionLabels);
  }

  public void createButtons(String[] optionLabels){
    try{
      // With three labels the listeners pass true and neither button starts selected; any other
      // length takes the else branch.
      if(optionLabels.length == 3){
        firstButton = new JRadioButton(optionLabels[0]);
        // A ChangeListener fires on every model change (rollover, press, deselect), not only on
        // selection, so each listener applies its set only while its button is selected.
        firstButton.addChangeListener(new ChangeListener(){
                                        public void stateChanged(ChangeEvent e){
                                          if(firstButton.isSelected())
                                            applyForPrimer(1, true);
                                        }
                                      }
        );

        secondButton = new JRadioButton(optionLabels[1]);
        secondButton.addChangeListener(new ChangeListener(){
                                        public void stateChanged(ChangeEvent e){
                                          if(secondButton.isSelected())
                                            applyForPrimer(2, true);
                                        }
                                      }
        );
      }

      else{
        firstButton = new JRadioButton(optionLabels[0]);
        firstButton.addChangeListener(new ChangeListener(){
                                        public void stateChanged(ChangeEvent e){
                                          if(firstButton.isSelected())
                                            applyForPrimer(1, false);
                                        }
                                      }
        );

        secondButton = new JRadioButton(optionLabels[1]);
        secondButton.addChangeListener(new ChangeListener(){
                                        public void stateChanged(ChangeEvent e){
                                          if(secondButton.isSelected())
                                            applyForPrimer(2, false);
                                        }
                                      }
        );

        // Selecting here fires the listener at once, so building with two labels calls
        // applyForPrimer(1, false) before the panel is shown.
        firstButton.setSelected(true);
      }

      firstButton.setMnemonic('E');
      secondButton.setMnemonic('N');
    }

    catch(ArrayIndexOutOfBoundsException e){
      // An array with fewer than two labels throws before the mnemonics are set; the trace is
      // printed and the missing buttons stay null.
      e.printStackTrace();
    }
  }


  public void layoutButtons(String[] optionLabels){
    add(sortLabel);

    // A three-label array builds the buttons but adds neither, leaving only the label shown.
    if(optionLabels.length == 2){
      add(firstButton);
      add(secondButton);
    }
  }


  public JRadioButton getFirstButton(){
    return firstButton;
  }


  public JRadioButton getSecondButton(){
    return secondButton;
  }


  /**
   * Replaces the field only; the new button is not added to the group or the panel and gets no
   * listener.
   */
  public void setFirstButton(JRadioButton aButton){
    firstButton = aButton;
  }


  public void setSecondButton(JRadioButton aButton){
    secondButton = aButton;
  }


  /**
   * Only primerSet is passed on; probeResult does not change the call.
   */
  public static void applyForPrimer(int primerSet, boolean probeResult){
    StructureOligoData.setForPrimer(primerSet);
  }

}
