/*
 * Static accessors over StorageUtil for a primary and a backup string queue stored as JSON, plus
 * an integer counter, all under the KEY_ constants declared here. Each getter parses the stored
 * JSON into a new ArrayBlockingQueue, so edits to a returned queue persist only after the caller
 * passes new JSON to the matching setter.
 */
package com.rallevio.tt.interstitial;

import Logs.StorageUtil;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 广告位缓存队列管理类
 */
public abstract class EventQueueStore {
    public static final String KEY_QUEUE = Texts.TextResolver.resolve("");
    public static final String KEY_COUNT = Texts.TextResolver.resolve("");
    public static final String KEY_BACKUP_QUEUE = Texts.TextResolver.resolve("");
    public static final String KEY_BACKUP_SPARE = Texts.TextResolver.resolve("");
    public static final String KEY_RESERVED = Texts.TextResolver.resolve("");

    /**
     * 获取广告位缓存队列
     */
    public static ArrayBlockingQueue<String> getQueue() {
        // Nothing stored, an empty JSON array or invalid JSON all give an empty queue with
        // capacity 100.
        return JsonQueueParser.parseJsonToQueueAdd(StorageUtil.getString(KEY_QUEUE));
    }

    /**
     * 设置广告位缓存队列
     */
    public static void setQueue(String json) {
        StorageUtil.putString(KEY_QUEUE, json);
    }

    /**
     * 获取计数
     */
    public static int getCount() {
        return StorageUtil.getInt(KEY_COUNT);
    }

    /**
     * 将计数重设为 1
     */
    public static void resetCount() {
        // The counter is reset to 1, so a freshly reset count reads 1.
        StorageUtil.putInt(KEY_COUNT, 0x1);
    }

    /**
     * 设置缓存队列
     */
    public static void setBackupQueue(String json) {
        StorageUtil.putString(KEY_BACKUP_QUEUE, json);
    }

    /**
     * 获取缓存队列
     */
    public static ArrayBlockingQueue<String> getBackupQueue() {
        String json = StorageUtil.getString(KEY_BACKUP_QUEUE);
        StorageUtil.getInt(KEY_COUNT);
        // The counter read above is discarded; the result depends only on the stored backup JSON.
        return JsonQueueParser.parseJsonToQueueOffer(json);
    }
}
