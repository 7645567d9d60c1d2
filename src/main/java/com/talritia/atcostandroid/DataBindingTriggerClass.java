/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.talritia.atcostandroid;

public class DataBindingTriggerClass {

}
