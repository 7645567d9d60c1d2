/*
 * One category node read by Gson: id, name, image and its child categories.
 */
package com.talritia.atcostandroid.data.category.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    /**
     * Children have the same type as their parent, so categories form a tree of any depth. A node
     * whose reply lacks the key holds null here, so check it before walking down.
     */
    @SerializedName("categories")
    private List<Datum> categories;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public List<Datum> getCategories() {
        return categories;
    }
}
