/*
 * Holds one process-wide coroutine scope that runs on the main dispatcher under a supervisor job,
 * so a failing child coroutine does not cancel its siblings or the scope.
 */
package com.seltanix.weibu.event;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;

public final class ApplicationScopeKt {

    @NotNull
    public static final CoroutineScope applicationScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                    .plus(Dispatchers.getMain()));

    @NotNull
    public static final CoroutineScope getApplicationScope() { return applicationScope; }
}
