/*
 * Wraps a warp record. Name, creator and warpable flag are read from the record on every call,
 * while its dimension and coordinates are copied once into a Position at construction.
 */
package com.prototype.warps.common;

import com.prototype.warps.utils.Position;

import gg.borealis.megaserver.api.warps.WarpRecord;

public class Warp {
	private final WarpRecord record;
	private final Position position;

	public Warp(WarpRecord record) {
		this.record = record;
		this.position = new Position(record.dimension, record.x, record.y, record.z);
	}

	public String getName() {
		return record.name;
	}

	public String getCreatorName() {
		return record.creatorName;
	}

	public boolean isWarpable() {
		return record.warpable;
	}

	public int getWorld() {
		return position.getWorld();
	}

	public Position getPosition() {
		return position;
	}
}
