/*
 * Base RecyclerView adapter that keeps its own copy of the items and updates them by diffing.
 * submitList queues a copy of the new list and starts a diff only if nothing else is queued. The
 * diff runs on the background executor, and finishDiff applies it through the main-thread
 * executor, then schedules the newest list queued in the meantime. submitList and finishDiff share
 * pendingQueue without locking.
 */
package com.prinonor.ievent_remastered.ui.base;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import executors.AppExecutors;

import com.prinonor.ievent_remastered.models.BaseModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public abstract class RecyclerViewBaseAdapter<T extends BaseModel, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private List<T> pendingItems;
    /**
     * Lists waiting to be diffed, with the head being the one in progress, so a size above one
     * means a diff is already running.
     */
    private Deque<List<T>> pendingQueue = new ArrayDeque<>();
    protected List<T> items;
    AppExecutors executor;

    public RecyclerViewBaseAdapter(List<T> items, final ItemSelectedListener<T> itemSelectedListener, AppExecutors executor) {
        // Copied so that later changes to the caller's list do not alter what the adapter shows;
        // the listener argument is not stored.
        this.items = new ArrayList<>(items);
        this.executor = executor;
    }

    public interface ItemSelectedListener<T> {
    }

    final void finishDiff(List<T> latestCopy, DiffUtil.DiffResult diffResult) {

        // Matching uses List.equals, so the queued copy passed to computeDiff removes itself.
        pendingQueue.remove(latestCopy);
        applyItems(latestCopy, diffResult);
        if (pendingQueue.size() > 0) {
            // Submissions that arrive while a diff runs are held for 1000 ms. Then only the newest
            // one is diffed and the older ones are dropped. Handler() binds to the looper of
            // the calling thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (pendingQueue.size() > 0) {
                        List<T> latest = pendingQueue.removeLast();
                        pendingQueue.clear();
                        pendingQueue.add(latest);
                        computeDiff(latest);
                    }
                }
            }, 1000);
        }
    }

    private void applyItems(List<T> latest, DiffUtil.DiffResult diffResult) {
        items.clear();
        items.addAll(latest);
        diffResult.dispatchUpdatesTo(RecyclerViewBaseAdapter.this);
    }

    private void computeDiff(final List<T> latest) {
        final List<T> oldList = new ArrayList<>(items);

        // Diff off the main thread, then apply the result on the main thread.
        executor.backgroundThread().execute(new Runnable() {
            @Override
            public void run() {
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BaseDiffUtil<T>(oldList,
                        latest),
                        true);

                executor.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        finishDiff(latest,
                                diffResult);
                    }
                });
            }
        });


    }


    /**
     * Returns null instead of throwing for any position outside 0 to size minus 1, for example -1
     * or items.size().
     */
    public T getItemAt(int position) {
        boolean isItemExistInIndex = (position >= 0 && position < items.size());
        return isItemExistInIndex ? items.get(position) : null;

    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Gives the most recently submitted list even if its diff has not been applied yet, and gives
     * items only before the first submit.
     */
    public List<T> getCurrentItems() {
        List<T> current = pendingItems;
        if (current == null) {
            return items;
        }
        return current;
    }


    public void submitList(List<T> updateList) {
        pendingItems= new ArrayList<>(updateList);
        pendingQueue.add(pendingItems);
        // Example: submitting A starts a diff; B and C then arrive and the queue holds A, B and C;
        // when A finishes it is removed, and 1000 ms later C is diffed alone while B is dropped.
        if (pendingQueue.size() > 1) {
            return;
        }
        computeDiff(pendingItems);
    }
}
