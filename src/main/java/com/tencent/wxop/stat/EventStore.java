/*
 * Keeps event texts in one shared list and writes them, one per line, to a Writer. Events enter
 * through processPayload or flushEvents, and sendEvents drops each one from the list only after it
 * is written and flushed. All three methods lock the store.
 */
package com.tencent.wxop.stat;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

class EventStore {
	final List kept = new ArrayList();
	final Writer report;

	EventStore(Writer report) {
		this.report = report;
	}

	synchronized void processPayload(EventPayload payload) {
		this.kept.add(payload.text);
	}

	synchronized void flushEvents(List events, int priority, boolean sync) {
		// Priority above zero puts the events ahead of those kept (kept [b, c] plus [a] at
		// priority 1 gives [a, b, c]); zero or less appends them.
		this.kept.addAll(priority > 0 ? 0 : this.kept.size(), events);
		if (sync)
			sendEvents(new ArrayList(this.kept), true);
	}

	synchronized void sendEvents(List events, boolean sync) {
		if (!sync) {
			new Thread(new SendEventsTask(this, new ArrayList(events), true, false)).start();
			return;
		}
		try {
			for (Object event : events) {
				this.report.write(event + "\n");
				this.report.flush();
				// Removing only after a flushed write means a failure part way leaves every unsent
				// event kept.
				this.kept.remove(event);
			}
		} catch (IOException e) {
			// What was not sent stays kept for a later send.
		}
	}
}
