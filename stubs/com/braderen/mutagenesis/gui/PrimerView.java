// Stand-in for the sequence module's primer view type, which cannot be had. Only its name is used.
package com.braderen.mutagenesis.gui;

public interface PrimerView
{
}
