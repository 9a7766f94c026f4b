package com.obviro.polling;

/**
 * Stand-in for the host platform: a worker that takes its targets in batches of a given size.
 */
public interface IPollingBatchWorker extends IPollingWorker {

    int getBatchSize();
}
