package com.obviro.polling;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the host platform: a worker that groups its targets into batches itself.
 */
public interface IPollingBatchProvider extends IPollingBatchWorker {

    boolean isBatchPollingEnabled();

    List<List<IPollingTarget>> getBatches(Collection<IPollingTarget> pTargets);
}
