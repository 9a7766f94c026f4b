package com.obviro.redcell.rci.topology;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Stand-in for the host platform: hands out the topology state publisher. There are no topology
 * views here; the publisher keeps the OIDs whose state was published (getPublishedOIDs) and logs
 * them.
 */
public class TopologyMgrFactory {

    private static final Publisher publisher = new Publisher();

    public static ITopologyStatePublisher56 getTopologyStatePublisher() {
        return publisher;
    }

    public static List<String> getPublishedOIDs() {
        return publisher.getPublished();
    }

    private static class Publisher implements ITopologyStatePublisher56 {

        private static final Logger log = Logger.getLogger(TopologyMgrFactory.class);
        private final List<String> published = new ArrayList<String>();

        public synchronized void publishEntityStates(Collection<String> pOIDs, int pStateKind, boolean pPropagate) {
            if (pOIDs == null) {
                return;
            }
            published.addAll(pOIDs);
            log.debug("entity states published (" + pStateKind + "): " + pOIDs);
        }

        synchronized List<String> getPublished() {
            return Collections.unmodifiableList(new ArrayList<String>(published));
        }
    }
}
