/*
 * Keeps an in-memory list of warps per dimension, filled from the remote warps API on world load
 * and dropped on world unload. Lookups match a warp by exact block position. Deleting a warp
 * removes it from the cache, asks for its protector to be removed and deletes it remotely. When
 * the warp's world is not loaded here, the protector removal is sent as a DELETE message on the
 * warps channel, and the receiver registered in the constructor repeats the cache removal.
 */
import com.prototype.warps.common.Warp;
import com.prototype.warps.utils.Position;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.messaging.MessageTarget;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class WarpManager {
	/**
	 * Created when the class is first used; the constructor registers the message receiver and
	 * this object's world event handlers.
	 */
	private static final WarpManager INSTANCE = new WarpManager();
	public static final String CHANNEL = "warps";
	/**
	 * Cache keyed by dimension id; getWarps creates an empty list for a missing key.
	 */
	private final Int2ObjectOpenHashMap<List<Warp>> warpsByDimension = new Int2ObjectOpenHashMap<>();

	private WarpManager() {
		// Message format: DELETE:<dimension>:<x>:<y>:<z>
		Api.get().messaging().registerReceiver(CHANNEL, (sourceRoom, sourceServer, data) -> {
			final String message = new String(data, StandardCharsets.UTF_8);
			if (!message.startsWith("DELETE:"))
				return;

			// DELETE:-1:10:64:-3 splits into DELETE, -1, 10, 64 and -3, giving dimension -1 and
			// block (10, 64, -3).
			final String[] split = message.split(":");

			final int dimension = Integer.parseInt(split[1]);
			final int x = Integer.parseInt(split[2]);
			final int y = Integer.parseInt(split[3]);
			final int z = Integer.parseInt(split[4]);

			// Lookup and removal run on the main thread; if no cached warp sits exactly at that
			// block, nothing happens.
			Api.get().mainThreadExecutor().execute(() -> findWarp(DimensionManager.getWorld(dimension), new BlockPos(x, y, z)).ifPresent(this::removeFromCache));
		});

		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event) {
		loadWarps(event.getWorld().field_73011_w.getDimension());
	}

	public CompletableFuture<List<Warp>> loadWarps(int world) {
		return Api.get().warps().getAllInWorld(world, true)
				.thenApply(borealisWarps -> borealisWarps.stream().map(Warp::new)
						.collect(Collectors.toList()))
				.thenApplyAsync(warps -> {
					// Replaces rather than merges the cached list with a copy; the future yields
					// the uncopied list, so changes to it do not touch the cache.
					warpsByDimension.put(world, new ArrayList<>(warps));
					return warps;
				}, Api.get().mainThreadExecutor());
	}

	@SubscribeEvent
	public void onWorldUnload(WorldEvent.Unload event) {
		warpsByDimension.remove(event.getWorld().field_73011_w.getDimension());
	}

	private List<Warp> getWarps(int world) {
		List<Warp> list = warpsByDimension.get(world);
		if (list == null) {
			list = new ArrayList<>();
			warpsByDimension.put(world, list);
		}
		return list;
	}

	public static WarpManager getInstance() {
		return INSTANCE;
	}

	public void requestProtectorRemoval(Warp warp) {
		final WorldServer world = DimensionManager.getWorld(warp.getWorld());
		final Position position = warp.getPosition();

		// A null world means the dimension is not loaded on this server, so the removal is sent as
		// a message instead of done here.
		if (world == null) {
			final BlockPos block = position.toBlockPos();
			final String message = "DELETE:" + position.getWorld() + ":" + block.func_177958_n() + ":" + block.func_177956_o() + ":" + block.func_177952_p();
			Api.get().messaging().sendDataMessage(MessageTarget.world(warp.getWorld()), CHANNEL, message.getBytes(StandardCharsets.UTF_8));
		} else {
			WarpProtection.unprotect(world, position);
		}
	}

	public Stream<Warp> warpsAt(World world, BlockPos pos) {
		return getWarps(world.field_73011_w.getDimension())
				.stream().filter(warp -> warp.getPosition().toBlockPos().equals(pos));
	}

	public Optional<Warp> findWarp(World world, BlockPos pos) {
		return warpsAt(world, pos).findAny();
	}

	public void removeWarpsAt(World world, BlockPos pos) {
		// Collected first because deleteWarp removes from the same cached list that warpsAt
		// streams over, and removing during the stream would break the iteration.
		warpsAt(world, pos).collect(Collectors.toList())
				.forEach(this::deleteWarp);
	}

	public void deleteWarp(Warp warp) {
		// The cache changes at once while the remote delete finishes later; a failure or a non-ok
		// status is only logged, and the warp stays out of the cache.
		removeFromCache(warp);

		Api.get().warps().delete(warp.getName()).handle((s, throwable) -> {
			if (throwable != null) {
				WarpsMod.getLogger().error("Failed to delete warp: {}", warp, throwable);
				return null;
			}

			if (s != null && !s.isOk()) {
				WarpsMod.getLogger().error("Failed to delete warp: {}", warp);
				return null;
			}

			return null;
		});
	}

	private void removeFromCache(Warp warp) {
		getWarps(warp.getWorld()).remove(warp);

		requestProtectorRemoval(warp);
	}

	public void addWarp(Warp warp) {
		getWarps(warp.getWorld()).add(warp);
	}

	public void loadAllWorlds() {
		for (WorldServer world : FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c) {
			loadWarps(world.field_73011_w.getDimension());
		}
	}
}
