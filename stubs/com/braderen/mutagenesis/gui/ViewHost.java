// Stand-in for the sequence module's view host interface, which cannot be had.
package com.braderen.mutagenesis.gui;

/**
 * A window that shows a display panel.
 */
public interface ViewHost
{
  SequenceView getDisplayPanel();
}
