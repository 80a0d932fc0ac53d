/*
 * Defers one EventStore.sendEvents call with the stored list and sync flag until run.
 */
package com.tencent.wxop.stat;

import java.util.List;

class SendEventsTask implements Runnable {
	final EventStore owner;
	final List events;
	final boolean sync;
	final boolean clearAfter;

	SendEventsTask(EventStore owner, List events, boolean sync, boolean clearAfter) {
		this.owner = owner;
		this.events = events;
		this.sync = sync;
		this.clearAfter = clearAfter;
	}

	public void run() {
		this.owner.sendEvents(this.events, this.sync);
		// The caller's own list object is emptied after sending, only when clearAfter is set.
		if (this.clearAfter) {
			this.events.clear();
		}
	}
}
