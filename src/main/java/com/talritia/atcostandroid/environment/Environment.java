/*
 * Plain data holder for a name, a URL string and a selection flag, each read and written through
 * its getter and setter.
 */
package com.talritia.atcostandroid.environment;

public class Environment {
    private String env_name;

    private String env_url;

    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected = false;

    public String getEnv_name() {
        return env_name;
    }

    public void setEnv_name(String env_name) {
        this.env_name = env_name;
    }

    public String getEnv_url() {
        return env_url;
    }

    public void setEnv_url(String env_url) {
        this.env_url = env_url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
