// Stand-in for the sequence module's option manager type, which cannot be had. Only its name is used.
package com.braderen.mutagenesis.manager;

public interface OptionManager
{
}
