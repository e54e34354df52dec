/*
 * Draws an orientation widget: an arrow for the current direction vector inside a translucent
 * sphere whose upper half is blue and lower half gold, with four small cones on the view-rotated x
 * and z axes, latitude/longitude grids behind and in front, and screen-space E/W/N/S labels. Two
 * angle pairs are shared state: the vector angles set through setAngles or setVector, and the view
 * angles set through setViewAngles. Each setter fires an event on vc.directionChangedListener.
 * setVector also calls renderStateChanged. render reads both angle pairs every frame and restores
 * the projection and modelview stacks before drawing the labels.
 */
package gr.cydetro.vectorComponent;

import com.sun.opengl.util.GLUT;
import com.sun.opengl.util.j2d.TextRenderer;

import gr.cydetro.math.linalg.MathUtils;
import gr.cydetro.math.linalg.Rot;
import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEvent;
import gr.cydetro.viewer3d.Camera;
import gr.cydetro.viewer3d.GLHandle;
import gr.cydetro.viewer3d.Object3D;

import java.awt.Font;
import java.awt.FontMetrics;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

/**
 * As an Object3D it is drawn through render with a GLHandle that supplies both the GL context and
 * the Camera for that frame.
 */
public class Gyroscope extends Object3D
  {
    /**
     * setVector stores a copy of the caller's vector here, and getVector hands out a copy, so a
     * caller that changes its vector in place must pass it to setVector again.
     */
    private Vec3d cartesianVector = new Vec3d();
    /**
     * Holds (length, longitude, latitude) from toSphericalCoords; the length is 1 because the
     * vector is normalized first.
     */
    private Vec3d sphericalVector = new Vec3d();
    /**
     * Unit vector derived from the view angles; it is updated in place with set and sent with
     * every event.
     */
    private Vec3d viewVector = new Vec3d();
    private GL gl;
    private GLU glu = new GLU();
    private GLUT glut = new GLUT();
    private Camera camera;
    private boolean initialized = false;
    private int circleDisplayList=-1;
    private LatLongGrid latlongGrid = new LatLongGrid();
    /**
     * In radians (render passes them through MathUtils.rad2dec), starting at -45 degrees each;
     * setVector overwrites both with atan2 results.
     */
    private double azimuthAngle=MathUtils.dec2rad(-45.0);
    private double heightAngle=MathUtils.dec2rad(-45.0);
    /**
     * View angles in radians, 0 until setViewAngles is called; they rotate the grids, cones and
     * labels but not the ortho camera itself.
     */
    private double viewAzimuthAngle;
    private double viewHeightAngle;
    VectorComponent vc;
    private TextRenderer textRenderer;
    private FontMetrics fontMetrics;
    private boolean directionMarksVisible=true;
    GLUquadric quadric;

    /**
     * vc must have a non-null directionChangedListener before any setter runs, since setAngles,
     * setVector and setViewAngles all call it.
     */
    public Gyroscope(VectorComponent vc)
      {
        Font font = new Font("Helvetica", Font.PLAIN, 16);
        textRenderer = new TextRenderer(font, true, true);
        this.vc = vc;
      }

    public void dispose()
      {
      }

    public void initialize(GLHandle handle)
      {}

    /**
     * Creates the quadric used by drawVector and drawDirectionCones; render calls it once, guarded
     * by initialized.
     */
    private void initialize()
      {
        quadric = glu.gluNewQuadric();
      }

    @Override
    public int render(GLHandle handle)
      {
        // The ortho box is ±1.2*radius = ±120, so the arrow, at 1.2*radius, just fits; depth runs
        // from -1200 to 1200.
        final double radius=100;
        if (!initialized)
          {
            initialize();
            initialized = true;
          }

        gl = handle.getGL();
        camera = handle.getCamera();

        // Setup camera projection
        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glPushMatrix();
        gl.glLoadIdentity();
        double s=1.2*radius;
        gl.glOrtho(-s, s, -s, s, -10*s, 10*s);

        // Set camera view
        gl.glMatrixMode(GL.GL_MODELVIEW);
        gl.glPushMatrix();
        gl.glLoadIdentity();

        // Both color and depth are cleared here, so the widget paints the whole viewport each
        // frame.
        gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f); // use white background
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
        gl.glEnable(GL.GL_DEPTH_TEST);

        gl.glEnable(GL.GL_DEPTH_TEST);
        gl.glDisable(GL.GL_BLEND);
        gl.glDisable(GL.GL_CULL_FACE);

        // Squeezes the longer screen axis so the sphere stays round: an aspect of 2.0 scales x by
        // 0.5, and an aspect of 0.5 scales y by 0.5. The -1 on z flips depth.
        double aspectRatio = camera.aspectRatio();
        if (aspectRatio >= 1.0)
            gl.glScaled(1.0 / aspectRatio, 1.0, -1.0);
        else
            gl.glScaled(1.0, aspectRatio, -1.0);
        // Traced through the scale, this rotation and translation map local +x to eye +z, toward
        // the viewer, and put the origin at eye z = -200. The clip planes below therefore split
        // the scene along x into near and far parts.
        gl.glRotated(90, 0, 1, 0);
        final double distance = 2*radius;
        gl.glTranslated(-distance, 0.0, 0.0);

        // init light sources
        gl.glShadeModel(GL.GL_SMOOTH);
        gl.glEnable(GL.GL_LIGHTING);
        gl.glEnable(GL.GL_LIGHT0);
        float light_ambient_vec[] = { 0.0f, 0.0f, 0.0f, 1.0f };
        float light_diffuse_vec[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float light_specular_vec[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float light_position_vec[] = { 1f, 1f, -0.5f, 0.0f };
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, light_ambient_vec, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, light_diffuse_vec, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, light_specular_vec, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, light_position_vec, 0);

        // init material
        float mat_ambient_vec[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float mat_specular_vec[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float mat_diffuse_vec[] = { 1.0f, 1.0f, 0.0f, 0.5f };
        float mat_emission_vec[] = { 0.0f, 0.0f, 0.0f, 0.5f };
        gl.glColor3f(1.0f, 0.0f, 0.0f);
        float mat_shininess_vec[] = { 5.0f };
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT, mat_ambient_vec, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SPECULAR, mat_specular_vec, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, mat_diffuse_vec, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, mat_shininess_vec, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION, mat_emission_vec, 0);

        // The view rotation wraps both the arrow and the cones, so both follow setViewAngles; the
        // inner push isolates the arrow's own rotation.
        gl.glPushMatrix();
        gl.glRotated(MathUtils.rad2dec(viewHeightAngle), 0.0, 0.0, 1.0);
        gl.glRotated(MathUtils.rad2dec(viewAzimuthAngle), 0.0, 1.0, 0.0);
          {
            // Draw the vector
            gl.glPushMatrix();
            // gluCylinder and glutSolidCone build along local +z, so with both angles at zero the
            // arrow lies on +z of the view-rotated frame.
            gl.glRotated(MathUtils.rad2dec(azimuthAngle), 0.0, 1.0, 0.0);
            gl.glRotated(MathUtils.rad2dec(heightAngle), 1.0, 0.0, 0.0);
            drawVector(1.2*radius, gl, glu, quadric, glut);            
            gl.glPopMatrix();
          }

        drawDirectionCones(gl, glu, quadric, glut, radius);
        gl.glPopMatrix();


        // Draw the plane corresponding to the equator
        float light_ambient[] = { 0.0f, 0.0f, 0.0f, 1.0f };
        float light_diffuse[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float light_specular[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float light_position[] = { 1f, 1f, -0.5f, 0.0f };
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, light_ambient, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, light_diffuse, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, light_specular, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, light_position, 0);
        // Keeps only points with x ≤ -100, the far part of a grid shifted to x = -100. It is drawn
        // before the translucent hemispheres so it shows through them.
        gl.glClipPlane(GL.GL_CLIP_PLANE3, new double[]{-1.0, 0.0, 0.0, -radius}, 0);
        gl.glEnable(GL.GL_CLIP_PLANE3);
          {
            gl.glPushMatrix();
            gl.glTranslated(-radius, 0.0, 0.0);
            gl.glRotated(MathUtils.rad2dec(viewHeightAngle), 0.0, 0.0, 1.0);
            gl.glRotated(MathUtils.rad2dec(viewAzimuthAngle), 0.0, 1.0, 0.0);
            gl.glScaled(radius, radius, radius);
            latlongGrid.render(gl);
            gl.glPopMatrix();
          }
        gl.glDisable(GL.GL_CLIP_PLANE3);
        
        // draw the two hemispheres
        gl.glEnable(GL.GL_BLEND);
        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
        float mat_ambient[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float mat_specular[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float mat_shininess[] = { 13 };
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT, mat_ambient, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SPECULAR, mat_specular, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, mat_shininess, 0);
        drawHemispheres(gl, radius);
        // Lighting is switched off before the front grid, so that grid is drawn unlit.
        gl.glDisable(GL.GL_LIGHT0);
        gl.glDisable(GL.GL_LIGHTING);


        // Draw longitude/latitude semicircles
        gl.glDisable(GL.GL_CULL_FACE);
        // Keeps x ≥ 0, the half of the grid facing the viewer. It is drawn last so it sits over
        // the translucent sphere.
        gl.glClipPlane(GL.GL_CLIP_PLANE3, new double[]{1.0, 0.0, 0.0, 0.0}, 0);
        gl.glEnable(GL.GL_CLIP_PLANE3);
          {              
            gl.glPushMatrix();
            gl.glRotated(MathUtils.rad2dec(viewHeightAngle), 0.0, 0.0, 1.0);
            gl.glRotated(MathUtils.rad2dec(viewAzimuthAngle), 0.0, 1.0, 0.0);
            gl.glScaled(radius, radius, radius);
            latlongGrid.render(gl);
            gl.glPopMatrix();
          }
        gl.glDisable(GL.GL_CLIP_PLANE3);
        gl.glDisable(GL.GL_CULL_FACE);
        gl.glDisable(GL.GL_LIGHTING);
        

        // Both stacks are popped before the labels because drawFrontDirectionMarks sets up its own
        // pixel-space projection.
        gl.glMatrixMode(GL.GL_MODELVIEW);
        gl.glPopMatrix();

        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glPopMatrix();

        if (directionMarksVisible)
            drawFrontDirectionMarks(gl);

        return 0;
      }

    /**
     * Hides or shows the E/W/N/S labels and notifies Object3D through renderStateChanged.
     */
    public void setDirectionLabelsVisible(boolean visible)
      {
        this.directionMarksVisible = visible;
        renderStateChanged();
      }

    /**
     * Draws one sphere twice with a clip plane at local y = 0: plane (0,-1,0) keeps y ≤ 0 in gold,
     * and (0,1,0) keeps y ≥ 0 in blue. Only the view height rotation applies, so the equator tilts
     * with the view but not with the view azimuth.
     */
    private void drawHemispheres(GL gl, final double radius)
      {
        gl.glPushMatrix();
        gl.glRotated(MathUtils.rad2dec(viewHeightAngle), 0.0, 0.0, 1.0);
        gl.glRotated(270, 0, 1, 0);
        // If viewHeightAngle < 0, put first the hemisphere "facing down", otherwise first the hemisphere "facing up"
        if (viewHeightAngle < 0)
          {
            float mat_diffuse[] = { 0.854f, 0.647f, 0.125f, 0.5f };
            float mat_emission[] = { 0.0f, 0.0f, 0.0f, 0.5f };
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, mat_diffuse, 0);
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION, mat_emission, 0);
            gl.glClipPlane(GL.GL_CLIP_PLANE3, new double[]{0.0, -1.0, 0.0, 0.0}, 0);
            gl.glEnable(GL.GL_CLIP_PLANE3);
            glut.glutSolidSphere(radius, 50, 50);        
            gl.glDisable(GL.GL_CLIP_PLANE3);
            // the hemisphere "facing up"
            mat_diffuse = new float[] {0.0f, 0.0f, 1.0f, 0.5f};
            mat_emission = new float[]{0.0f, 0.0f, 1.0f, 0.5f};
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, mat_diffuse, 0);
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION, mat_emission, 0);            
            gl.glClipPlane(GL.GL_CLIP_PLANE3, new double[]{0.0, 1.0, 0.0, 0.0}, 0);
            gl.glEnable(GL.GL_CLIP_PLANE3);            
            glut.glutSolidSphere(radius, 50, 50);        
            gl.glDisable(GL.GL_CLIP_PLANE3);
          }
        else
          {
            // the hemisphere "facing up"
            float mat_diffuse[] = { 0.0f, 0.0f, 1.0f, 0.5f };
            float mat_emission[] = { 0.0f, 0.0f, 1.0f, 0.5f };
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, mat_diffuse, 0);
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION, mat_emission, 0);
            gl.glClipPlane(GL.GL_CLIP_PLANE3, new double[]{0.0, 1.0, 0.0, 0.0}, 0);
            gl.glEnable(GL.GL_CLIP_PLANE3);
            glut.glutSolidSphere(radius, 50, 50);             
            gl.glDisable(GL.GL_CLIP_PLANE3);
            // the hemisphere "facing down"
            mat_diffuse = new float[] {0.854f, 0.647f, 0.125f, 0.5f};
            mat_emission = new float[]{0.0f, 0.0f, 0.0f, 0.5f};
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, mat_diffuse, 0);
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION, mat_emission, 0);
            gl.glClipPlane(GL.GL_CLIP_PLANE3, new double[]{0.0, -1.0, 0.0, 0.0}, 0);
            gl.glEnable(GL.GL_CLIP_PLANE3);
            glut.glutSolidSphere(radius, 50, 50);             
            gl.glDisable(GL.GL_CLIP_PLANE3);
          }
        gl.glPopMatrix();
      }

    /**
     * Places each label at the view center plus a vector of half the smaller view dimension,
     * rotated by the view angles. For example, in an 800x600 view with zero view angles, E is
     * (300,0,0) and lands at pixel (700,300), N is (0,0,300) and lands at (400,300). Only the
     * rotated x and y are used, and z is dropped.
     */
    private void drawFrontDirectionMarks(GL gl)
      {

        textRenderer.setColor(1.0f, 0.0f, 0.0f, 1.0f);
        textRenderer.beginRendering(camera.getViewWidth(), camera.getViewHeight());
        gl.glDisable(GL.GL_LIGHTING);
        gl.glDisable(GL.GL_LIGHT0);

        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glPushMatrix();
        gl.glLoadIdentity();
        // The projection is in pixels, so the translations below are pixel offsets; depth 30000
        // lies inside the ±100000 range.
        gl.glOrtho(0, camera.getViewWidth(), 0, camera.getViewHeight(), -100000.0, 100000.0);

        int minDim = Math.min(camera.getViewWidth(), camera.getViewHeight());

        gl.glMatrixMode(GL.GL_MODELVIEW);
        gl.glPushMatrix();
        gl.glLoadIdentity();
        int x, y;
        
        // compute and draw E
        Vec3d vec = new Vec3d(minDim/2, 0, 0);
        vec = rotateVector(vec);
        x = camera.getViewWidth()/2+(int)(vec.x());
        y = camera.getViewHeight()/2+(int)vec.y();
        // Each label has its own try block, so an exception on one prints a stack trace and the
        // remaining labels are still attempted.
        try {
            gl.glPushMatrix();
            gl.glTranslated(x, y, 30000);
            textRenderer.draw("E", 0, 0);
            gl.glPopMatrix();
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        // compute and draw W
        vec.set(-minDim/2, 0, 0);
        vec = rotateVector(vec);
        x = camera.getViewWidth()/2+(int)vec.x();
        y = camera.getViewHeight()/2+(int)vec.y();
        try {
            gl.glPushMatrix();
            gl.glTranslated(x, y, 30000);
            textRenderer.draw("W", 0, 0);
            gl.glPopMatrix();
        } catch (Exception exc) {
            exc.printStackTrace() ;
        }

        // compute and draw N
        vec.set(0, 0, minDim/2);
        vec = rotateVector(vec);
        x = camera.getViewWidth()/2+(int)vec.x();
        y = camera.getViewHeight()/2+(int)vec.y();
        try {
            gl.glPushMatrix();
            gl.glTranslated(x, y, 30000);
            textRenderer.draw("N", 0, 0);
            gl.glPopMatrix();
        } catch (Exception exc) {
            exc.printStackTrace() ;
        }

        // compute and draw S
        vec.set(0, 0, -minDim/2);
        vec = rotateVector(vec);
        x = camera.getViewWidth()/2+(int)vec.x();
        y = camera.getViewHeight()/2+(int)vec.y();
        try {
            gl.glPushMatrix();
            gl.glTranslated(x, y, 30000);
            textRenderer.draw("S", 0, 0);
            gl.glPopMatrix();
        } catch (Exception exc) {
            exc.printStackTrace() ;
        }

        textRenderer.endRendering();
        
        gl.glMatrixMode(GL.GL_MODELVIEW);
        gl.glPopMatrix();

        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glPopMatrix();
      }

    /**
     * Computes the view unit vector (cos h·cos a, sin h, cos h·sin a): a = 0, h = 0 gives (1,0,0),
     * and h = π/2 gives (0,1,0). It then fires viewDirectionChanged with the current direction
     * vector. The event timestamp is System.nanoTime cast to int, so it can wrap and go negative.
     */
    public void setViewAngles(double azimuth, double height)
      {
        viewAzimuthAngle = azimuth;
        viewHeightAngle = height;
        Vec3d v = new Vec3d(Math.cos(height)*Math.cos(azimuth), Math.sin(height), Math.cos(height)*Math.sin(azimuth));
        viewVector.set(v);

        GyroscopeStatusChangedEvent e=new GyroscopeStatusChangedEvent(vc, (int)System.nanoTime(), cartesianVector, viewVector);
        vc.directionChangedListener.viewDirectionChanged(e);
      }

    /**
     * Accessors for the stored angles, all in radians.
     */
    double getAzimuthAngle()
      {
        return azimuthAngle;
      }

    double getHeightAngle()
      {
        return heightAngle;
      }

    double getViewAzimuthAngle()
      {
        return viewAzimuthAngle;
      }

    double getViewHeightAngle()
      {
        return viewHeightAngle;
      }

    /**
     * Converts with the same formula as setViewAngles and then goes through setVector. The stored
     * angles are therefore recomputed by atan2 and come back normalized: an azimuth of 2π+0.1 is
     * stored as 0.1.
     */
    public void setAngles(double azimuth, double height)
      {
        azimuthAngle = azimuth;
        heightAngle = height;
        Vec3d v = new Vec3d(Math.cos(height)*Math.cos(azimuth), Math.sin(height), Math.cos(height)*Math.sin(azimuth));
        setVector(v);
      }
    public void setVector(Vec3d vector)
      {
        // No event or repaint is issued when cartesianVector.equals reports the new vector as the
        // same.
        if (cartesianVector.equals(vector))
            return;
        cartesianVector = new Vec3d(vector);
        sphericalVector = toSphericalCoords(cartesianVector);
        azimuthAngle = sphericalVector.y();
        heightAngle = sphericalVector.z();

        // fire
        GyroscopeStatusChangedEvent e=new GyroscopeStatusChangedEvent(vc, (int)System.nanoTime(), vector, viewVector);
        vc.directionChangedListener.directionChanged(e);
        renderStateChanged();
      }

    public Vec3d getVector()
      {
        return new Vec3d(cartesianVector);
      }

    /**
     * The shaft is a radius-3 cylinder from 0 to length-40, and a cone of height 40 and radius 10
     * sits on top, so the tip lands at length. For example, length 120 gives an 80-long shaft and
     * a cone from 80 to 120. The attribute push restores shading and other state afterwards.
     */
    private void drawVector(double length, GL gl, GLU glu, GLUquadric quadric, GLUT glut)
      {
        gl.glPushAttrib(GL.GL_ALL_ATTRIB_BITS);
        gl.glShadeModel(GL.GL_SMOOTH);

        glu.gluCylinder(quadric, 3, 3, length-40, 20, (int)length-40);

        gl.glPushMatrix();
        // Mirroring z turns the disk to face -z so it caps the shaft's base.
        gl.glScaled(1, 1, -1);
        // First draw a disk
        glu.gluDisk(quadric, 0.0, 3.0, 20, 20);
        gl.glPopMatrix();

        // Then draw a cone, using glut
        gl.glPushMatrix();
        gl.glTranslated(0.0, 0.0, length-40);
        glut.glutSolidCone(10, 40, 30, 40);

        // then a disk in the bottom
        gl.glScaled(1, 1, -1);
        glu.gluDisk(quadric, 0.0, 10.0, 40, 40);
        gl.glPopMatrix();
        gl.glPopAttrib();
      }

    /**
     * Sets blue material and places one cone at 1.05*radius = 105 along each of +z, +x, -z and -x.
     * Each cone is 12 long, so its tip is at 117, and each gets a mirrored disk to close its base.
     */
    private void drawDirectionCones(GL gl, GLU glu, GLUquadric quadric, GLUT glut, double radius)
      {
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, new float[] {0.0f, 0.0f, 1.0f, 0.5f}, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION, new float[] {0.0f, 0.0f, 1.0f, 0.5f}, 0);

        // +Z
        gl.glPushMatrix();
        gl.glTranslated(0.0, 0.0, 1.05*radius);
        glut.glutSolidCone(3, 12, 30, 40);
        gl.glScaled(1, 1, -1);
        // then a disk in the bottom
        glu.gluDisk(quadric, 0.0, 3.0, 40, 40);
        gl.glPopMatrix();

        // +X
        gl.glPushMatrix();
        gl.glRotated(90, 0, 1, 0);
        gl.glTranslated(0.0, 0.0, 1.05*radius);
        glut.glutSolidCone(3, 12, 30, 40);
        gl.glScaled(1, 1, -1);
        // then a disk in the bottom
        glu.gluDisk(quadric, 0.0, 3.0, 40, 40);
        gl.glPopMatrix();

        // -Z
        gl.glPushMatrix();
        gl.glRotated(180, 0, 1, 0);
        gl.glTranslated(0.0, 0.0, 1.05*radius);
        glut.glutSolidCone(3, 12, 30, 40);
        gl.glScaled(1, 1, -1);
        // then a disk in the bottom
        glu.gluDisk(quadric, 0.0, 3.0, 40, 40);
        gl.glPopMatrix();

        // -X
        gl.glPushMatrix();
        gl.glRotated(-90, 0, 1, 0);
        gl.glTranslated(0.0, 0.0, 1.05*radius);
        glut.glutSolidCone(3, 12, 30, 40);
        gl.glScaled(1, 1, -1);
        // then a disk in the bottom
        glu.gluDisk(quadric, 0.0, 3.0, 40, 40);
        gl.glPopMatrix();

      }

    /**
     * Combines a rotation about Y by the view azimuth and one about X by the view height into a
     * single Rot through times. The labels use it to follow the same view orientation as the
     * sphere.
     */
    private Vec3d rotateVector(Vec3d v)
      {
        Rot azimuthRot = new Rot(Vec3d.Y_AXIS, viewAzimuthAngle);
        Rot heightRot = new Rot(Vec3d.X_AXIS, viewHeightAngle);
        Rot r = new Rot();
        r.set(heightRot.times(azimuthRot));
        return r.rotateVector(v);
     }

    /**
     * Returns (1, longitude, latitude): longitude = atan2(z, x) in (-π, π], and latitude =
     * atan2(y, √(x²+z²)) in [-π/2, π/2]. For example, (0,1,1) normalizes to (0, .707, .707) and
     * gives longitude π/2 and latitude π/4, which setAngles maps back to the same direction.
     */
    private Vec3d toSphericalCoords(Vec3d v)
      {
        Vec3d coords = new Vec3d(v);
        coords.normalize();
        double x = coords.x();
        double z = coords.z();

        double lon = Math.atan2(z, x);

        double horizontalLength = Math.sqrt(x * x + z * z);
        double lat = Math.atan2(coords.y(), horizontalLength);
        double dist = coords.length();
        coords.set(dist, lon, lat);
        return coords;
      }
      
  }
