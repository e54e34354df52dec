/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.GLUT: the solids this project draws, handed on to
 * JOGL 2.6.0's GLUT, which draws into the current GL context.
 */
package com.sun.opengl.util;

public class GLUT {

	private final com.jogamp.opengl.util.gl2.GLUT glut = new com.jogamp.opengl.util.gl2.GLUT();

	public void glutSolidSphere(double radius, int slices, int stacks) {
		glut.glutSolidSphere(radius, slices, stacks);
	}

	public void glutSolidCone(double base, double height, int slices, int stacks) {
		glut.glutSolidCone(base, height, slices, stacks);
	}
}
