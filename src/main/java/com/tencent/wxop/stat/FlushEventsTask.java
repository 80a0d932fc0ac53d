/*
 * Defers one EventStore.flushEvents call, with the stored events, priority and sync flag, until
 * run.
 */
package com.tencent.wxop.stat;

import java.util.List;

class FlushEventsTask implements Runnable {
	final EventStore owner;
	final List events;
	final int priority;
	final boolean sync;
	final boolean clearAfter;

	FlushEventsTask(EventStore owner, List events, int priority, boolean sync, boolean clearAfter) {
		this.owner = owner;
		this.events = events;
		this.priority = priority;
		this.sync = sync;
		this.clearAfter = clearAfter;
	}

	public void run() {
		this.owner.flushEvents(this.events, this.priority, this.sync);
		// Clearing comes only after the flush returns; without clearAfter the list keeps its
		// contents.
		if (this.clearAfter)
			this.events.clear();
	}
}
