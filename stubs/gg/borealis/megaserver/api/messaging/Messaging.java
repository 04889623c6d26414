// Stand-in for the megaserver API
package gg.borealis.megaserver.api.messaging;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Messaging {
	public interface Receiver {
		void receive(String sourceRoom, String sourceServer, byte[] data);
	}

	private final Map<String, List<Receiver>> receivers = new HashMap<>();
	// each sent message as "target channel data"
	public final List<String> sent = new ArrayList<>();

	public void registerReceiver(String channel, Receiver receiver) {
		receivers.computeIfAbsent(channel, name -> new ArrayList<>()).add(receiver);
	}

	public void sendDataMessage(MessageTarget target, String channel, byte[] data) {
		sent.add(target + " " + channel + " " + new String(data, StandardCharsets.UTF_8));
	}

	// a message from another server arrives
	public void receive(String sourceRoom, String sourceServer, String channel, byte[] data) {
		receivers.getOrDefault(channel, new ArrayList<>()).forEach(receiver -> receiver.receive(sourceRoom, sourceServer, data));
	}
}
