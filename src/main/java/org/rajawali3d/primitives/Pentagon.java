/*
 * Turns a radius and a length into the side walls of an open five-sided prism. After storing the
 * sizes and flags, the constructor calls init. init places two rings of five vertices and joins
 * neighbouring columns with two triangles each. It snaps the normals to axes, optionally adds UVs
 * and white colors, and calls setData.
 */
package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A five sided 3D shape where all of the sides are of the same length
 */
public class Pentagon extends Object3D {

    private final float PI = 3.1415927f;

    /**
     * Halved twice: the rings sit at y = mLength / 4 and y = -mLength / 4.
     */
    private float mLength;
    private float mRadius;

    private int mNumberOfSides;

    private boolean mCreateTextureCoords;
    private boolean mCreateVertexColorBuffer;

    /**
     * Each field is set before init, which depends on all of them; createVBOs only reaches
     * setData.
     */
    public Pentagon(float length, float radius, boolean createTextureCoordinates,
            boolean createVertexColorBuffer, boolean createVBOs) {
        super();
        mLength = length;
        mRadius = radius;
        mNumberOfSides = 5;
        mCreateTextureCoords = createTextureCoordinates;
        mCreateVertexColorBuffer = createVertexColorBuffer;
        setDoubleSided(true);
        setBackSided(true);
        init(createVBOs);
    }

    /**
     * Default flags: texture coordinates yes, colors no, VBOs yes.
     */
    public Pentagon(float length, float radius) {
        this(length, radius, true, false, true);
    }

    protected void init(boolean createVBOs) {
        float normalPosition = 1f;

        // Ten vertices of three floats each; the bottom ring starts at vertex 5.
        float[] vertices = new float[6 * mNumberOfSides];
        float[] normals = new float[6 * mNumberOfSides];
        float[] textureCoords = null;
        float[] colors = null;
        // Side i gives (i, i+1, 6+i) and (6+i, 5+i, i), and the fifth side wraps to 4, 0, 5 and 5,
        // 9, 4.
        int[] indices = { 0, 1, 6, 6, 5, 0, 1, 2, 7, 7, 6, 1, 2, 3, 8, 8, 7, 2, 3, 4, 9, 9, 8, 3,
                4, 0, 5, 5, 9, 4, };

        // -- first create the vertices
        int j = 0;
        float yPos = mLength * 0.25f;
        for (int i = 0; i < mNumberOfSides; ++i) {
            // get the angle
            float verAngle = 2.0f * PI * i / mNumberOfSides;
            // i = 1 is 2pi/5, about 1.257 radians round a circle of radius mRadius in the XZ
            // plane.
            float x = mRadius * (float) Math.cos(verAngle);
            float z = mRadius * (float) Math.sin(verAngle);

            float y1 = yPos;
            float y2 = -yPos;

            // top vertex
            vertices[j] = x;
            vertices[j + 1] = y1;
            vertices[j + 2] = z;

            // bottom vertex
            vertices[j + (3 * mNumberOfSides)] = x;
            vertices[j + 1 + (3 * mNumberOfSides)] = y2;
            vertices[j + 2 + (3 * mNumberOfSides)] = z;

            // Only an exact zero z, as at i = 0, faces +x. Other vertices face +z or -z by the
            // sign of z, and with mRadius 0 all ten land here.
            if (z == 0) {
                normals[j] = normalPosition;
                normals[j + 1] = 0;
                normals[j + 2] = 0;
                normals[j + (3 * mNumberOfSides)] = normalPosition;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = 0;
            } else if (z > 0) {
                normals[j] = 0;
                normals[j + 1] = 0;
                normals[j + 2] = normalPosition;
                normals[j + (3 * mNumberOfSides)] = 0;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = normalPosition;
            } else if (z < 0) {
                normals[j] = 0;
                normals[j + 1] = 0;
                normals[j + 2] = -normalPosition;
                normals[j + (3 * mNumberOfSides)] = 0;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = -normalPosition;
            }

            // j is the float offset of top vertex i.
            j += 3;
        }

        if (mCreateTextureCoords) {
            // These UVs are fixed and ignore mRadius and mLength.
            textureCoords = new float[] { 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f,
                    0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                    1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                    0.0f, 0.0f, 1.0f, 1.0f, 1.0f, };
        }

        if (mCreateVertexColorBuffer) {
            int numVertices = vertices.length;
            // vertices.length is 30 floats, so size is 120.
            int size = numVertices * 4;
            colors = new float[size];

            for (int i = 0; i < size; i += 4) {
                colors[i] = 1;
                colors[i + 1] = 1;
                colors[i + 2] = 1;
                colors[i + 3] = 1;
            }
        }

        this.setData(vertices, normals, textureCoords, colors, indices, createVBOs);
    }
}
