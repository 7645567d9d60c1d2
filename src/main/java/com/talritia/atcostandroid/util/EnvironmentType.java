/*
 * Names the selectable environments; AppConfig compares a saved environment name against
 * Production.toString().
 */
package com.talritia.atcostandroid.util;

public enum EnvironmentType {
    Production,
    Staging,
    DevQA,
    prodTest,
    Custom_ConfigUrl
}
