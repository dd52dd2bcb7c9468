// Stand-in for the device-id SDK (cn.shuzilm.core.Main), an outside SDK. A query is answered on the
// main thread with this device's Android id, or null when Android gives none.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class Main {

    public interface Listener {
        void handler(String id);
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
    }
}
