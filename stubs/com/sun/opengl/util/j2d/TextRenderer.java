/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.j2d.TextRenderer, handing on to JOGL 2.6.0's.
 * That one needs a current GL context when it is built and when its colour is set, so it is built
 * on the first beginRendering and takes the colour there. It also queues glyphs until
 * endRendering; each draw is flushed at once, so that it lands where the caller's matrices put it.
 */
package com.sun.opengl.util.j2d;

import java.awt.Font;

public class TextRenderer {

	private final Font font;
	private final boolean antialiased, useFractionalMetrics;
	private final float[] color = { 1, 1, 1, 1 };
	private com.jogamp.opengl.util.awt.TextRenderer renderer;

	public TextRenderer(Font font, boolean antialiased, boolean useFractionalMetrics) {
		this.font = font;
		this.antialiased = antialiased;
		this.useFractionalMetrics = useFractionalMetrics;
	}

	public void setColor(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public void beginRendering(int width, int height) {
		if (renderer == null)
			renderer = new com.jogamp.opengl.util.awt.TextRenderer(font, antialiased, useFractionalMetrics);
		renderer.beginRendering(width, height);
		renderer.setColor(color[0], color[1], color[2], color[3]);
	}

	public void draw(String text, int x, int y) {
		renderer.draw(text, x, y);
		renderer.flush();
	}

	public void endRendering() {
		renderer.endRendering();
	}
}
