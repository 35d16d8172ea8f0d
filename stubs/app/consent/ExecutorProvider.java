// Stand-in for Google UMP internals: a provider of the executor consent work runs on.
package app.consent;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor getExecutor();
}
