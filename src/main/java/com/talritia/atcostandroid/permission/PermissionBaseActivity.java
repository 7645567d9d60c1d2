/*
 * Empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.talritia.atcostandroid.permission;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionBaseActivity extends AppCompatActivity {
}
