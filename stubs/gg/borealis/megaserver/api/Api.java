// Stand-in for the megaserver API
package gg.borealis.megaserver.api;

import gg.borealis.megaserver.api.messaging.Messaging;
import gg.borealis.megaserver.api.warps.WarpService;

import java.util.concurrent.Executor;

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
}
