package com.cynoza.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Applies a translation along the y-axis to a {@link View} through an {@link Animation} on older platforms.
 * <p/>
 * When the translation changes, the {@link View}'s parent is invalidated over the old and new bounds.
 */
public final class ViewTransformAnimation extends Animation {

	/**
	 * Gets whether this class must be used to support older platforms.
	 */
	public static final boolean isLegacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

	/**
	 * A map that associates a {@link View} instance with its associated {@link ViewTransformAnimation} instance.
	 */
	private static final WeakHashMap<View, ViewTransformAnimation> instances = new WeakHashMap<View, ViewTransformAnimation>();

	/**
	 * Gets the {@link ViewTransformAnimation} instance associated with a {@link View}. If no instance exists yet, or
	 * the {@link View} runs another animation, one is created and associated with the {@link View}.
	 * 
	 * @param view
	 *            The {@link View}.
	 * @return The {@link ViewTransformAnimation} instance associated with the {@link View}.
	 */
	public static ViewTransformAnimation getInstance(View view) {
		ViewTransformAnimation animation = instances.get(view);
		// An instance counts only while it is the view's current animation. If another animation
		// replaced it, a fresh one is made and the stored offsets start again from zero.
		if (animation == null || animation != view.getAnimation()) {
			animation = new ViewTransformAnimation(view);
			instances.put(view, animation);
		}
		return animation;
	}

	/**
	 * A {@link Camera} instance.
	 */
	private final Camera camera = new Camera();

	/**
	 * The {@link View} associated with this {@link ViewTransformAnimation} instance.
	 */
	private final WeakReference<View> viewRef;

	/**
	 * The rotation pivot's x-coordinate.
	 */
	private float pivotX;

	/**
	 * The rotation pivot's y-coordinate.
	 */
	private float pivotY;

	/**
	 * The rotation pivot's x- and y-coordinates are explicitly set.
	 */
	private boolean pivotSet;

	/**
	 * The translation's x- and y-coordinates.
	 */
	private float translationX, translationY;

	/**
	 * The rotations, in degrees, around the x-, y- and z-axis.
	 */
	private float rotationX, rotationY, rotationZ;

	/**
	 * The scales along the x- and y-axis.
	 */
	private float scaleX = 1F, scaleY = 1F;

	/**
	 * The alpha transparency value.
	 */
	private float alpha = 1F;

	/**
	 * {@link RectF} instances holding the bounds before and after a change.
	 */
	private final RectF before = new RectF(), after = new RectF();

	/**
	 * A {@link Matrix} instance.
	 */
	private final Matrix matrix = new Matrix();

	/**
	 * Creates a new {@link ViewTransformAnimation} instance.
	 * 
	 * @param view
	 *            The {@link View} associated with this {@link ViewTransformAnimation} instance.
	 */
	private ViewTransformAnimation(View view) {
		// Zero duration with fill-after keeps the final transformation in place after the
		// animation ends, so the offset stays visible on every later draw.
		setDuration(0);
		setFillAfter(true);
		view.setAnimation(this);
		viewRef = new WeakReference<View>(view);
	}

	/**
	 * Gets the translation along the y-axis.
	 * 
	 * @return The translation along the y-axis.
	 */
	public float getTranslationY() {
		return translationY;
	}

	/**
	 * Sets the translation along the y-axis.
	 * 
	 * @param translationY
	 *            The translation along the y-axis.
	 */
	public void setTranslationY(float translationY) {
		// Bounds must be captured before the field changes, or the area the view leaves would not
		// be redrawn.
		if (this.translationY != translationY) {
			captureBounds();
			this.translationY = translationY;
			invalidateParent();
		}
	}

	/**
	 * Captures the bounds of the associated {@link View} so that any change in bounds may invalidate the associated
	 * {@link View}'s parent.
	 */
	private void captureBounds() {
		View target = viewRef.get();
		if (target != null)
			computeBounds(before, target);
	}

	/**
	 * Invalidates the associated {@link View}'s parent by invalidating both, its previous and current bounds.
	 */
	private void invalidateParent() {

		View target = viewRef.get();
		if (target == null)
			return;

		if (target.getParent() == null)
			return;

		// The union covers both the old and the new drawn area, and floor/ceil widen fractional
		// edges to whole pixels. For example, top 0..100 shifted by 30.5 invalidates 0..131.
		RectF after = this.after;
		computeBounds(after, target);
		after.union(before);

		((View) target.getParent()).invalidate(
				(int) Math.floor(after.left),
				(int) Math.floor(after.top),
				(int) Math.ceil(after.right),
				(int) Math.ceil(after.bottom));
	}

	/**
	 * Computes the associated {@link View}'s current bounds.
	 * 
	 * @param output
	 *            A {@link RectF} instance that is used to store the computed bounds.
	 * @param target
	 *            The associated {@link View}.
	 */
	private void computeBounds(RectF output, View target) {

		output.set(0, 0, target.getWidth(), target.getHeight());

		Matrix matrix = this.matrix;
		matrix.reset();
		buildMatrix(matrix, target);
		matrix.mapRect(output);
		output.offset(target.getLeft(), target.getTop());

		// These swaps keep left <= right and top <= bottom after mapping.
		if (output.right < output.left) {
			float left = output.right;
			output.right = output.left;
			output.left = left;
		}
		if (output.bottom < output.top) {
			float top = output.top;
			output.top = output.bottom;
			output.bottom = top;
		}
	}

	/**
	 * Builds a {@link Matrix} so that it represents the specified translation, scaling and rotations.
	 * 
	 * @param matrix
	 *            The {@link Matrix}.
	 * @param view
	 *            The {@link View}.
	 */
	private void buildMatrix(Matrix matrix, View view) {

		float width = view.getWidth();
		float height = view.getHeight();

		// With no explicit pivot, the centre is used. For example, a 200x100 view pivots at (100,
		// 50).
		float pivotX = pivotSet ? this.pivotX : width / 2F;
		float pivotY = pivotSet ? this.pivotY : height / 2F;

		float rotateX = this.rotationX;
		float rotateY = this.rotationY;
		float rotateZ = this.rotationZ;
		if (rotateX != 0F || rotateY != 0F || rotateZ != 0F) {
			Camera camera = this.camera;
			camera.save();
			camera.rotateX(rotateX);
			camera.rotateY(rotateY);
			camera.rotateZ(-rotateZ);
			camera.getMatrix(matrix);
			camera.restore();
			// The pivot is moved to the origin before the rotation and back after it, so the view
			// rotates about the pivot.
			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);
		}

		float scaleX = this.scaleX;
		float scaleY = this.scaleY;
		if (scaleX != 1F || scaleY != 1F) {
			matrix.postScale(scaleX, scaleY);
			// This shift keeps the pivot fixed while scaling. For example, width 200, pivotX 100
			// and scaleX 1.5 give -(0.5 * 100) = -50.
			matrix.postTranslate(-(pivotX / width) * ((scaleX * width) - width), -(pivotY / height)
					* ((scaleY * height) - height));
		}

		// Translation is added last, so it is in parent pixels and is not scaled or rotated.
		matrix.postTranslate(this.translationX, this.translationY);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		View target = viewRef.get();
		// Once the view has been collected, no transformation is applied.
		if (target == null)
			return;

		t.setAlpha(alpha);
		buildMatrix(t.getMatrix(), target);
	}
}
