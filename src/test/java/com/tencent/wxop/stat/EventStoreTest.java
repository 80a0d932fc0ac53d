/*
 * Checks EventStore through its task classes: priority order, keeping events when the stream
 * fails, and sending without sync.
 */
package com.tencent.wxop.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PipedWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventStoreTest {

	@Test
	public void tasksKeepEventsByPriorityAndSendThemInOrder() {
		StringWriter report = new StringWriter();
		EventStore store = new EventStore(report);
		new ProcessPayloadTask(store, new EventPayload("b")).run();
		new FlushEventsTask(store, Arrays.asList("c"), 0, false, false).run();
		List events = new ArrayList(Arrays.asList("a"));
		// Only this flush sends: "b" and "c" are already kept, and priority 1 puts "a" ahead of
		// them.
		new FlushEventsTask(store, events, 1, true, true).run();
		assertEquals("a\nb\nc\n", report.toString());
		// Besides emptying the store, the run must also empty the list handed to the task.
		assertTrue(store.kept.isEmpty() && events.isEmpty());
	}

	@Test
	public void failingStreamKeepsEvents() {
		// An unconnected PipedWriter throws IOException on write, so "a" is never sent.
		EventStore store = new EventStore(new PipedWriter());
		new FlushEventsTask(store, Arrays.asList("a"), 0, true, false).run();
		assertEquals(Arrays.asList("a"), store.kept);
	}

	@Test
	public void sendingWithoutSyncReachesStream() throws Exception {
		StringWriter report = new StringWriter();
		new SendEventsTask(new EventStore(report), new ArrayList(Arrays.asList("a")), false, true).run();
		// Polls up to 100 times, 50 ms apart, about five seconds, since the write may happen on
		// another thread.
		for (int i = 0; i < 100 && report.toString().isEmpty(); i++)
			Thread.sleep(50);
		assertEquals("a\n", report.toString());
	}
}
