/*
 * Clears warps from a protected region when owners are removed from it. If the region has no
 * owners, or its owner player set equals the event's players, the warps of that dimension are
 * loaded. Each warp inside the region is then unprotected and deleted on the main thread.
 */
import com.prototype.warps.common.Warp;
import com.prototype.worlddefender.event.RemoveOwnerEvent;
import com.prototype.worlddefender.protection.regions.ProtectedRegion;

import gg.borealis.megaserver.api.Api;

import java.util.ArrayList;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class RemoveOwnerHandler {
	/**
	 * receiveCanceled makes this run even when the event was cancelled.
	 */
	@SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGH)
	public static void onRemoveOwner(RemoveOwnerEvent event) {
		if (event.getRegion().getOwners().isEmpty() || event.getRegion().getOwners().getPlayers().equals(event.getPlayers())) {
			removeWarpsInRegion(event.getWorld(), event.getRegion());
		}
	}

	private static void removeWarpsInRegion(World world, ProtectedRegion region) {
		final WarpManager manager = WarpsMod.INSTANCE.getWarpManager();

		// The list comes from a fresh load rather than the cache, and that load also replaces the
		// cached list for this dimension.
		manager.loadWarps(world.field_73011_w.getDimension()).thenAcceptAsync(warps -> {
			ArrayList<Warp> toRemove = new ArrayList<>();

			for (Warp warp : warps) {
				if (warp.getWorld() != world.field_73011_w.getDimension())
					continue;

				if (!region.contains(warp.getPosition().toBlockPos()))
					continue;

				toRemove.add(warp);
			}

			for (Warp warp : toRemove) {
				WarpProtection.unprotect(world, warp.getPosition());
				manager.deleteWarp(warp);
			}
		}, Api.get().mainThreadExecutor());
	}
}
