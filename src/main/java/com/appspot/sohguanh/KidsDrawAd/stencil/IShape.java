/*
 * The contract the shape classes share: return their outline as a Vector2 queue.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import java.util.Queue;

public interface IShape {
	public abstract Queue<Vector2> getPoints();
}
