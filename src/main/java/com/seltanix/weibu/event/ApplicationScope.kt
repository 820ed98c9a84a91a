@file:JvmName("ApplicationScopeAccess")

package com.seltanix.weibu.event

import kotlinx.coroutines.CoroutineScope

/**
 * The process-wide scope (held by ApplicationScopeKt) for work that must outlive a screen: BLE
 * writes, TTS, heartbeats and reports.
 */
val applicationScope: CoroutineScope
    get() = ApplicationScopeKt.applicationScope
