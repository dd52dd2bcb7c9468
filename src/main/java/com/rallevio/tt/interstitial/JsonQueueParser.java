/*
 * Turns a JSON array string into an ArrayBlockingQueue whose capacity equals the element count, so
 * the parsed queue starts full. The two methods differ only in inserting with offer or add; since
 * capacity matches length, neither runs out of room while filling. Empty or invalid input and an
 * empty array give an empty queue with capacity 100, and parse errors are printed rather than
 * thrown.
 */
package com.rallevio.tt.interstitial;

import android.text.TextUtils;

import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONArray;

public abstract class JsonQueueParser {
    /**
     * 解析 JSON 字符串转队列
     */
    public static ArrayBlockingQueue<String> parseJsonToQueueOffer(String json) {
        ArrayBlockingQueue<String> queue = null;

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONArray array = new JSONArray(json);

                if (array.length() > 0) {
                    // For ["a","b","c"] the capacity is 3, so the returned queue is full: a later
                    // offer returns false and a later add throws IllegalStateException.
                    queue = new ArrayBlockingQueue<>(array.length());

                    for (int i = 0; i < array.length(); i++) {
                        queue.offer(array.getString(i));
                    }

                    return queue;
                }
            }
        } catch (Exception e) {
            // Any parsing exception is printed and control falls through to the empty default
            // queue.
            e.printStackTrace();
        }

        // The fallback has room for 100 elements, unlike a parsed queue.
        return new ArrayBlockingQueue<>(100);
    }

    /**
     * 解析 JSON 字符串转队列
     */
    public static ArrayBlockingQueue<String> parseJsonToQueueAdd(String json) {
        ArrayBlockingQueue<String> queue = null;

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONArray array = new JSONArray(json);

                if (array.length() > 0) {
                    queue = new ArrayBlockingQueue<>(array.length());

                    for (int i = 0; i < array.length(); i++) {
                        // add would throw when full, but the capacity set above always fits every
                        // element.
                        queue.add(array.getString(i));
                    }

                    return queue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayBlockingQueue<>(100);
    }
}
