package com.talritia.atcostandroid.slider;

/**
 * Kinds of slide a SliderAdapter can report. Only image slides exist.
 */
public enum SlideType {
    IMAGE
}
