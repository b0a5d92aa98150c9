/*
 * Thrown by SeekBarStep for a range that does not split into whole steps, or for a value outside
 * the range.
 */
package com.altemex.karrobot.view;

/**
 * A SeekBarStep range or value that does not fit.
 */
public class SeekBarStepException extends Exception {
    public SeekBarStepException(String message) {
        super(message);
    }
}
