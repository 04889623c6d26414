// Stand-in for the megaserver API
package gg.borealis.megaserver.api.warps;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

public class WarpService {
	public enum Status {
		OK, NOT_FOUND;

		public boolean isOk() {
			return this == OK;
		}
	}

	private final List<WarpRecord> records = new ArrayList<>();

	public void add(WarpRecord record) {
		records.add(record);
	}

	public CompletableFuture<List<WarpRecord>> getAllInWorld(int dimension, boolean includeUnwarpable) {
		return CompletableFuture.completedFuture(records.stream().filter(record -> record.dimension == dimension).collect(Collectors.toList()));
	}

	public CompletableFuture<Status> delete(String name) {
		return CompletableFuture.completedFuture(records.removeIf(record -> record.name.equals(name)) ? Status.OK : Status.NOT_FOUND);
	}
}
