/*
 * Four-state enum that also exposes its constants as one cached Kotlin EnumEntries list.
 */
package com.seltanix.weibu.common.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VoiceStatus {
    NONE,
    RECORDING,
    FINISHED,
    PLAYING;

    private static final EnumEntries<VoiceStatus> ENTRIES;


    @NotNull
    public static EnumEntries<VoiceStatus> getEntries() {
        return ENTRIES;
    }

    static {
        // Built once after the constants exist; getEntries then returns this list instead of the
        // fresh array that values() creates on each call.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
