/*
 * Compares two lists of models for DiffUtil. Rows count as the same item when their getUniqueId
 * values are equal, and as unchanged when the whole objects are equal.
 */
package com.prinonor.ievent_remastered.ui.base;

import androidx.recyclerview.widget.DiffUtil;

import com.prinonor.ievent_remastered.models.BaseModel;

import java.util.List;

public class BaseDiffUtil<T extends BaseModel> extends DiffUtil.Callback {
    private List<T> oldList;
    private List<T> newList;

    public BaseDiffUtil(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldListPosition, int newListPosition) {
        return oldList.get(oldListPosition).equals(newList.get(newListPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldListPosition, int newListPosition) {

        // getUniqueId() is dereferenced, so an item with a null id throws; DiffUtil calls this
        // first and asks areContentsTheSame only for pairs that pass it.
        return oldList.get(oldListPosition).getUniqueId().equals(newList.get
                (newListPosition).getUniqueId());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
