package com.seltanix.weibu.kegel_exercise.statistics;

import java.io.Serializable;

/**
 * One entry of a stored training record, keyed "HH:mm:ss_level_Kind" in the record map. HistoryData
 * reads only the keys (time and level); the score texts are read as strings by NewestData.
 */
public class SpecificDataModel implements Serializable {
}
