/*
 * Has no fields or methods, so an instance holds no data.
 */
package com.talritia.atcostandroid.data.feedback.pojo;

public class SkipFeedbackPojo {
}
