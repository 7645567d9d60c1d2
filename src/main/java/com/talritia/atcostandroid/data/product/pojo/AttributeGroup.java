/*
 * Groups Attribute entries under the attribute key; the list is null if that key is absent.
 */
package com.talritia.atcostandroid.data.product.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeGroup {

    @SerializedName("attribute")
    private List<Attribute> attribute;

    public List<Attribute> getAttribute() {
        return attribute;
    }
}
