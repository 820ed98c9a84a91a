/*
 * Declares an empty final class with no fields or methods.
 */
package com.seltanix.weibu.common.tencent.video;

public final class VideoPlayConfig {
}
