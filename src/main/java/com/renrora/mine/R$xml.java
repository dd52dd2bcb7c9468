/*
 * Holds constant integer IDs for XML resource files, so code can refer to each file by number.
 */
package com.renrora.mine;

public final class R$xml {
    /**
     * Every ID shares the high half 0x7f14, and the low half picks the entry, such as 0x0006 for
     * network_config.
     */
    public static final int apk_paths_provider = 0x7f140000;
    public static final int bd_file_paths = 0x7f140001;
    public static final int gdt_file_path = 0x7f140002;
    public static final int ksad_file_paths = 0x7f140004;
    public static final int mb_provider_paths = 0x7f140005;
    public static final int network_config = 0x7f140006;
    public static final int pangle_file_paths = 0x7f140008;
    public static final int sigmob_provider_paths = 0x7f14000a;
}
