// Stand-in for the megaserver API
package gg.borealis.megaserver.api.messaging;

public final class MessageTarget {
	private final String name;

	private MessageTarget(String name) {
		this.name = name;
	}

	public static MessageTarget world(int dimension) {
		return new MessageTarget("world:" + dimension);
	}

	@Override
	public String toString() {
		return name;
	}
}
