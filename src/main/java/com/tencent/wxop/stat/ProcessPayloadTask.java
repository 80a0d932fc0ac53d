/*
 * Defers a single EventStore.processPayload call on the stored payload until the task runs.
 */
package com.tencent.wxop.stat;

class ProcessPayloadTask implements Runnable {
	final EventStore owner;
	final EventPayload payload;

	ProcessPayloadTask(EventStore owner, EventPayload payload) {
		this.owner = owner;
		this.payload = payload;
	}

	public void run() {
		this.owner.processPayload(this.payload);
	}
}
