/*
 * Static accessors over StorageUtil that persist two string queues as JSON plus an integer
 * counter. The getters parse stored JSON into a new ArrayBlockingQueue on each call, so changes to
 * a returned queue are not stored until the caller writes JSON back through a setter. peekFirst
 * reads the backup queue first and falls back to the primary queue.
 */
package com.rallevio.tt.interstitial;

import Logs.StorageUtil;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 广告位出缓存管理类
 */
public abstract class EventQueuePeeker {
    public static final String KEY_PRIMARY_QUEUE = Texts.TextResolver.resolve("");
    public static final String KEY_PRIMARY_COUNT = Texts.TextResolver.resolve("");
    public static final String KEY_FALLBACK_QUEUE = Texts.TextResolver.resolve("");
    public static final String KEY_FALLBACK_SPARE = Texts.TextResolver.resolve("");
    public static final String KEY_PEEK_RESERVED = Texts.TextResolver.resolve("");

    /**
     * 获取缓存队列（为空时取广告位缓存队列）的队首元素, 但不移除
     */
    public static String peekFirst() {
        // The backup queue is parsed from storage twice here: once for the empty check and once
        // for element().
        try {
            if (!getBackupQueue().isEmpty()) {
                return getBackupQueue().element();
            }

            // element() throws NoSuchElementException on an empty primary queue; the catch turns
            // that into an empty string.
            return getQueue().element();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 设置广告位缓存队列
     */
    public static void setQueue(String json) {
        StorageUtil.putString(KEY_PRIMARY_QUEUE, json);
    }

    /**
     * 获取广告位缓存队列
     */
    public static ArrayBlockingQueue<String> getQueue() {
        return JsonQueueParser.parseJsonToQueueAdd(StorageUtil.getString(KEY_PRIMARY_QUEUE));
    }

    /**
     * 设置缓存队列
     */
    public static void setBackupQueue(String json) {
        StorageUtil.putString(KEY_FALLBACK_QUEUE, json);
    }

    /**
     * 获取计数
     */
    public static int getCount() {
        return StorageUtil.getInt(KEY_PRIMARY_COUNT);
    }

    /**
     * 将计数重设为 1
     */
    public static void resetCount() {
        // The reset value is 1, not 0.
        StorageUtil.putInt(KEY_PRIMARY_COUNT, 0x1);
    }

    /**
     * 获取缓存队列
     */
    public static ArrayBlockingQueue<String> getBackupQueue() {
        String json = StorageUtil.getString(KEY_FALLBACK_QUEUE);
        StorageUtil.getInt(KEY_PRIMARY_COUNT);
        // Parses with the offer-based variant, whereas getQueue uses the add-based one.
        return JsonQueueParser.parseJsonToQueueOffer(json);
    }
}
