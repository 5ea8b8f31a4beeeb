// Stand-in for the sequence module's view type, which cannot be had.
package com.braderen.mutagenesis.gui;

/**
 * A panel that shows the current project's data and can be emptied.
 */
public interface SequenceView
{
  void reset();
}
