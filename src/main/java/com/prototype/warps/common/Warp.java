package com.prototype.warps.common;

import com.prototype.warps.utils.Position;

import gg.borealis.megaserver.api.warps.WarpRecord;

public class Warp {
	private final String name;
	private final Position position;

	public Warp(WarpRecord record) {
		this.name = record.name;
		this.position = new Position(record.dimension, record.x, record.y, record.z);
	}

	public String getName() {
		return name;
	}

	public int getWorld() {
		return position.getWorld();
	}

	public Position getPosition() {
		return position;
	}
}
