/*
 * Callback with one method that receives any object, typed only as Object.
 */
package com.talritia.atcostandroid.environment;

public interface EnvironmentSelectedListener {
    void getItem(Object object);
}
