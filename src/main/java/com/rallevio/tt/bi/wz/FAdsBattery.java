/*
 * Sends wz_battery with the battery percentage from the system BatteryManager and a charging flag.
 */
package com.rallevio.tt.bi.wz;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

import com.rallevio.tt.bi.track.AdEvents;

/** Reports the battery level and whether it charges when an ad shows. */
public class FAdsBattery {
    public static void report(Context context) {
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (battery == null) return;
        // Below Android M the && stops before isCharging, which that level lacks, so charging is
        // sent as false.
        AdEvents.send("wz_battery", 
                "level", battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY),
                "charging", Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && battery.isCharging());
    }
}
