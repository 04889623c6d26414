// Stand-in for the megaserver API
package gg.borealis.megaserver.api;

import gg.borealis.megaserver.api.messaging.MessageTarget;
import gg.borealis.megaserver.api.warps.WarpRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

public class Api {
	private static final Api INSTANCE = new Api();
	private final WarpService warps = new WarpService();
	private final Messaging messaging = new Messaging();

	public static Api get() {
		return INSTANCE;
	}

	public WarpService warps() {
		return warps;
	}

	public Messaging messaging() {
		return messaging;
	}

	public Executor mainThreadExecutor() {
		return Runnable::run;
	}

	public enum Status {
		OK, NOT_FOUND;

		public boolean isOk() {
			return this == OK;
		}
	}

	public static class WarpService {
		private final List<WarpRecord> records = new ArrayList<>();

		public void add(WarpRecord record) {
			records.add(record);
		}

		public CompletableFuture<List<WarpRecord>> getAllInWorld(int dimension, boolean includeUnwarpable) {
			return CompletableFuture.completedFuture(records.stream().filter(record -> record.dimension == dimension && (includeUnwarpable || record.warpable)).collect(Collectors.toList()));
		}

		public CompletableFuture<Status> delete(String name) {
			return CompletableFuture.completedFuture(records.removeIf(record -> record.name.equals(name)) ? Status.OK : Status.NOT_FOUND);
		}
	}

	public interface Receiver {
		void receive(String sourceRoom, String sourceServer, byte[] data);
	}

	public static class Messaging {
		private final Map<String, Receiver> receivers = new HashMap<>();
		// each sent message as "target channel data"
		public final List<String> sent = new ArrayList<>();

		public void registerReceiver(String channel, Receiver receiver) {
			receivers.put(channel, receiver);
		}

		public void sendDataMessage(MessageTarget target, String channel, byte[] data) {
			sent.add(target + " " + channel + " " + new String(data, StandardCharsets.UTF_8));
		}

		public void receive(String sourceRoom, String sourceServer, String channel, byte[] data) {
			receivers.get(channel).receive(sourceRoom, sourceServer, data);
		}
	}
}
