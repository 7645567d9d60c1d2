/*
 * Shows an expandable list with two levels of text rows. Group titles come from an ordered list,
 * and each group's children are found in a map keyed by that title. Group and child rows are
 * inflated from their own layouts only when no recycled view is passed in, and then their single
 * TextView is filled. Child text is rendered as HTML, while group titles are shown as plain text.
 */
package com.talritia.atcostandroid.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talritia.atcostandroid.R;

import java.util.HashMap;
import java.util.List;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter{

    private Context _context;
    /**
     * The order of this list sets group positions, and each entry is also the key into
     * _listDataChild, so two equal titles would resolve to the same child list.
     */
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;

    public CategoryExpandableAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Resolves the group position to its title and then the title to its child list; a title
        // with no map entry gives a null list, and the second get then throws
        // NullPointerException.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are bare positions, and hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A fresh row is inflated only when the list has nothing to recycle; a recycled row keeps
        // its layout and only gets new text below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_category_expandable_list, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        // Child text is parsed as HTML, so tags render and entities such as &amp; are decoded.
        txtListChild.setText(Html.fromHtml(childText));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when either collection is null or the title has no child list, so such a group
        // still shows but has no rows. Example: headers ["A","B"] with map {A:[x,y]} give 2 for
        // group 0 and 0 for group 1.
        if(_listDataChild != null && _listDataHeader != null && _listDataChild.get(this._listDataHeader.get(groupPosition)) != null)
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_category_expandable_header_group, null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        // Header titles are set as plain text, unlike child rows, so markup in a title shows
        // literally.
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable, so the list will dispatch child clicks for
        // all of them.
        return true;
    }
}
