/*
 * A unit of work with a delay, an action and a result.
 */
package com.braderen.product.control;

public interface Job {
    int getDelay();

    void execute();

    Object getResult();
}
