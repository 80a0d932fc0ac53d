/*
 * Carries one event's text into EventStore.processPayload.
 */
package com.tencent.wxop.stat;

class EventPayload {
	final String text;

	EventPayload(String text) {
		this.text = text;
	}
}
